/*
 * Shows a centered dialog built from a caller-supplied layout and style, and forwards clicks on
 * its two text buttons to an optional listener. In onCreate it builds a SpannableStringBuilder
 * whose link spans and gray spans are located by indexOf lookups, then shows it in a text view
 * that is made clickable. Both constructors set the content view before onCreate runs, so the view
 * lookups there depend on the layout the caller passed in.
 */
package fennevel.mfguangchangwu1;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TchuQuitDialog extends Dialog implements View.OnClickListener {

    private LeaveMyDialogListener listener;
    private String qcsjorgdt = "";
    private FrameLayout qbmAdContainer;
    String qposId;
    private Context mContext;

    /**
     * Sets the content view here, before onCreate runs, and centers the window through its gravity
     * attribute, so show() later displays the layout the caller passed in.
     */
    public TchuQuitDialog(Context context, int width, int height, View layout, int style, LeaveMyDialogListener listeners) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        this.listener = listeners;
        mContext = context;
    }

    /**
     * Without a listener, button clicks reach onClick but nothing is called back.
     */
    public TchuQuitDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These ids must exist in the layout passed to the constructor, because findViewById
        // searches the content view set there.
        TextView btncancel = (TextView) findViewById(R.id.textView_canel);
        TextView btnok = (TextView) findViewById(R.id.textview_ok);
        TextView btmtextview = (TextView) findViewById(R.id.mteextview);
//隐私政策
        String text = "";
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int icolbule = text.indexOf("");
        int ifvntigns = text.indexOf("");
        int srtouatrts = text.indexOf("");
        text.indexOf("");
        int eindos = text.indexOf("");
        int mcolbule = text.indexOf("");
        // Each link starts just after its marker: the indexOf result plus the marker's length.
        ifvntigns += "".length();
        // The URLSpan subclass overrides onClick with an empty body, so a tap does nothing, and
        // updateDrawState draws the link in blue without an underline.
        builder.setSpan(new URLSpan("") {
                            public void onClick(View view) {
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.BLUE);
                                ds.setUnderlineText(false);
                            }
                        },
                ifvntigns, ifvntigns + "".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        srtouatrts += "".length();
        builder.setSpan(new URLSpan("") {
                            public void onClick(View view) {
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.BLUE);
                                ds.setUnderlineText(false);
                            }
                        },
                srtouatrts, srtouatrts + "".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        eindos += "".length();
        builder.setSpan(new URLSpan("") {
                            public void onClick(View view) {
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.BLUE);
                                ds.setUnderlineText(false);
                            }
                        },
                eindos, eindos + "".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Two separate span objects are needed because one span instance can be attached at only
        // one range of a Spannable.
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.GRAY);
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.GRAY);
        builder.setSpan(span1, icolbule, icolbule + "".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span2, mcolbule, mcolbule + "".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what sends taps to the clickable spans in the text view.
        btmtextview.setMovementMethod(LinkMovementMethod.getInstance());
        btmtextview.setTextSize(14f);
        btmtextview.setText(builder);

        // Both buttons route through this class's onClick, so the listener tells them apart by the
        // view it receives.
        btncancel.setOnClickListener(this);
        btnok.setOnClickListener(this);
    }

    /**
     * The listener gets the clicked view, so the caller can check its id to tell the ok button
     * from the cancel button.
     */
    public interface LeaveMyDialogListener {
        public void onClick(View view);
    }

    @Override
    public void onClick(View v) {
        // 未传入监听器的构造方式下不回调
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
