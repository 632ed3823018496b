/*
 * Maps a JSON array of objects to Guangchangwu items, copying four string keys named like the
 * model's fields.
 */
package fennevel.mfguangchangwu1.gjutils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import fennevel.mfguangchangwu1.umadoel.Guangchangwu;

public class XCreadjson {

    /**
     * Reads the list API's reply, a JSON array of videos. A body that is not such an array gives
     * an empty list.
     */
    public static List<Guangchangwu> getzwlist(String json) {
        List<Guangchangwu> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                Guangchangwu guangchangwu = new Guangchangwu();
                // optString gives an empty string for a missing key, so an item lacking a field is
                // still added, with that field empty.
                guangchangwu.setBiaoti(object.optString("biaoti"));
                guangchangwu.setFenlei(object.optString("fenlei"));
                guangchangwu.setTupian(object.optString("tupian"));
                guangchangwu.setShipinlianjie(object.optString("shipinlianjie"));
                list.add(guangchangwu);
            }
        } catch (JSONException e) {
            // One malformed element discards the items already read, so the result is all or
            // nothing.
            return new ArrayList<>();
        }
        return list;
    }
}
