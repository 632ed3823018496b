/*
 * Checks the secondary screens: the article list and its web view, the rows of the 我的 tab, the
 * feedback form, and the application object's record of the resumed activity. After each click,
 * AppTestSupport.open or started follows the Intent from one activity to the next. Toasts and
 * started Intents are read from Robolectric shadows.
 */
package fennevel.mfguangchangwu1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import fennevel.mfguangchangwu1.umadoel.Guangchangwu;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    @Test
    public void articlesListTheFiveAndATapShowsThatArticlesLink() {
        JyfxianglistActivity articles = Robolectric.setupActivity(JyfxianglistActivity.class);
        ListView list = articles.findViewById(R.id.listview);
        // The article list has five rows and no extra row, so its count is compared as it stands.
        // The third article's link is what the web view must load.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("跳广场舞有哪些注意事项？", ((Guangchangwu) list.getAdapter().getItem(2)).getBiaoti());
        list.performItemClick(null, 2, 2);
        NetworkyinsiActivity article = AppTestSupport.open(articles, NetworkyinsiActivity.class);
        // The web view is the first child under android.R.id.content of the article screen, so it
        // is reached by position.
        WebView webView = (WebView) ((ViewGroup) article.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://articles.example/guangcw_s3.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void myTabRowsOpenThePolicyTheAgreementAndFeedback() {
        TTabActivity tabs = Robolectric.setupActivity(TTabActivity.class);
        View me = tabs.fragments.get(3).getView();
        me.findViewById(R.id.rl_mee_yinshi).performClick();
        // The policy screen puts its text in the first content child, and that text must equal the
        // yinsi_text string resource.
        TextView policy = (TextView) ((ViewGroup) AppTestSupport.open(tabs, XVaYinshiActivity.class)
                .findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(tabs.getString(R.string.yinsi_text), policy.getText().toString());
        me.findViewById(R.id.rl_mee_protocol).performClick();
        AppTestSupport.started(tabs, XXieyiActivity.class);
        me.findViewById(R.id.rl_mee_feedback).performClick();
        XCFeedBack feedback = AppTestSupport.open(tabs, XCFeedBack.class);

        // An empty message is refused with a toast and starts nothing. Once text is entered, send
        // builds an ACTION_SENDTO mailto Intent carrying the text as EXTRA_TEXT.
        feedback.findViewById(R.id.feedback_send).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());
        ((EditText) feedback.findViewById(R.id.feedback_text)).setText("很好用");
        feedback.findViewById(R.id.feedback_send).performClick();
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        assertEquals("很好用", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theApplicationTracksTheResumedActivityAndTheScreen() {
        XCApplicationController app = XCApplicationController.getInstance();
        // Both screen dimensions are already positive on the shared instance when this test
        // begins.
        assertTrue(XCApplicationController.sScreenWidth > 0 && XCApplicationController.sScreenHeight > 0);
        ActivityController<XXieyiActivity> controller =
                Robolectric.buildActivity(XXieyiActivity.class).setup();
        // The application holds the activity while it is resumed and returns null for it after
        // pause.
        assertEquals(controller.get(), app.getmActivity());
        controller.pause();
        assertNull(app.getmActivity());
    }
}
