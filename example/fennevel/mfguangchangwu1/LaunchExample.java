/*
 * The README's launch example: it does the host's part and no more. It starts the stub backend,
 * points the proxy setting at it, launches the manifest's launcher activity under Robolectric,
 * launches each activity that the app then starts, and prints each screen's name and the texts
 * it shows, its dialogs' included. It taps nothing: a dialog waits for its user.
 */
package fennevel.mfguangchangwu1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import backend.StubServer;

/**
 * Robolectric's runner simulates the app's manifest, resources and main looper inside the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        // The proxy setting must be in place before the first screen sends any request.
        new StubServer(new File("stubs"), 0).useAsProxy();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Each pass shows one screen; the walk ends when a screen starts nothing within the wait,
        // or starts an intent with no explicit component.
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start and resume, so the screen's first layout and its onCreate
            // requests are under way.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            Intent next = null;
            // Polls every 50 ms for up to 3 seconds; each idle runs work posted to the main
            // thread, such as Volley replies, which may be what moves the screen on.
            for (long end = System.currentTimeMillis() + 3000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            System.out.println("== " + screen.getSimpleName() + ": " + texts(activity.getWindow().getDecorView(), new ArrayList<>()));
            // The shown-dialog list keeps dialogs already dismissed, hence the isShowing check.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("   dialog " + dialog.getClass().getSimpleName() + ": "
                            + texts(dialog.getWindow().getDecorView(), new ArrayList<>()));
                }
            }
            intent = next;
        }
    }

    /**
     * Depth-first walk that appends into the given list and returns it; a view that is not VISIBLE
     * is skipped with its whole subtree. Buttons and edit fields are TextViews too, so their texts
     * are listed.
     */
    private static List<String> texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }
}
