/*
 * Checks the first tab of TTabActivity: its video list, its slider and its four grid buttons.
 * setUp calls AppTestSupport.server and builds the tab activity. It then keeps the root view of
 * fragment 0, which both tests search by id. Every click is checked through the activity's shadow,
 * which records the next Intent the activity starts.
 */
package fennevel.mfguangchangwu1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.jzvd.JzvdStd;

import fennevel.mfguangchangwu1.gjutils.XCKeys;
import fennevel.mfguangchangwu1.umadoel.Guangchangwu;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private TTabActivity tabs;
    private View home;

    @Before
    public void setUp() {
        AppTestSupport.server();
        tabs = Robolectric.setupActivity(TTabActivity.class);
        home = tabs.fragments.get(0).getView();
    }

    @Test
    public void homeShowsTheSliderAndTheSeventeenVideosAndASlideTapPlaysIt() {
        ListView list = home.findViewById(R.id.listview);
        assertEquals(17, list.getAdapter().getCount());
        // getView gets no recycled view, so a fresh row is inflated for position 12, and its
        // JzvdStd must hold both the title and the position it was bound to.
        JzvdStd row = list.getAdapter().getView(12, null, list).findViewById(R.id.videoplayer);
        assertEquals("走进新时代", row.jzDataSource.title);
        assertEquals(12, row.positionInList);

        // The slider has no id lookup here. It is taken as the third child of the box layout, so
        // reordering that layout breaks this cast.
        SlideViewPger slider = (SlideViewPger) ((LinearLayout) home.findViewById(R.id.box)).getChildAt(2);
        assertEquals(4, slider.getAdapter().getCount());
        slider.setCurrentItem(1);
        // After the pager moves to item 1, its second child is clicked. The started Intent must
        // carry the matching Guangchangwu under the key guangchangwu.
        slider.getChildAt(1).performClick();
        Intent play = shadowOf(tabs).getNextStartedActivity();
        assertEquals(VideoplayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("魔鬼燃脂", ((Guangchangwu) play.getSerializableExtra("guangchangwu")).getBiaoti());
    }

    @Test
    public void eachGridButtonOpensItsScreen() {
        GridView grid = home.findViewById(R.id.ov_grroup);
        Class<?>[] screens = {mrjxlistActivity.class, remshiplistActivity.class,
                guankanlishilistActivity.class, JyfxianglistActivity.class};
        // These are the expected cur_search values for each button. Buttons 1 and 2 both store
        // "6", so the screen class is what tells those two apart.
        String[] curSearch = {"5", "6", "6", "4"};
        for (int i = 0; i < 4; i++) {
            grid.performItemClick(null, i, i);
            assertEquals(screens[i].getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
            assertEquals(curSearch[i], XCKeys.getsharevalue("cur_search"));
        }
    }
}
