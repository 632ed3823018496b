/*
 * Covers the splash screen TFirsthActivity and its hand-over to a tab screen. Consent is kept as
 * name 0 in the SamSarah preferences, and once it is set no dialog appears. The splash needs a
 * network. It fetches a config, stores fields such as threestatus and eighturl, then opens
 * TTabActivity or HGVaTabActivity. Tests that change the backend or the proxy call
 * AppTestSupport.server again in finally, so the next test starts from the backend that setUp
 * gives.
 */
package fennevel.mfguangchangwu1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.StubServer;

import fennevel.mfguangchangwu1.gjutils.XCKeys;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    /**
     * Writes the same value the consent dialog stores on agreement, so the splash goes straight on
     * without a dialog.
     */
    private static void consentGiven() {
        RuntimeEnvironment.getApplication().getSharedPreferences("SamSarah", Context.MODE_PRIVATE)
                .edit().putString("name", "0").commit();
    }

    @Test
    public void firstRunAgreesToTheConsentAndOpensTheFourTabs() {
        TFirsthActivity splash = Robolectric.setupActivity(TFirsthActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof XYinsiDialog);
        // Agreeing leads to the tabs and finishes the splash. By then consent is saved, and the
        // fetched config has stored threestatus 0 and eighturl.
        dialog.findViewById(R.id.textview_ok).performClick();

        TTabActivity tabs = AppTestSupport.open(splash, TTabActivity.class);
        assertTrue(splash.isFinishing());
        assertEquals("0", RuntimeEnvironment.getApplication().getSharedPreferences("SamSarah", Context.MODE_PRIVATE)
                .getString("name", null));
        assertEquals("0", XCKeys.getsharevalue("threestatus"));
        assertEquals("http://backend.example/shipin.html", XCKeys.getsharevalue("eighturl"));
        TabLayout tabLayout = tabs.findViewById(R.id.tablayout);
        String[] titles = {"首页", "舞蹈分类", "收藏", "我的"};
        assertEquals(4, tabLayout.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabLayout.getTabAt(i).getText());
        }
    }

    @Test
    public void laterRunShowsNoDialog() {
        consentGiven();
        TFirsthActivity splash = Robolectric.setupActivity(TFirsthActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        AppTestSupport.started(splash, TTabActivity.class);
    }

    @Test
    public void withoutNetworkTheSplashStaysWithItsToast() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash stops at its toast: no dialog, no next screen, and it
        // does not finish.
        shadowOf(manager).setActiveNetworkInfo(null);
        TFirsthActivity splash = Robolectric.setupActivity(TFirsthActivity.class);
        assertEquals("需要统计手机使用APP次数数据到服务器，请打开网络", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aConfigWhoseThirdFieldIsNotZeroOpensTheOtherTabScreen() throws Exception {
        consentGiven();
        // A temporary www folder holds a ceshihoutai.html config whose third comma field is 1
        // instead of 0. With StubServer used as proxy, the splash reads this config and must open
        // HGVaTabActivity.
        File root = Files.createTempDirectory("backend").toFile();
        new File(root, "www").mkdir();
        Files.write(new File(root, "www/ceshihoutai.html").toPath(),
                "广场舞6软件开始1,1,1,0,0,0,0,a,b,c广场舞6软件结束".getBytes(StandardCharsets.UTF_8));
        StubServer other = new StubServer(root, 0);
        other.useAsProxy();
        try {
            TFirsthActivity splash = Robolectric.setupActivity(TFirsthActivity.class);
            AppTestSupport.started(splash, HGVaTabActivity.class);
        } finally {
            other.stop();
            AppTestSupport.server();
        }
    }

    @Test
    public void failedConfigFetchStillOpensTheTabs() throws Exception {
        consentGiven();
        int closedPort;
        // Opening and closing a ServerSocket on port 0 yields a free local port that nothing
        // listens on. Making it the proxy port causes the config fetch to fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("http.proxyPort", String.valueOf(closedPort));
        try {
            TFirsthActivity splash = Robolectric.setupActivity(TFirsthActivity.class);
            AppTestSupport.started(splash, TTabActivity.class);
            // A failed fetch still leads to TTabActivity and leaves threestatus empty.
            assertEquals("", XCKeys.getsharevalue("threestatus"));
        } finally {
            AppTestSupport.server();
        }
    }
}
