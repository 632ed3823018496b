/*
 * Shows a scrollable list of items built from the static two-row table VideoConstant.jyfxurls,
 * with a progress bar shown until the list is filled. Row 0 of the table supplies each image URL
 * and row 1 the title. The inner adapter reads the activity's own lisst, so onCreate must create
 * that list before the adapter. Tapping a row opens NetworkyinsiActivity and passes the tapped
 * position under "shujusuoyin".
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

import fennevel.mfguangchangwu1.umadoel.Guangchangwu;

public class JyfxianglistActivity extends Activity implements AdapterView.OnItemClickListener {
    private XCListViewAdapter adaapter;
    private ListView listVieew;
    private List<Guangchangwu> lisst;
    private ProgressBar loading;

    /**
     * Pairs column i of row 0 (image) with column i of row 1 (title). Row 0's length sets the
     * count, so row 1 must be at least as long or an ArrayIndexOutOfBoundsException is thrown.
     * After filling, it refreshes the adapter and swaps the progress bar for the list.
     */
    private void initbendidata() {

        for (int i = 0; i < VideoConstant.jyfxurls[0].length; i++) {

            Guangchangwu item = new Guangchangwu();
            item.setTupian(VideoConstant.jyfxurls[0][i]);
            item.setBiaoti(VideoConstant.jyfxurls[1][i]);
            lisst.add(item);
        }


        adaapter.notifyDataSetChanged();
        loading.setVisibility(View.GONE);
        listVieew.setVisibility(View.VISIBLE);

    }

    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_jyfx);
        this.listVieew = (ListView) findViewById(R.id.listview);
        loading = (ProgressBar) findViewById(R.id.loading);
        // The list must exist before the adapter is built, because the adapter's getCount and
        // getView read this field directly.
        this.lisst = new ArrayList();
        this.adaapter = new XCListViewAdapter(lisst);
        this.listVieew.setAdapter(this.adaapter);
        this.listVieew.setOnItemClickListener(this);
        // Loading runs only after the adapter and listener are attached, so notifyDataSetChanged
        // reaches a list that is already bound.
        initbendidata();
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // arg2 is the tapped row's position, so tapping the fourth row sends 3 as "shujusuoyin".
        Intent intent = new Intent(this, NetworkyinsiActivity.class);
        intent.putExtra("shujusuoyin", arg2);
        startActivity(intent);

    }

    class XCListViewAdapter extends BaseAdapter {
        private ImageLoader mImageLoader;
        private List<Guangchangwu> listiteem;

        public XCListViewAdapter(List<Guangchangwu> paramArrayList) {
            this.listiteem = paramArrayList;
            // A new instance always has a null mImageLoader here, so the loader is always taken
            // from the application controller singleton.
            if (this.mImageLoader == null)
                this.mImageLoader = XCApplicationController.getInstance()
                        .getImageLoader();
        }

        public int getCount() {
            // Counts the activity's lisst rather than listiteem; both refer to the one list passed
            // in from onCreate.
            return JyfxianglistActivity.this.lisst.size();
        }

        public Object getItem(int paramInt) {
            return JyfxianglistActivity.this.lisst.get(paramInt);
        }

        public long getItemId(int paramInt) {
            return paramInt;
        }

        /**
         * A fresh row is inflated on every call and paramView is never reused; NetworkImageView
         * fetches the image URL through the shared loader.
         */
        public View getView(int paramInt, View paramView,
                            ViewGroup paramViewGroup) {
            View views = LayoutInflater.from(JyfxianglistActivity.this)
                    .inflate(R.layout.jyfx_item_listview, null);
            TextView listview_content = (TextView) views
                    .findViewById(R.id.listview_content);
            NetworkImageView localNetworkImageView = (NetworkImageView) views
                    .findViewById(R.id.listviewtupian);
            localNetworkImageView.setImageUrl(lisst.get(paramInt)
                    .getTupian(), this.mImageLoader);
            listview_content.setText(lisst.get(paramInt).getBiaoti());
            return views;

        }
    }

}
