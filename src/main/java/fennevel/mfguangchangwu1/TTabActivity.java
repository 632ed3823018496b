/*
 * Builds the app's main four-tab screen and hands key events to whichever page is showing.
 * onCreate sets a custom action bar, then init builds one fragment per entry of mqtopics into a
 * ViewPager that is linked to a TabLayout. After that it keeps the screen on, goes fullscreen and
 * registers a connectivity receiver, which onDestroy unregisters. The center bar button opens a
 * dialog that cannot be cancelled, and either of its buttons finishes the activity. onKeyDown
 * passes each key to the current page's fragment and falls back to the default handling only when
 * that fragment does not consume it.
 */
package fennevel.mfguangchangwu1;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import fennevel.mfguangchangwu1.mframent.ShouCangFragment;
import fennevel.mfguangchangwu1.mframent.XCQimengTabFragment;

/**
 * Hosts the four tabs. The list index, the tab index and the position in mqtopics must all agree,
 * because onKeyDown casts fragments.get(i) by page index.
 */
public class TTabActivity extends FragmentActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Kept in a field so that onDestroy unregisters the same instance that onCreate registered.
     */
    private NNetworkChange networkChange;
    /**
     * The length of this array sets the number of tabs, the number of fragments and the offscreen
     * page limit, so adding a title means adding a fragment branch in init as well.
     */
    String[] mqtopics = {"首页", "舞蹈分类", "收藏", "我的"};
    private Button mButton1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mactivity_tab);
        ActionBar actionBar = getActionBar();
        actionBar.setCustomView(R.layout.action_bar_top_base);
        // With only DISPLAY_SHOW_CUSTOM set, the action bar shows just the custom layout and hides
        // the title and home views.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        init();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The filter subscribes only to CONNECTIVITY_ACTION broadcasts, and the registration lasts
        // until onDestroy.
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkChange = new NNetworkChange();
        registerReceiver(networkChange, intentFilter);
    }

    private IntentFilter intentFilter;

    private void init() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        mButton1 = (Button) findViewById(R.id.center_bar);
        mButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNetworkMethod1(TTabActivity.this);
            }
        });
        getIntent();
        // The limit equals the tab count, so all four pages stay alive while the user swipes and
        // the instances in fragments remain the ones on screen.
        viewPager.setOffscreenPageLimit(mqtopics.length);
        // Each pass adds one tab and one fragment, so list index i matches tab i: 0 is the home
        // list, 1 is the category tabs, 2 is the favorites and 3 is the "my" page.
        for (int i = 0; i < mqtopics.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
            if (i == 0) {//首页
                fragments.add(new mActivityListViewNormal());
            } else if (i == 1) {//舞蹈分类
                fragments.add(new XCQimengTabFragment());
            } else if (i == 2) {//收藏
                fragments.add(new ShouCangFragment());
            } else {//我的
                fragments.add(new WebMyTabFragment());
            }
        }
        viewPager.setAdapter(new FDmPagerAdapter(fragments, this.getSupportFragmentManager()));
        // setupWithViewPager rebuilds the tabs from the adapter, which is why the loop below sets
        // the tab titles after this call and not before it.
        tabLayout.setupWithViewPager(viewPager);
        //使用tabLayout的tab对应viewpage的n个Framgent
        for (int i = 0; i < mqtopics.length; i++) {
            tabLayout.getTabAt(i).setText(mqtopics[i]);
        }
        viewPager.setCurrentItem(0);//选择默认选中项
    }

    /**
     * 无网络提示对话框
     */
    public void setNetworkMethod1(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog cannot be cancelled, so the user has to press one of the buttons, and both of
        // them end this activity.
        builder.setCancelable(false);
        //WIFI-DATA
        builder.setTitle(R.string.title).setMessage(R.string.action_settings)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent;
                        // GINGERBREAD_MR1 is API 10, so API 11 and later use the wireless settings
                        // action, while older releases target the settings component explicitly.
                        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
                            // 3.0以上直接打开无线设置界面
                            intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                        } else {
                            intent = new Intent();
                            ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                            intent.setComponent(component);
                            intent.setAction("android.intent.action.VIEW");
                        }
                        context.startActivity(intent);
                        finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no fragments the cast lookups below would fail, so the key goes straight to the
        // default handling.
        if (fragments == null || fragments.size() < 1) {
            return super.onKeyDown(keyCode, event);
        } else {
            boolean mevent = false;
            // Page 1 goes to XCQimengTabFragment, page 2 goes to ShouCangFragment, and every other
            // page index goes to the fragment at index 0, whose cast requires
            // mActivityListViewNormal.
            if (viewPager.getCurrentItem() == 1) {
                Fragment fragment = fragments.get(1);
                mevent = ((XCQimengTabFragment) fragment).onKeyDown(keyCode, event);
            } else if (viewPager.getCurrentItem() == 2) {
                Fragment fragment = fragments.get(2);
                mevent = ((ShouCangFragment) fragment).onKeyDown(keyCode, event);
            } else {
                Fragment fragment = fragments.get(0);
                mevent = ((mActivityListViewNormal) fragment).onKeyDown(keyCode, event);
            }
            // A false result from the fragment means it did not consume the key, so the activity's
            // default behavior applies, and for back that can close the screen.
            if (!mevent) {
                return super.onKeyDown(keyCode, event);
            } else {
                return true;
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkChange);
    }
}
