/*
 * Pages on demand. When scrolling comes to rest with the last position on screen, the list sets
 * loading, shows the footer and calls the callback once; the owner appends rows and then calls
 * loadComplete, which hides the footer and opens the gate again.
 */
package fennevel.mfguangchangwu1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView that asks its callback for the next page when the user scrolls to its end. A footer
 * shows that the page is loading until loadComplete(), and no new page is asked for before it.
 */
public class XCAutoRefreshListView extends ListView implements AbsListView.OnScrollListener {
    private RefreshCallBack callBack;
    private TextView footer;
    /**
     * True from a callback call until loadComplete; while it is set, another scroll to the end
     * asks for nothing.
     */
    private boolean loading;

    public interface RefreshCallBack {
        void onRefreshing();
    }

    public XCAutoRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setText(R.string.loading);
        footer.setPadding(0, 24, 0, 24);
        footer.setGravity(Gravity.CENTER);
        footer.setVisibility(View.GONE);
        // Added while building, before any adapter is set, and not selectable, so a tap on it
        // reaches no item-click listener.
        addFooterView(footer, null, false);
        // The list listens to itself; another setOnScrollListener call would replace this and stop
        // the paging.
        setOnScrollListener(this);
    }

    public void setCallBack(RefreshCallBack callBack) {
        this.callBack = callBack;
    }

    public void loadComplete() {
        loading = false;
        footer.setVisibility(View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && !loading && callBack != null
                && getLastVisiblePosition() == getCount() - 1) {
            loading = true;
            footer.setVisibility(View.VISIBLE);
            callBack.onRefreshing();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
