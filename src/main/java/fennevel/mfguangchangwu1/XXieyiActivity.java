/*
 * Shows the agreement text in a single TextView, under the xieyi title.
 */
package fennevel.mfguangchangwu1;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The user agreement, from strings.xml.
 */
public class XXieyiActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.xieyi);
        TextView textView = new TextView(this);
        // Pixels, not dp: 32 px comes to under 11 dp at density 3.0.
        textView.setPadding(32, 32, 32, 32);
        textView.setText(R.string.xieyi_text);
        setContentView(textView);
    }
}
