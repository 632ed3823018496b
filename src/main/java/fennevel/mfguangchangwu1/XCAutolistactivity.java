/*
 * Shows a paged, auto-loading list of Guangchangwu items and opens VideoplayActivity for a tapped
 * item. The stored value "cur_search" picks the source. When it is 2, rows are read ten at a time
 * from the local XCNews table. Otherwise GuangchangwuLab fetches a page filtered by an intent
 * extra or a stored value, and the result is posted through handler and parsed by
 * XCreadjson.getzwlist. Both paths use the current size of lisst as the offset and append to it,
 * so each refresh callback adds the next page. The adapter reads lisst directly.
 */
package fennevel.mfguangchangwu1;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.hardware.SensorManager;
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

import cn.jzvd.Jzvd;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

import fennevel.mfguangchangwu1.gjutils.XCKeys;
import fennevel.mfguangchangwu1.gjutils.XCreadjson;
import fennevel.mfguangchangwu1.umadoel.Guangchangwu;
import fennevel.mfguangchangwu1.umadoel.GuangchangwuLab;

public class XCAutolistactivity extends Activity implements AdapterView.OnItemClickListener {


    private XCAutoRefreshListView listVieew;
    List<Guangchangwu> mguangchangwu = new ArrayList<Guangchangwu>();
    private ProgressBar loading;
    private String fenlei;
    private static final int MSGG_IS_FAIL = 0;
    private static final int MSG_IIS_OK = 1;
    private static final int MSG_IIS_GEN = 2;
    private List<Guangchangwu> lisst;
    private XCListViewAdapter adaapter;
    Jzvd.JZAutoFullscreenListener sensorEventListener;
    SensorManager sensorManager;

    /**
     * Created without a looper argument, so it is bound to the thread that builds the activity
     * (the main thread), and initdata can touch views. Only MSG_IIS_OK is handled; other message
     * codes are ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message paramMessage) {
            Object localObject = paramMessage.obj;
            switch (paramMessage.what) {
                case MSG_IIS_OK:
                    initdata(localObject.toString());
                    break;
            }
        }
    };

    /**
     * Appends one parsed page to lisst. On an empty page nothing is added and notifyDataSetChanged
     * is skipped, but the loading footer and spinner are still dismissed so the list does not stay
     * in the loading state.
     */
    private void initdata(String localObject) {
        mguangchangwu.clear();
        // mguangchangwu now refers to the new parsed list; earlier items already live in lisst, so
        // replacing it loses nothing.
        mguangchangwu = XCreadjson.getzwlist(localObject);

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
     * Pages through XCNews using lisst's size as the LIMIT offset. For example, with 20 items
     * shown, the query is LIMIT 20,10, which reads the 21st to 30th rows.
     */
    private void initbendidata() {
        int initcount = lisst == null ? 0 : lisst.size();

        XCDetailNewsDao dao = new XCDetailNewsDao(getApplicationContext());

        mguangchangwu.clear();
        mguangchangwu = dao.findSelected(initcount, 10);
        for (int i = 0; i < mguangchangwu.size(); i++) {
            lisst.add(mguangchangwu.get(i));
        }

        adaapter.notifyDataSetChanged();
        listVieew.loadComplete();
        loading.setVisibility(View.GONE);
        listVieew.setVisibility(View.VISIBLE);

    }
    /**
     * All three branches pass the current list size as the offset and post the response to
     * handler. A "neirong" extra goes in the second filter slot. Otherwise, when cur_search is 3
     * the "fenlei" extra goes in the third slot, and in any other case the stored cur_nianji value
     * goes in the second slot.
     */
    private void getResult() {
        int initcount = lisst == null ? 0 : lisst.size();

        Intent intent = getIntent();
        String neirong = intent.getStringExtra("neirong");
        fenlei = intent.getStringExtra("fenlei");
        if (neirong != null) {

            GuangchangwuLab.get(this, new GuangchangwuLab.VolleyCallback() {
                @Override
                public void onSuccess(String result) {

                    Log.d("XCsublistActivity", "onResponse: " + result);
                    // Message.obtain takes a message from the shared pool instead of allocating
                    // one for each response.
                    Message msgg = Message.obtain();
                    msgg.what = MSG_IIS_OK;
                    msgg.obj = result;
                    handler.sendMessage(msgg);
                }
            }, "", neirong, "", initcount, false);

        } else {
            // Integer.parseInt throws NumberFormatException if the stored value is missing or not
            // numeric.
            if (Integer.parseInt(XCKeys.getsharevalue("cur_search")) == 3)
            {
                GuangchangwuLab.get(this, new GuangchangwuLab.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {

                        Log.d("XCsublistActivity", "onResponse: " + result);
                        Message msgg = Message.obtain();
                        msgg.what = MSG_IIS_OK;
                        msgg.obj = result;
                        handler.sendMessage(msgg);
                    }
                }, "", "", fenlei, initcount, false);

            } else {
                GuangchangwuLab.get(this, new GuangchangwuLab.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {

                        Log.d("XCsublistActivity", "onResponse: " + result);
                        Message msgg = Message.obtain();
                        msgg.what = MSG_IIS_OK;
                        msgg.obj = result;
                        handler.sendMessage(msgg);

                    }
                }, "", XCKeys.getsharevalue("cur_nianji"), "", initcount, false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //-----------------title
        //自定义ActionBar标题
        ActionBar actionBar = getActionBar();
        actionBar.setCustomView(R.layout.action_bar_top_base);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Intent in = getIntent();
        String mfenlei = in.getStringExtra("fenlei");
        tv_title.setText(mfenlei);
        tv_title.setTextSize(20);
        //----------------
        listVieew = (XCAutoRefreshListView) findViewById(R.id.listview);
        loading = (ProgressBar) findViewById(R.id.loading);
        lisst = new ArrayList<>();
        adaapter = new XCListViewAdapter(lisst);
        listVieew.setAdapter(adaapter);
        if (Integer.parseInt(XCKeys.getsharevalue("cur_search")) == 2)//本地搜索
            initbendidata();
        else {
            getResult();
        }
        listVieew.setOnItemClickListener(this);
        // Each refresh request repeats the same source choice as the first load. Because the
        // offset is lisst's size, each call fetches the page after the items already shown.
        listVieew.setCallBack(new XCAutoRefreshListView.RefreshCallBack() {
            @Override
            public void onRefreshing() {
                Log.e("HHHHHHH", "加载数据啦");
                if (Integer.parseInt(XCKeys.getsharevalue("cur_search")) == 2)//本地搜索
                    initbendidata();
                else

                    getResult();
            }


        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, VideoplayActivity.class);
        intent.putExtra("guangchangwu", lisst.get(position));
        startActivity(intent);
    }


    /**
     * The constructor receives lisst itself, so listiteem and lisst are the same list, and the
     * methods below read lisst.
     */
    class XCListViewAdapter extends BaseAdapter {
        private List<Guangchangwu> listiteem;
        private ImageLoader mImageLoader;

        public XCListViewAdapter(List<Guangchangwu> items) {
            listiteem = items;
            if (mImageLoader == null) {
                // Uses the application-wide loader, so image requests and the bitmap cache are
                // shared with the rest of the app.
                mImageLoader = XCApplicationController.getInstance().getImageLoader();
            }
        }

        @Override
        public int getCount() {
            return lisst.size();
        }

        @Override
        public Object getItem(int i) {
            return lisst.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = LayoutInflater.from(XCAutolistactivity.this).inflate(R.layout.item_listview, null);
            TextView listview_content = (TextView) view.findViewById(R.id.listview_content);
            NetworkImageView networkImageView = (NetworkImageView) view.findViewById(R.id.listviewtupian);
            // NetworkImageView requests the item's tupian URL through the shared loader and shows
            // the image when it arrives.
            networkImageView.setImageUrl(lisst.get(i).getTupian(), mImageLoader);
            listview_content.setText(lisst.get(i).getBiaoti());
            return view;
        }
    }
}
