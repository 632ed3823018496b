/*
 * Builds a home-screen fragment with three parts: a list of videos from VideoConstant, a
 * four-image slider above it, and a four-button grid that opens other list screens. onCreateView
 * fills the slider and grid data from fixed parallel arrays and wires all listeners. It also
 * creates the sensor objects that onResume registers and onPause unregisters, so it must run
 * before either. While the list scrolls, the single player tracked by Jzvd.CURRENT_JZVD is
 * released once its row leaves the screen, unless it is fullscreen. Back handling first lets the
 * player consume the key, then asks through a dialog whether to end the process.
 */
package fennevel.mfguangchangwu1;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import cn.jzvd.Jzvd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import fennevel.mfguangchangwu1.gjutils.XCKeys;
import fennevel.mfguangchangwu1.mframent.XCOGridViewAdapter;
import fennevel.mfguangchangwu1.umadoel.Guangchangwu;

public class mActivityListViewNormal extends Fragment {

    private LinearLayout layout;
    UnScrollListView listView;
    SensorManager sensorManager;
    Jzvd.JZAutoFullscreenListener sensorEventListener;
    TchuQuitDialog mQuitDialog;
    private SlideViewPger mSlideViewPger1;
    /**
     * Slider entries built in onCreateView. This same list instance is returned to the slider and
     * is indexed when a slide is clicked.
     */
    private List<Guangchangwu> sliderimages= new ArrayList<>();
    private GridView ogridView;
    /**
     * One map per grid button, with an images key holding a drawable id and a titles key holding
     * the label, handed to XCOGridViewAdapter.
     */
    private ArrayList<HashMap> twobutton = new ArrayList<HashMap>();
    private XCOGridViewAdapter oadapter;
    /**
     * Parallel arrays: entry i of shipinlianjie, mtupian and biaoti together form slider item i.
     * All three must stay the same length, which the loop bound of 4 in onCreateView assumes.
     */
    String[] shipinlianjie=new String[]{"http://media.example/guangchangwu/108.mp4",
            "http://media.example/guangchangwu/110.mp4",
            "http://media.example/guangchangwu/111.mp4",
            "http://media.example/guangchangwu/115.mp4"};
    String[] mtupian=new String[]{"http://media.example/guangchangwu/108.jpg",
            "http://media.example/guangchangwu/110.jpg",
            "http://media.example/guangchangwu/111.jpg",
            "http://media.example/guangchangwu/115.jpg"};
    String[] biaoti=new String[]{"咖喱咖喱","魔鬼燃脂","全身爆汗燃脂操","站在草原望北京"};
    /**
     * Indexed together with buttonwenzi by grid position. Positions 0 to 3 must match the cases in
     * the grid click switch.
     */
    int[] tupianid=new int[]{R.drawable.shipin,R.drawable.wuqudaquan,R.drawable.lishi,R.drawable.jingxuan};
    String[] buttonwenzi=new String[]{"每日精选","热门视频", "观看历史", "经验分享"};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

       View view =inflater.inflate(R.layout.activity_listview_normal, container, false);

        layout = (LinearLayout) view.findViewById(R.id.box);
        listView= (UnScrollListView) view.findViewById(R.id.listview);
        ogridView=(GridView)view.findViewById(R.id.ov_grroup);
        AdapterListView adapterListView = new AdapterListView(getActivity(),
                VideoConstant.videoUrls, VideoConstant.videoTitles, VideoConstant.videoThumbs);


        listView.setAdapter(adapterListView);

        // These lists are fields and outlive the view, so without clearing, a second onCreateView
        // on the same instance would append another four entries.
        sliderimages.clear();
        for (int i = 0; i < 4; i++) {

            Guangchangwu mGuangchangwu = new Guangchangwu();

            mGuangchangwu.setBiaoti(biaoti[i]);
            mGuangchangwu.setTupian(mtupian[i]);
            mGuangchangwu.setShipinlianjie(shipinlianjie[i]);
            sliderimages.add(mGuangchangwu);
        }


        initslideview();
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                if (Jzvd.CURRENT_JZVD == null) {
                    return;
                }
                // Exclusive end of the visible range. With firstVisibleItem 3 and visibleItemCount
                // 4 this is 7, so rows 3 to 6 are visible, and a non-fullscreen player at position
                // 2 or 7 is released.
                int lastVisibleItem = firstVisibleItem + visibleItemCount;
                int currentPlayPosition = Jzvd.CURRENT_JZVD.positionInList;


                // A negative position means the current player is not tied to a list row, so
                // scrolling never releases it.
                if (currentPlayPosition >= 0) {

                    // 播放项滚出可见范围且不在全屏状态(screen 1)时释放视频
                    if ((currentPlayPosition < firstVisibleItem || currentPlayPosition > (lastVisibleItem - 1))
                            && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {

                        Jzvd.releaseAllVideos();

                    }
                }
            }
        });

        // Only created here. Registration waits for onResume and is undone in onPause, so the
        // accelerometer listener is active only while the fragment is resumed.
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        //视频控件的硬件感应设置。


        twobutton.clear();
        // Rebuilt on each view creation after clearing, for the same reason as sliderimages.
        for (int i = 0; i < 4; i++) {

            HashMap map = new HashMap();
            map.put("images", tupianid[i]);
            map.put("titles", buttonwenzi[i]);

            twobutton.add(map);
        }

        oadapter = new XCOGridViewAdapter(getActivity(), twobutton);

        ogridView.setAdapter(oadapter);

        ogridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = null;
                // Positions 0, 1 and 3 also store a cur_search value (5, 6 and 4) through XCKeys
                // before the target screen starts. Position 2 leaves the stored value as it was.
                switch (position) {

                    case 0:
                        intent = new Intent(getActivity(), mrjxlistActivity.class);
                        XCKeys.putStrsharevalue("cur_search", "5");

                        break;

                    case 1:
                        intent = new Intent(getActivity(), remshiplistActivity.class);
                        XCKeys.putStrsharevalue("cur_search", "6");

                        break;


                    case 2:
                        intent = new Intent(getActivity(), guankanlishilistActivity.class);

                        break;
                    case 3:
                        intent = new Intent(getActivity(), JyfxianglistActivity.class);
                        XCKeys.putStrsharevalue("cur_search", "4");

                        break;

                }

                startActivity(intent);

            }
        });

        return view;

    }



    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(sensorEventListener);
        // Stops any playback when the fragment leaves the foreground, not only when its row
        // scrolls away.
        Jzvd.releaseAllVideos();
    }


    @Override
    public void onResume() {
        super.onResume();
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press is consumed: the player handles it first if it can, otherwise the quit
        // dialog is shown. Other keys return false so the caller can handle them.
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
     * 初始化轮播图
     *
     */
    public void initslideview() {

        // Each call creates a new slider and appends it to layout after any views already there.
        mSlideViewPger1 = new SlideViewPger(getActivity());

        // onCreateView fills sliderimages before calling this, so the list returned by
        // getinitimageview already holds the four entries. That same list backs the click lookup.
        mSlideViewPger1.setonslidelister(new SlideViewPger.setslidelister() {
            @Override
            public void onclick(int value) {

                Intent intent = new Intent(getActivity(), VideoplayActivity.class);
                // value indexes sliderimages, so it has to stay within 0 to 3.
                intent.putExtra("guangchangwu", sliderimages.get(value));
                startActivity(intent);
            }

            @Override
            public List<Guangchangwu> getinitimageview() {
                return sliderimages;
            }
        });
        mSlideViewPger1.initUI();
        layout.addView(mSlideViewPger1);

    }
    private void mQuitdialog() {
        final View view = getLayoutInflater().inflate(R.layout.quitdialog_layout, null);
        // Not cancelable, so back or an outside tap cannot close it and only the two buttons act.
        // The listener reads the mQuitDialog field, which is assigned before the dialog is shown
        // and can be clicked.
        mQuitDialog = new TchuQuitDialog(getActivity(), 0, 0, view, R.style.mMyUsualDialog,
                new TchuQuitDialog.LeaveMyDialogListener() {
                    public void onClick(View view) {
                        switch (view.getId()) {
                            // 取消
                            case R.id.textView_canel:
                                mQuitDialog.cancel();
                                break;
                            // 确定
                            case R.id.textview_ok:
                                // Ends the whole process rather than finishing the activity.
                                System.exit(0);
                                break;
                        }

                    }
                });
        mQuitDialog.setCancelable(false);
        mQuitDialog.show();
    }


}
