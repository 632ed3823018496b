/*
 * Shows a ranked, paged list of entries fetched through GuangchangwuLab, and opens
 * VideoplayActivity for a tapped row. onCreate requests the first page. Each refresh callback from
 * XCAutoRefreshListView requests the next page, starting from the count of rows already in lisst.
 * The network callback posts the raw response to handler, so initdata parses it with XCreadjson
 * and appends it on the thread that created the handler. After appending, the adapter is
 * refreshed, and each row shows a rank number derived from its position.
 */
package fennevel.mfguangchangwu1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

import fennevel.mfguangchangwu1.gjutils.XCreadjson;
import fennevel.mfguangchangwu1.umadoel.Guangchangwu;
import fennevel.mfguangchangwu1.umadoel.GuangchangwuLab;

public class remshiplistActivity extends Activity implements AdapterView.OnItemClickListener{
    /**
     * Message codes switched on in handler; only MSG_IIS_OK leads to any work.
     */
    private static final int MSG_IIS_OK = 1;
    private static final int MSGG_IS_FAIL = 0;
    private static final int MSG_IIS_GEN = 2;


    private XCAutoRefreshListView listVieew;
    private XCListViewAdapter adaapter;
    private List<Guangchangwu> lisst;
    private ProgressBar loading;

    List<Guangchangwu> mguangchangwu=new ArrayList<>();

    private TextView mTextView;

    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            //注意这里设计static 和WeakReference 否则容易内存泄漏
            Object obj = msg.obj;
            switch (msg.what) {

                case MSG_IIS_OK:
                    initdata(obj.toString());

                    break;
                case MSGG_IS_FAIL:

                    break;
                case MSG_IIS_GEN:

                    break;
            }

        }


    };

    /**
     * Appends and never replaces, so the start offset used by getResult grows with each page. An
     * empty page still ends the refresh and hides the progress bar, but skips notifyDataSetChanged
     * because no rows were added.
     */
    private void initdata(String res) {


        mguangchangwu.clear();
        // The parsed list replaces the field, so mguangchangwu holds only the latest page, while
        // lisst accumulates all of them.
        mguangchangwu= XCreadjson.getzwlist(res);


        for (int i = 0; i < mguangchangwu.size(); i++) {

            lisst.add(mguangchangwu.get(i));

        }
        if (mguangchangwu.size() == 0) {
            listVieew.loadComplete();
            loading.setVisibility(View.GONE);
            listVieew.setVisibility(View.VISIBLE);
            return;
        }
        adaapter.notifyDataSetChanged();
        listVieew.loadComplete();
        loading.setVisibility(View.GONE);
        listVieew.setVisibility(View.VISIBLE);


    }


    /**
     * Example: with 15 rows loaded, the request starts at 15. The response is passed to handler as
     * MSG_IIS_OK instead of being handled inside the callback.
     */
    private void getResult() {
        // 以已加载的条数作为请求的起始位置
        int count = lisst == null ? 0 : lisst.size();

        GuangchangwuLab.get(this,
                new GuangchangwuLab.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d("XCsublistActivity", "onResponse: " + result);

                        Message msg = Message.obtain();
                        msg.what = MSG_IIS_OK;
                        msg.obj = result;
                        handler.sendMessage(msg);

                    }
                }, "", "", "", count, false);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        listVieew = (XCAutoRefreshListView) findViewById(R.id.listview);
        loading = (ProgressBar) findViewById(R.id.loading);


        // Created before the adapter and the first getResult, so all of them read and extend this
        // one list.
        lisst = new ArrayList<>();

        adaapter = new XCListViewAdapter(lisst);
        listVieew.setAdapter(adaapter);

        getResult();
        listVieew.setOnItemClickListener(this);
        // Every refresh requests the page following the rows already shown.
        listVieew.setCallBack(new XCAutoRefreshListView.RefreshCallBack() {
            @Override
            public void onRefreshing() {

                Log.e("HHHHHHH", "加载数据啦");

                getResult();
            }
        });


    }

    /**
     * Reads the activity's lisst directly, which is the same list passed to the constructor, so
     * rows appended in initdata appear after notifyDataSetChanged.
     */
    class XCListViewAdapter extends BaseAdapter {

        private ImageLoader mImageLoader;
        private List<Guangchangwu> listiteem;


        @Override
        public int getCount() {
            return lisst.size();
        }

        @Override
        public Object getItem(int position) {
            return lisst.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View views = LayoutInflater.from(remshiplistActivity.this).inflate(R.layout.remship_item_listview,
                    null);


            final TextView listview_content = (TextView) views.findViewById(R.id.listview_content);


            NetworkImageView tupian = (NetworkImageView) views.findViewById(R.id.listviewtupian);

            // The rank text comes from the row position alone, not from any field of the entry:
            // position 0 shows 1 and position 9 shows 10, so ranks follow list order.
            TextView rmshuzi= (TextView) views.findViewById(R.id.rmshuzi);


            tupian.setImageUrl(lisst.get(position).getTupian(), mImageLoader);


            listview_content.setText(lisst.get(position).getBiaoti());

            // 排名序号
            rmshuzi.setText(Integer.toString(position + 1));

            return views;
        }

        /**
         * The image loader comes from the application-wide XCApplicationController and must be set
         * before the first getView.
         */
        public XCListViewAdapter(List<Guangchangwu> data) {
            this.listiteem = data;

            if (mImageLoader == null) {
                mImageLoader = XCApplicationController.getInstance().getImageLoader();

            }

        }
    }


    /**
     * position indexes lisst directly. The entry is passed under the key guangchangwu, the same
     * key the other list screens use.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(this, VideoplayActivity.class);
        intent.putExtra("guangchangwu",lisst.get(position));
        startActivity(intent);
    }
}
