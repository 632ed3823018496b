/*
 * Covers the dialogs of TTabActivity: the network dialog, opened by the center bar or by a
 * connectivity change with no network, and the quit dialog opened by Back. setUp gives each test a
 * fresh, fully set up activity. After a dialog button is clicked, the main looper is idled so any
 * posted work has run before the started Intent or the finishing state is checked.
 */
package fennevel.mfguangchangwu1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TabTest {
    private TTabActivity tabs;

    @Before
    public void setUp() {
        AppTestSupport.server();
        tabs = Robolectric.setupActivity(TTabActivity.class);
    }

    @Test
    public void networkButtonOpensTheNetworkDialogWhoseSettingsButtonOpensWirelessSettings() {
        tabs.findViewById(R.id.center_bar).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前没有可用的网络，是否前往设置？", shadowOf(dialog).getMessage());
        // The positive button starts wireless settings and finishes the tab screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(tabs).getNextStartedActivity().getAction());
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void losingTheNetworkOpensTheNetworkDialogWhoseCancelFinishes() {
        ConnectivityManager manager = (ConnectivityManager) tabs.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With both the mobile and the wifi info cleared, the receiver finds no connection when it
        // runs.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        // Delivered as Android delivers it, to the context that registered the receiver: the
        // activity (Robolectric would hand over its base context).
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // Every receiver registered for the action is called by hand with the activity as context,
        // so the dialog it opens belongs to the activity.
        for (BroadcastReceiver receiver : shadowOf(tabs.getApplication()).getReceiversForIntent(change)) {
            receiver.onReceive(tabs, change);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("网络提示", shadowOf(dialog).getTitle());
        // The negative button closes the dialog and finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void backOnATabOpensTheQuitDialogWhoseCancelClosesIt() {
        // On tabs 0 to 2, onKeyDown consumes Back by returning true and shows a TchuQuitDialog.
        // Its cancel button closes the dialog and leaves the activity running.
        for (int tab = 0; tab < 3; tab++) {
            tabs.viewPager.setCurrentItem(tab);
            assertTrue(tabs.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof TchuQuitDialog && dialog.isShowing());
            dialog.findViewById(R.id.textView_canel).performClick();
            assertFalse(dialog.isShowing());
        }
        assertFalse(tabs.isFinishing());
    }
}
