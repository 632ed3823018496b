/*
 * Exercises the paged list screens: daily picks, hot videos, category and search lists, favourites
 * and history. All of them are read back through XCAutoRefreshListView adapters. Network-backed
 * screens are awaited until their list turns visible, through the loaded helper. Database-backed
 * screens are first filled by the stored helper through XCDetailNewsDao. Video counts subtract one
 * from the adapter count, since these lists report one more row than there are videos. Paging is
 * driven by AppTestSupport.scrollToEnd, and taps are verified through the next Intent the screen
 * starts.
 */
package fennevel.mfguangchangwu1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fennevel.mfguangchangwu1.gjutils.XCKeys;
import fennevel.mfguangchangwu1.umadoel.Guangchangwu;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    @Test
    public void dailyPicksListTheFirstPageAndTheEndOfTheListLoadsTheNextOnce() {
        mrjxlistActivity picks = Robolectric.setupActivity(mrjxlistActivity.class);
        XCAutoRefreshListView list = picks.findViewById(R.id.listview);
        // The first page is 10 videos, and the loading view must already be gone once the list is
        // visible.
        AppTestSupport.await(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(10, list.getAdapter().getCount() - 1);
        assertEquals(View.GONE, picks.findViewById(R.id.loading).getVisibility());

        AppTestSupport.scrollToEnd(list);
        // Still loading: the list asks for no second page.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Page two brings the total to 20. After settle lets any remaining work run, the count is
        // still 20, so the idle event sent during loading did not fetch a third page.
        AppTestSupport.await(() -> list.getAdapter().getCount() - 1 == 20);
        AppTestSupport.settle();
        assertEquals(20, list.getAdapter().getCount() - 1);

        // Position 11 lies on the second page, so the Intent must carry the same item the adapter
        // holds there, compared with equals.
        list.performItemClick(null, 11, 11);
        Intent play = shadowOf(picks).getNextStartedActivity();
        assertEquals(VideoplayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(list.getAdapter().getItem(11), play.getSerializableExtra("guangchangwu"));
    }

    /**
     * Waits until the list of an already set-up screen is visible, then returns it; most tests
     * below start this way.
     */
    private static XCAutoRefreshListView loaded(Activity screen) {
        XCAutoRefreshListView list = screen.findViewById(R.id.listview);
        AppTestSupport.await(() -> list.getVisibility() == View.VISIBLE);
        return list;
    }

    /**
     * Casts the adapter item at i to Guangchangwu; callers pass only indexes below the video
     * count.
     */
    private static Guangchangwu row(ListView list, int i) {
        return (Guangchangwu) list.getAdapter().getItem(i);
    }

    @Test
    public void hotVideosShowTheirRankNumbers() {
        remshiplistActivity hot = Robolectric.setupActivity(remshiplistActivity.class);
        XCAutoRefreshListView list = loaded(hot);
        for (int i = 0; i < 3; i++) {
            View view = list.getAdapter().getView(i, null, list);
            // Rank text is one-based: row 0 shows 1 and row 2 shows 3, next to that row's own
            // title.
            assertEquals(String.valueOf(i + 1), ((TextView) view.findViewById(R.id.rmshuzi)).getText().toString());
            assertEquals(row(list, i).getBiaoti(), ((TextView) view.findViewById(R.id.listview_content)).getText().toString());
        }
    }

    @Test
    public void aReplyThatIsNotJsonLeavesTheListEmptyWithTheSpinnerGone() {
        // The server address is a mutable static, so it is saved here and restored in finally;
        // otherwise every later test in the run would use the changed address.
        String server = VideoConstant.fuwuqidiz;
        VideoConstant.fuwuqidiz = "http://backend.example/ceshihoutai.html?";
        try {
            mrjxlistActivity picks = Robolectric.setupActivity(mrjxlistActivity.class);
            XCAutoRefreshListView list = loaded(picks);
            // With the address pointed at ceshihoutai.html, the list must still become visible,
            // with zero videos and the spinner gone, rather than keep loading.
            assertEquals(0, list.getAdapter().getCount() - 1);
            assertEquals(View.GONE, picks.findViewById(R.id.loading).getVisibility());
        } finally {
            VideoConstant.fuwuqidiz = server;
        }
    }

    @Test
    public void aTappedCategoryListsOnlyItsVideosUnderItsTitle() {
        TTabActivity tabs = Robolectric.setupActivity(TTabActivity.class);
        GridView grid = tabs.fragments.get(1).getView().findViewById(R.id.galv_grroup);
        assertEquals(12, grid.getAdapter().getCount());
        // Grid position 0 is the 健身操 category. The screen it opens shows that name as its title,
        // and every one of its first 10 rows must have that fenlei.
        grid.performItemClick(null, 0, 0);
        XCAutolistactivity category = AppTestSupport.open(tabs, XCAutolistactivity.class);
        assertEquals("健身操", ((TextView) category.findViewById(R.id.tv_title)).getText().toString());
        XCAutoRefreshListView list = loaded(category);
        assertEquals(10, list.getAdapter().getCount() - 1);
        for (int i = 0; i < 10; i++) {
            assertEquals("健身操", row(list, i).getFenlei());
        }
    }

    @Test
    public void theCategoryGridIsNotDoubledWhenItsViewIsMadeAgain() {
        TTabActivity tabs = Robolectric.setupActivity(TTabActivity.class);
        Fragment categories = tabs.fragments.get(1);
        // Detaching and attaching with commitNow rebuilds the fragment's view at once. The grid
        // must still hold 12 categories, not a doubled 24.
        tabs.getSupportFragmentManager().beginTransaction().detach(categories).commitNow();
        tabs.getSupportFragmentManager().beginTransaction().attach(categories).commitNow();
        GridView grid = categories.getView().findViewById(R.id.galv_grroup);
        assertEquals(12, grid.getAdapter().getCount());
    }

    @Test
    public void theListSearchesTheNeirongTextElseTheStoredKeyword() {
        // cur_search 0 with cur_nianji 老歌 sets the stored keyword. This first screen also gets
        // neirong in its Intent, so it must search 健身操 instead and find 7 matches.
        XCKeys.putStrsharevalue("cur_search", "0");
        XCKeys.putStrsharevalue("cur_nianji", "老歌");
        Intent search = new Intent(RuntimeEnvironment.getApplication(), XCAutolistactivity.class).putExtra("neirong", "健身操");
        XCAutoRefreshListView list = loaded(Robolectric.buildActivity(XCAutolistactivity.class, search).setup().get());
        assertEquals(7, list.getAdapter().getCount() - 1);
        for (int i = 0; i < 7; i++) {
            assertTrue(row(list, i).getBiaoti().contains("健身操"));
        }

        // Started with no neirong extra, the same screen falls back to the stored 老歌 keyword and
        // finds 2 videos.
        list = loaded(Robolectric.setupActivity(XCAutolistactivity.class));
        assertEquals(2, list.getAdapter().getCount() - 1);
        assertTrue(row(list, 0).getBiaoti().contains("老歌") && row(list, 1).getBiaoti().contains("老歌"));
    }

    /**
     * Writes count videos, titled 视频0 upward, each with its own link, into either the favourites
     * table or the history table.
     */
    private static void stored(int count, boolean favourites) {
        XCDetailNewsDao dao = new XCDetailNewsDao(RuntimeEnvironment.getApplication());
        for (int i = 0; i < count; i++) {
            Guangchangwu video = new Guangchangwu();
            video.setBiaoti("视频" + i);
            video.setShipinlianjie("http://videos.example/guangchangwu/v" + i + ".mp4");
            if (favourites) {
                dao.insertDetailNews(video);
            } else {
                dao.insertDetailhistory(video);
            }
        }
    }

    @Test
    public void curSearchTwoPagesTheFavouritesTable() {
        // Twelve favourites with cur_search 2 give a first page of 10 and then the last 2 after
        // scrolling. 视频11 lands at index 11, so rows come back in insertion order.
        stored(12, true);
        XCKeys.putStrsharevalue("cur_search", "2");
        XCAutoRefreshListView list = loaded(Robolectric.setupActivity(XCAutolistactivity.class));
        assertEquals(10, list.getAdapter().getCount() - 1);
        AppTestSupport.scrollToEnd(list);
        assertEquals(12, list.getAdapter().getCount() - 1);
        assertEquals("视频11", row(list, 11).getBiaoti());
    }

    @Test
    public void historyPagesTheHistoryTableAndATapPlaysTheEntry() {
        // History pages the same way, 10 then 12, and a tap on index 11 plays the entry from the
        // second page.
        stored(12, false);
        guankanlishilistActivity history = Robolectric.setupActivity(guankanlishilistActivity.class);
        XCAutoRefreshListView list = loaded(history);
        assertEquals(10, list.getAdapter().getCount() - 1);
        AppTestSupport.scrollToEnd(list);
        assertEquals(12, list.getAdapter().getCount() - 1);
        list.performItemClick(null, 11, 11);
        Intent play = shadowOf(history).getNextStartedActivity();
        assertEquals(VideoplayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("视频11", ((Guangchangwu) play.getSerializableExtra("guangchangwu")).getBiaoti());
    }
}
