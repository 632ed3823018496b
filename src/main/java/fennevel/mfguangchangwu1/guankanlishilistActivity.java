/*
 * Lists watched videos from the local history table through XCDetailNewsDao, on the main thread.
 * onCreate builds the adapter over lisst and loads the first page, then registers the callback
 * that XCAutoRefreshListView calls at the end of the list; each load appends rows and reopens the
 * list's paging with loadComplete. A tap opens VideoplayActivity with the tapped item.
 */
package fennevel.mfguangchangwu1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import fennevel.mfguangchangwu1.umadoel.Guangchangwu;

/**
 * 观看历史: pages of the local history table, ten at a time, appended as the list reaches its
 * end. Tapping an entry plays it again.
 */
public class guankanlishilistActivity extends Activity implements AdapterView.OnItemClickListener {
    private XCAutoRefreshListView listVieew;
    private XCListViewAdapter adaapter;
    /**
     * The rows shown, in load order; its size is also the offset of the next page.
     */
    private List<Guangchangwu> lisst;
    private ProgressBar loading;

    private void initbendidata() {
        XCDetailNewsDao dao = new XCDetailNewsDao(getApplicationContext());
        // The offset is the number of rows already held: the first call asks from 0, the next from
        // 10, then 20. Once the table runs out nothing is added, yet each scroll to the end
        // queries again.
        lisst.addAll(dao.findhistory(lisst.size(), 10));
        adaapter.notifyDataSetChanged();
        // Without this the list's loading flag stays set and no further page is ever asked for.
        listVieew.loadComplete();
        loading.setVisibility(View.GONE);
        listVieew.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        listVieew = (XCAutoRefreshListView) findViewById(R.id.listview);
        loading = (ProgressBar) findViewById(R.id.loading);
        lisst = new ArrayList<>();
        adaapter = new XCListViewAdapter();
        listVieew.setAdapter(adaapter);
        // The first page loads before the callback is set, so the list's paging cannot fire during
        // setup.
        initbendidata();
        listVieew.setOnItemClickListener(this);
        listVieew.setCallBack(new XCAutoRefreshListView.RefreshCallBack() {
            @Override
            public void onRefreshing() {
                initbendidata();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, VideoplayActivity.class);
        // The list has no header, so position indexes lisst directly; the footer is not selectable
        // and sends no click here.
        intent.putExtra("guangchangwu", lisst.get(position));
        startActivity(intent);
    }

    class XCListViewAdapter extends BaseAdapter {
        private ImageLoader mImageLoader = XCApplicationController.getInstance().getImageLoader();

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
        public View getView(int position, View convertView, ViewGroup parent) {
            View views = LayoutInflater.from(guankanlishilistActivity.this).inflate(R.layout.item_listview, null);
            TextView listview_content = (TextView) views.findViewById(R.id.listview_content);
            NetworkImageView tupian = (NetworkImageView) views.findViewById(R.id.listviewtupian);
            // NetworkImageView fetches through the app's shared ImageLoader and its bitmap cache.
            tupian.setImageUrl(lisst.get(position).getTupian(), mImageLoader);
            listview_content.setText(lisst.get(position).getBiaoti());
            return views;
        }
    }
}
