/*
 * Builds a GET URL for the list API and queues it on the app's shared Volley queue; the body goes
 * to the callback unparsed.
 */
package fennevel.mfguangchangwu1.umadoel;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import fennevel.mfguangchangwu1.VideoConstant;
import fennevel.mfguangchangwu1.XCApplicationController;

/**
 * Asks the server's list API for a page of videos: ten at most from the start offset, filtered
 * by keyword and category where they are not empty.
 */
public class GuangchangwuLab {

    public interface VolleyCallback {
        void onSuccess(String result);
    }

    /**
     * The reply's body reaches the callback on the main thread, as Volley delivers it.
     */
    public static void get(Context context, final VolleyCallback callback, String leixing, String guanjianzi,
                           String fenlei, int start, boolean cache) {
        // Values are percent-encoded; leixing "a", empty keyword and category, and start 10 give
        // list?leixing=a&guanjianzi=&fenlei=&start=10, joined to fuwuqidiz with no separator.
        String url = VideoConstant.fuwuqidiz + "list?leixing=" + Uri.encode(leixing)
                + "&guanjianzi=" + Uri.encode(guanjianzi) + "&fenlei=" + Uri.encode(fenlei) + "&start=" + start;
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                callback.onSuccess(response);
            }
        }, null);
        // With caching on, a repeat of the same URL may be answered from Volley's disk cache.
        request.setShouldCache(cache);
        XCApplicationController.getInstance().getRequestQueue().add(request);
    }
}
