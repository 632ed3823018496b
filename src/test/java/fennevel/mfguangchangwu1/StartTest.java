package fennevel.mfguangchangwu1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fennevel.mfguangchangwu1.gjutils.XCKeys;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    @Test
    public void firstRunAgreesToTheConsentAndOpensTheFourTabs() {
        TFirsthActivity splash = Robolectric.setupActivity(TFirsthActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof XYinsiDialog);
        dialog.findViewById(R.id.textview_ok).performClick();

        TTabActivity tabs = AppTestSupport.open(splash, TTabActivity.class);
        assertTrue(splash.isFinishing());
        assertEquals("0", XCKeys.geetsharevalue("threestatus"));
        TabLayout tabLayout = tabs.findViewById(R.id.tablayout);
        String[] titles = {"首页", "舞蹈分类", "收藏", "我的"};
        assertEquals(4, tabLayout.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabLayout.getTabAt(i).getText());
        }
    }
}
