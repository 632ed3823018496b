/*
 * Grid adapter that shows, for each HashMap in the given list, the string stored under "fenleizu"
 * as the cell's text. Row views are reused when convertView is supplied.
 */
package fennevel.mfguangchangwu1.mframent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import fennevel.mfguangchangwu1.R;
import fennevel.mfguangchangwu1.XCApplicationController;

public class XCGridViewAdapter extends BaseAdapter {
    private ImageLoader imageLoader;
    private Context context;
    /**
     * Raw HashMaps, read by string key; the value under "fenleizu" must be a CharSequence or the
     * cast in getView throws ClassCastException.
     */
    private ArrayList<HashMap> items;

    public XCGridViewAdapter(Context context, ArrayList<HashMap> items) {
        this.context = context;
        this.items = items;
        if (imageLoader == null) {
            imageLoader = XCApplicationController.getInstance().getImageLoader();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int arg0) {
        return items.get(arg0);

    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    // 填充每一个条目

    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) { // 缓存的列表的视图为null
            // Only a missing convertView is inflated; a recycled one is refilled below, so every
            // field set here must be set on every call.
            convertView = LayoutInflater.from(context).inflate(R.layout.griditeminfo, null); // 得到布局界面
        }
        TextView m1 = (TextView) convertView.findViewById(R.id.mitemNameGrid);
        Map map = items.get(position);
        m1.setText((CharSequence) map.get("fenleizu"));
        return convertView;
    }


}
