/*
 * Plays one dance video passed in through the Intent and lets the user star it as a favorite.
 * onCreate reads the serialized Guangchangwu and, through XCDetailNewsDao keyed by title, records
 * it in history once and sets the star from the favorites table. It then prepares the JzvdStd
 * player with the video link and title, loads the thumbnail with Glide and starts playback. An
 * accelerometer auto-fullscreen listener is registered in onResume and unregistered in onPause,
 * where all videos are also released.
 */
package fennevel.mfguangchangwu1;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;

import fennevel.mfguangchangwu1.umadoel.Guangchangwu;

public class VideoplayActivity extends Activity {
    JzvdStd myJzvdStd;
    SensorManager sensorManager;
    Jzvd.JZAutoFullscreenListener sensorEventListener;
    UnScrollListView listView;
    ImageView mtv_shochang;
    private Guangchangwu mguangchangwu;
    private XCDetailNewsDao XCDetailNewsDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.surfaceview);
        ActionBar actionBar = getActionBar();
        actionBar.setCustomView(R.layout.action_bar_top_shouchang);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mtv_shochang = (ImageView) findViewById(R.id.tv_shochang);
        Drawable myDrawable = getResources().getDrawable(R.color.colorBlue);
        actionBar.setBackgroundDrawable(myDrawable);
        Intent intent = getIntent();
        // The "guangchangwu" extra is required, since every later step calls methods on this
        // object.
        mguangchangwu = (Guangchangwu) intent.getSerializableExtra("guangchangwu");
        XCDetailNewsDao = new XCDetailNewsDao(getApplicationContext());
        // The title is the lookup key, so opening the same video again does not add a second
        // history row.
        if (!XCDetailNewsDao.findCollectionfromhistory(mguangchangwu.getBiaoti())) {
            XCDetailNewsDao.insertDetailhistory(mguangchangwu);
        }
        if (XCDetailNewsDao.findCollection(mguangchangwu.getBiaoti())) {
            mtv_shochang.setBackgroundResource(R.drawable.btn_star_big_on_selected);
        } else {
            mtv_shochang.setBackgroundResource(R.drawable.btn_star_big_off);
        }
        mtv_shochang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click queries the favorites table again instead of caching a flag, so the
                // star and the toast always follow the stored state.
                if (XCDetailNewsDao.findCollection(mguangchangwu.getBiaoti())) {
                    XCDetailNewsDao.del(mguangchangwu.getBiaoti());
                    Toast.makeText(getApplicationContext(), "取消收藏", Toast.LENGTH_LONG).show();
                    mtv_shochang.setBackgroundResource(R.drawable.btn_star_big_off);
                } else {
                    Toast.makeText(getApplicationContext(), "收藏成功", Toast.LENGTH_LONG).show();
                    XCDetailNewsDao.insertDetailNews(mguangchangwu);
                    mtv_shochang.setBackgroundResource(R.drawable.btn_star_big_on_selected);
                }
            }
        });
        myJzvdStd = (JzvdStd) findViewById(R.id.videoplayer);

        // Releasing all players first stops any other Jzvd instance before this one is set up and
        // started.
        JzvdStd.releaseAllVideos();
        myJzvdStd.setUp(mguangchangwu.getShipinlianjie()
                , mguangchangwu.getBiaoti());
        Glide.with(this)
                .load(mguangchangwu.getTupian())
                .into(myJzvdStd.thumbImageView);
        myJzvdStd.startVideo();

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The listener is only created here, and onResume registers it against the accelerometer.
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();

    }

    @Override
    public void onPause() {
        super.onPause();
        // This undoes the registration made in onResume, and releaseAllVideos stops playback while
        // the activity is in the background.
        sensorManager.unregisterListener(sensorEventListener);
        Jzvd.releaseAllVideos();
        //jcVideoPlayer的必须方法  在activity的onPause()中 调用

    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered on each resume at SENSOR_DELAY_NORMAL and paired with the
        // unregister call in onPause.
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /** 当键盘上的返回被按下的时候就执行后面的代码 */
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 视频处于全屏等状态时先由播放器处理返回
            if (Jzvd.backPress()) {
                return true;
            } else {
                finish();
                return false;
            }
        }
        // Keys other than back return false without calling super, so the activity treats them as
        // not handled here.
        return false;
    }
}
