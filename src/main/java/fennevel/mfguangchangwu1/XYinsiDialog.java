/*
 * Adds nothing to TchuQuitDialog: size, layout view, style and button listener all pass to it
 * unchanged, so the caller supplies the layout.
 */
package fennevel.mfguangchangwu1;

import android.content.Context;
import android.view.View;

/**
 * The privacy-consent dialog of the first run: the two-button dialog of TchuQuitDialog on
 * yinsidialog_layout.
 */
public class XYinsiDialog extends TchuQuitDialog {

    public XYinsiDialog(Context context, int width, int height, View layout, int style, LeaveMyDialogListener listeners) {
        super(context, width, height, layout, style, listeners);
    }
}
