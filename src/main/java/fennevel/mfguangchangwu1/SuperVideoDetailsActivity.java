/*
 * Plays one video passed in as a serialized Guangchangwu under the "guangchangwu" extra. It also
 * records the item in a history store and lets the user toggle it as a favorite, both through
 * XCDetailNewsDao keyed by title. onCreate must call initData first, because initView and
 * initPlayer read mguangchangwu, url and mbiaoti. Activity lifecycle, configuration and back-key
 * events are forwarded to the SuperPlayer view.
 */
package fennevel.mfguangchangwu1;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.superplayer.library.SuperPlayer;

import fennevel.mfguangchangwu1.umadoel.Guangchangwu;

/**
 * 视频播放详情界面
 *
 */
public class SuperVideoDetailsActivity extends AppCompatActivity implements View.OnClickListener,
        SuperPlayer.OnNetChangeListener {

    private SuperPlayer player;
    private String url;
    private String mbiaoti;
    private boolean isLive;
    private Button btn_shoucchang;
    private XCDetailNewsDao XCDetailNewsDao;
    private Guangchangwu mguangchangwu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_super_video_layout);
        initData();
        initView();
        initPlayer();
    }

    private void initData() {
        Intent i = getIntent();
        // Without this extra, mguangchangwu is null and the next line throws NullPointerException,
        // so callers must always supply it.
        mguangchangwu = (Guangchangwu) i.getSerializableExtra("guangchangwu");
        url = mguangchangwu.getShipinlianjie();
        mbiaoti = mguangchangwu.getBiaoti();
    }

    private void initView() {
        findViewById(R.id.tv_replay).setOnClickListener(this);
        btn_shoucchang = (Button) findViewById(R.id.btn_shoucchang);
         XCDetailNewsDao = new XCDetailNewsDao(getApplicationContext());
        // The item is added to history only when the title lookup reports it absent, so reopening
        // the same video does not insert it again.
        if (XCDetailNewsDao.findCollectionfromhistory
                (mguangchangwu.getBiaoti())){
        }else {
            // 将新闻详情保存到本地历史数据库
             XCDetailNewsDao.insertDetailhistory(mguangchangwu);
        }
        //是否收藏过，收藏显示亮红星
        if (XCDetailNewsDao.findCollection(mbiaoti)) {
            // The star's initial look reflects whether the title is already stored as a favorite
            // when the screen opens.
            btn_shoucchang.setBackgroundResource(R.drawable.btn_star_big_on_selected);
        } else {
            btn_shoucchang.setBackgroundResource(R.drawable.btn_star_big_off);
        }
        //收藏按钮点击事件的处理，如果没有收藏则添加到数据库，再吐丝，星星变亮显示，如果收藏过则删除，
        // 同时星星也变暗会true显示
        btn_shoucchang.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap re-queries the DAO instead of caching a flag, so the button always
                // follows the stored state. A stored title is deleted and its star turned off;
                // otherwise the item is inserted and its star turned on.
                if ( XCDetailNewsDao.findCollection(mguangchangwu.getBiaoti())) {
                     XCDetailNewsDao.del(mguangchangwu.getBiaoti());
                    Toast.makeText(getApplicationContext(), "取消收藏", Toast.LENGTH_LONG).show();
                    btn_shoucchang.setBackgroundResource(R.drawable.btn_star_big_off);
                } else {//默认是不会被收藏的 如果收藏按钮显示亮，则对应的数据库存在次数据
                    Toast.makeText(getApplicationContext(), "收藏成功", Toast.LENGTH_LONG).show();
                     XCDetailNewsDao.insertDetailNews(mguangchangwu);
                    btn_shoucchang.setBackgroundResource(R.drawable.btn_star_big_on_selected);
                }

            }
        });
    }

    private void initPlayer() {
        player = (SuperPlayer) findViewById(R.id.view_super_player);
        // Registers this activity for the player's network-change callbacks, which are empty
        // below. The prepared, complete, info and error listeners are also no-ops, so playback
        // then starts with the title and url from initData.
        player.setNetChangeListener(true)//设置监听手机网络类型
                .setOnNetChangeListener(this)//实现网络变化回调
                .onPrepared(new SuperPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared() {
                    }
                }).onComplete(new Runnable() {
            @Override
            public void run() {
            }
        })
                .onInfo(new SuperPlayer.OnInfoListener() {
                    @Override
                    public void onInfo(int what, int extra) {
                    }
                }).onError(new SuperPlayer.OnErrorListener() {
            @Override
            public void onError(int what, int extra) {
            }
        }).setTitle(mbiaoti)
                .play(url);
        player.setScaleType("fitXY");
        player.setPlayerWH(0, player.getMeasuredHeight());
    }

    @Override
    public void onClick(View v) {
        // Replay restarts the same url; player is assigned in initPlayer during onCreate, before
        // any tap can arrive.
        if (v.getId() == R.id.tv_replay) {
            if (player != null) {
                player.play(url);
            }
        }
    }

    /**
     * 网络变化监听
     */
    @Override
    public void onWifi() {
    }

    @Override
    public void onMobile() {
    }

    @Override
    public void onDisConnect() {
    }

    @Override
    public void onNoAvailable() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause, resume and destroy are passed to the player so playback follows the activity's
        // lifecycle.
        if (player != null)
            player.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null)
            player.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null)
            player.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This callback only runs for configuration changes the activity declares it handles
        // itself; the player is then told of the new configuration.
        if (player != null)
            player.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // The player gets the back key first; only if it returns false does the activity handle
        // back normally.
        if (player != null && player.onBackPressed()) return;
        super.onBackPressed();
    }
}
