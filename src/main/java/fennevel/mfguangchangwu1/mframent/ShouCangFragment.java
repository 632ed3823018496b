/*
 * Displays a paged list of Guangchangwu records read from a local XCDetailNewsDao, ten rows per
 * request, with each page appended to the fragment's own list, which the inner adapter reads
 * directly. onCreateView builds that list and loads the first page. Later pages are appended by
 * the list view's refresh callback and by each visibility change. Returning from the player clears
 * the list and reloads from the start. Tapping a row opens VideoplayActivity with that record;
 * onKeyDown is not an override, so it runs only when a host calls it.
 */
package fennevel.mfguangchangwu1.mframent;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.jzvd.Jzvd;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

import fennevel.mfguangchangwu1.R;
import fennevel.mfguangchangwu1.TchuQuitDialog;
import fennevel.mfguangchangwu1.VideoplayActivity;
import fennevel.mfguangchangwu1.XCApplicationController;
import fennevel.mfguangchangwu1.XCAutoRefreshListView;
import fennevel.mfguangchangwu1.XCDetailNewsDao;
import fennevel.mfguangchangwu1.umadoel.Guangchangwu;

public class ShouCangFragment extends Fragment implements
        AdapterView.OnItemClickListener {
    private XCAutoRefreshListView listView;

    private ProgressBar loading;
    private XCListViewAdapter adapter;

    private List<Guangchangwu> list;
    TchuQuitDialog quitDialog;

    List<Guangchangwu> guangchangwuList = new ArrayList<Guangchangwu>();


    /**
     * Passes the number of rows already held and a page size of 10 to the DAO, appends whatever
     * comes back to list, then ends the loading state; it is the single loader used for the first
     * page, for paging and for the reload after the player returns.
     */
    private void initbendidata() {
        int id = 0;
        if (list == null) {
            id = 0;
        } else {
            id = list.size();
        }
        XCDetailNewsDao dao = new XCDetailNewsDao(getActivity());
        guangchangwuList.clear();
        guangchangwuList = dao.findSelected(id, 10);
        for (int i = 0; i < guangchangwuList.size(); i++) {
            Guangchangwu xcMlist = guangchangwuList.get(i);
            list.add(xcMlist);
        }

        // Both branches call loadComplete and swap the progress bar for the list, so an empty page
        // still stops the list's loading indicator; only a non-empty page notifies the adapter.
        if (guangchangwuList.size() == 0) {
            listView.loadComplete();
            loading.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            adapter.notifyDataSetChanged();
            listView.loadComplete();
            loading.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible, the next page is appended rather than the list being
        // reloaded. Before onCreateView there is no list yet; onCreateView loads the first page.
        if (isVisibleToUser && list != null) {
            initbendidata();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shouchang_fragment, container,
                false);
        listView = (XCAutoRefreshListView) view.findViewById(R.id.listview);
        loading = (ProgressBar) view.findViewById(R.id.loading);

        // The list must exist before the adapter is built and before initbendidata runs, because
        // both read this field directly.
        list = new ArrayList<Guangchangwu>();

        adapter = new XCListViewAdapter(list);
        listView.setAdapter(adapter);
        initbendidata();
        listView.setOnItemClickListener(this);

        //listview加载更多
        listView.setCallBack(new XCAutoRefreshListView.RefreshCallBack() {
            @Override
            public void onRefreshing() {
                Log.e("HHHHHHH", "加载数据啦");
                initbendidata();
            }
        });

        return view;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(getActivity(), VideoplayActivity.class);
        intent.putExtra("guangchangwu", list.get(position));
        // Request code 2 is not checked in onActivityResult, so any result returned to this
        // fragment triggers the reload.
        startActivityForResult(intent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clearing first makes initbendidata pass a size of 0, so the list is rebuilt from the
        // first page rather than appended to.
        list.clear();
        initbendidata();
    }

    /**
     * Back is always consumed: the Jzvd player gets the first chance to handle it, and otherwise
     * the quit dialog is shown.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Jzvd.backPress()) {
                return true;
            }

            mQuitdialog();
            return true;
        }
        return false;
    }

    /**
     * The dialog cannot be dismissed by back or by touching outside it, because it is not
     * cancelable. Cancel closes it, and the OK button ends the whole process with System.exit(0).
     */
    private void mQuitdialog() {
        View dialogView = getLayoutInflater().inflate(
                R.layout.quitdialog_layout, null);// 得到加载view
        quitDialog = new TchuQuitDialog(getActivity(), 0, 0, dialogView,
                R.style.mMyUsualDialog,
                new TchuQuitDialog.LeaveMyDialogListener() {

                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.textView_canel:
                                quitDialog.cancel();
                                break;
                            case R.id.textview_ok:
                                System.exit(0);
                                break;
                        }
                    }
                });
        quitDialog.setCancelable(false);
        quitDialog.show();
    }

    /**
     * The constructor stores items, but getCount, getItem and getView read the enclosing
     * fragment's list, which is the same object passed in by onCreateView.
     */
    class XCListViewAdapter extends BaseAdapter {
        private List<Guangchangwu> items;
        private ImageLoader imageLoader;

        public XCListViewAdapter(List<Guangchangwu> items) {
            this.items = items;
            if (imageLoader == null) {
                imageLoader = XCApplicationController.getInstance()
                        .getImageLoader();
            }
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call and convertView is ignored, so no row view is
            // reused.
            View views = LayoutInflater.from(ShouCangFragment.this.getActivity()).inflate(R.layout.item_listview, null); // 得到布局界面
            TextView listviewContent = (TextView) views
                    .findViewById(R.id.listview_content);
            NetworkImageView networkImageView = (NetworkImageView) views.findViewById(R.id.listviewtupian);
            networkImageView.setImageUrl(list.get(position).getTupian(),
                    imageLoader);
            listviewContent.setText(list.get(position).getBiaoti());
            return views;
        }
    }

}
