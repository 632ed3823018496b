/*
 * Shows the privacy text in a single TextView, under the yinsi title.
 */
package fennevel.mfguangchangwu1;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The privacy policy, from strings.xml.
 */
public class XVaYinshiActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.yinsi);
        TextView textView = new TextView(this);
        // Padding is in raw pixels, not dp, so it looks smaller on denser screens.
        textView.setPadding(32, 32, 32, 32);
        textView.setText(R.string.yinsi_text);
        setContentView(textView);
    }
}
