/*
 * Opens one URL from row 2 of the VideoConstant.jyfxurls table, taking the column from the intent
 * extra; a missing extra gives column 0.
 */
package fennevel.mfguangchangwu1;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows in a WebView the article whose index the "shujusuoyin" extra holds.
 */
public class NetworkyinsiActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // With a WebViewClient set, links the page follows load in this WebView instead of going
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(VideoConstant.jyfxurls[2][getIntent().getIntExtra("shujusuoyin", 0)]);
    }
}
