/*
 * Static helpers shared by the app's tests. server() starts one stub backend per JVM and reapplies
 * its proxy on each call; await and settle drive the main looper so posted replies run; started
 * and open follow into the activity that an action launched.
 */
package fennevel.mfguangchangwu1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.StubServer;

/**
 * Test helpers: the stub backend behind the JVM's proxy setting, waiting for what Volley or a
 * thread delivers to the main looper, and following the intents an activity starts.
 */
public class AppTestSupport {
    /**
     * Shared by every test in the JVM and created lazily under the class lock.
     */
    static StubServer server;

    static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer(new File("stubs"), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Reapplied on every call, so each caller has the proxy set even when the server already
        // exists.
        server.useAsProxy();
        return server;
    }

    /** Idles the main looper until the condition holds, for up to ten seconds. */
    static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Idles before the first check, so work already posted has run when the condition is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            try {
                // The deadline is checked only after a failed check, so the last attempt may land
                // a little past ten seconds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits half a second for anything still on its way, then idles the main looper. */
    static void settle() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to its end, as the user would: its last row and the footer show. */
    static void scrollToEnd(XCAutoRefreshListView list) {
        // count - 2 is the last data row, since the footer comes last: with 10 rows, getCount is
        // 11 and row 9 is selected.
        list.setSelection(list.getCount() - 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Called directly, because no real fling brings the list to the idle state here.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The intent that the activity starts next, waiting for it, checked to open the class. */
    static Intent started(Activity activity, Class<?> expected) {
        // A one-element array lets the lambda keep what it read, since a lambda cannot assign a
        // local.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(next[0].getComponent());
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Follows the intent: creates, starts and resumes the activity that it opens. */
    static <T extends Activity> T open(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
    }
}
