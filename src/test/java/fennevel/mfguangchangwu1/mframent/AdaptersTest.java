/*
 * Builds the three list and grid adapters directly on the application context and inflates single
 * rows with no parent and no recycled view. The rows helper makes HashMap rows holding one text
 * under the key an adapter reads, plus an images URL. The text helper reads a TextView out of an
 * inflated row.
 */
package fennevel.mfguangchangwu1.mframent;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

import fennevel.mfguangchangwu1.R;
import fennevel.mfguangchangwu1.umadoel.Guangchangwu;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Each value becomes one raw map holding that value under the given key and an images URL
     * built from it, matching the adapters' map-based constructors.
     */
    private static ArrayList<HashMap> rows(String key, String... values) {
        ArrayList<HashMap> rows = new ArrayList<>();
        for (String value : values) {
            HashMap map = new HashMap();
            map.put(key, value);
            map.put("images", "http://videos.example/guangchangwu/" + value + ".jpg");
            rows.add(map);
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theGridShowsEachRowsCategoryGroup() {
        XCGridViewAdapter adapter = new XCGridViewAdapter(context, rows("fenleizu", "水兵舞", "恰恰"));
        // Index 1 must show the second row's fenleizu value, so rows are bound by position.
        assertEquals("恰恰", text(adapter.getView(1, null, null), R.id.mitemNameGrid));
    }

    @Test
    public void categoryZeroShowsRankBadgesWhereOtherCategoriesShowImages() {
        // The last argument selects the mode. With 0, each row shows a one-based rank number and
        // hides the image; with 1, it shows the title and the image and hides the number.
        XCListViewAdapter ranked = new XCListViewAdapter(context, rows("titles", "一", "二", "三", "四"), 0);
        for (int i = 0; i < 4; i++) {
            View row = ranked.getView(i, null, null);
            assertEquals(String.valueOf(i + 1), text(row, R.id.shuzView));
            assertEquals(View.GONE, row.findViewById(R.id.itemImageNetworkList).getVisibility());
        }
        View row = new XCListViewAdapter(context, rows("titles", "一"), 1).getView(0, null, null);
        assertEquals("一", text(row, R.id.itemNameList));
        assertEquals(View.GONE, row.findViewById(R.id.shuzView).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.itemImageNetworkList).getVisibility());
    }

    @Test
    public void theTitleListShowsEachVideosTitle() {
        Guangchangwu video = new Guangchangwu();
        video.setBiaoti("珊瑚颂");
        ArrayList<Guangchangwu> videos = new ArrayList<>();
        videos.add(video);
        // XCZwListViewAdapter takes Guangchangwu objects rather than maps, and it shows getBiaoti
        // as the row name.
        assertEquals("珊瑚颂", text(new XCZwListViewAdapter(context, videos, 0).getView(0, null, null), R.id.itemNameList));
    }
}
