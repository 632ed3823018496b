/*
 * Shows the dance categories from XCDocUtil's local data as a colored grid. onCreateView finds the
 * views, then getResult fills categories and builds a one-key map per category for
 * XCQimeGridViewAdapter, synchronously, before hiding the progress bar. A grid tap opens
 * XCAutolistactivity with the tapped category as "fenlei", after storing "3" under "cur_search"
 * through XCKeys. Back handling and the quit dialog match ShouCangFragment and run only when a
 * host calls onKeyDown.
 */
package fennevel.mfguangchangwu1.mframent;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.jzvd.Jzvd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import fennevel.mfguangchangwu1.R;
import fennevel.mfguangchangwu1.TchuQuitDialog;
import fennevel.mfguangchangwu1.XCApplicationController;
import fennevel.mfguangchangwu1.XCAutolistactivity;
import fennevel.mfguangchangwu1.XCSearchListener;
import fennevel.mfguangchangwu1.db.XCDocUtil;
import fennevel.mfguangchangwu1.gjutils.XCKeys;
import fennevel.mfguangchangwu1.umadoel.Guangchangwu;

public class XCQimengTabFragment extends Fragment {
    private GridView gridView;
    private XCQimeGridViewAdapter adapter;
    private EditText searchEdit;
    private XCSearchListener searchListener;
    private TextView titleView;
    private ImageView searchView;
    private boolean searchFlag = false;
    private ArrayList adList;
    private int insertAdNum;
    TchuQuitDialog quitDialog;
    private ProgressBar loading;
    /**
     * Holds the same category strings, in the same order, as the maps given to the adapter, so a
     * grid position indexes both.
     */
    List<String> categories = new ArrayList<String>();
    List<Guangchangwu> guangchangwuList = new ArrayList<Guangchangwu>();



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qimeng_tab_fragment, container, false);

        adList = XCApplicationController.getInstance().getMyList();
        insertAdNum = XCApplicationController.getInstance().getInsertADNum();


        loading= (ProgressBar)view.findViewById(R.id.loading);
        gridView= (GridView)view.findViewById(R.id.galv_grroup);
        // getResult touches gridView and loading, so it must run after both are looked up.
        getResult();
           gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
               @Override
               public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                   Intent intent = new Intent(getActivity(), XCAutolistactivity.class);
                   // Reads the category from categories rather than from the adapter's map; both
                   // were built from the same list, so position 0 yields the first category
                   // returned by XCDocUtil.
                   intent.putExtra("fenlei", categories.get(position));
                   // The preference is written before startActivity, so it is already stored when
                   // the new activity starts.
                   XCKeys.putStrsharevalue("cur_search", "3");
                   startActivity(intent);
               }
           });

               return view;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Builds the grid data on the calling thread and replaces the adapter on each call. Clearing
     * categories first keeps a repeated call from duplicating entries.
     */
    private void getResult() {

        ArrayList<HashMap> imagesAndTitles = new ArrayList<HashMap>();
        XCDocUtil docUtil = new XCDocUtil(getActivity());
        categories.clear();
        categories.addAll(docUtil.getguangchangwubendidata());

        for (int i = 0; i < categories.size(); i++) {
            HashMap map = new HashMap();
            // The key "fenlei" must match the one XCQimeGridViewAdapter.getView reads.
            map.put("fenlei", categories.get(i));
            imagesAndTitles.add(map);
        }
        adapter = new XCQimeGridViewAdapter(getActivity(), imagesAndTitles);
        gridView.setAdapter(adapter);
            loading.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);

    }


    /**
     * Always consumes back: the Jzvd player handles it first if it can, otherwise the quit dialog
     * opens.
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
     * Non-cancelable dialog: only its cancel view closes it, and its OK view ends the process with
     * System.exit(0).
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

}
