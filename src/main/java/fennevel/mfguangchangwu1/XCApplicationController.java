/*
 * Holds process-wide shared state for the app: a static reference to itself, a Volley request
 * queue and image loader created on first use, the screen size, and the activity most recently
 * created or resumed. onCreate assigns mInstance, mContext, resources and sContext, so
 * getInstance, getContext and getPreferences return null or throw a NullPointerException if called
 * before the application is created. Preference values are read from a private SharedPreferences
 * file named share.pref. It also defines regex marker patterns and parental-control settings as
 * static values.
 */
package fennevel.mfguangchangwu1;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import fennevel.mfguangchangwu1.mframent.XCLruBitmapCache;

public class XCApplicationController extends Application {
    private ArrayList myList = new ArrayList();
    private static XCApplicationController mInstance;
    private RequestQueue requestQueue;
    private ImageLoader mImageLoader;
    /**
     * Written only by the lifecycle callbacks registered in mbindActivity, so it is null between
     * an activity's pause and the next create or resume.
     */
    public Activity mActivity;
    public Activity getmActivity() {
        return mActivity;
    }
    public static XCApplicationController getInstance() {
        return mInstance;
    }

    /**
     * Builds the loader once and reuses it afterwards, caching bitmaps in an XCLruBitmapCache.
     */
    public ImageLoader getImageLoader() {

        // Makes sure requestQueue exists first; otherwise a null queue could be passed to the
        // ImageLoader constructor below.
        getRequestQueue();

        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(this.requestQueue, new XCLruBitmapCache());

        }
        return this.mImageLoader;
    }
    private int InsertADNum;
    public int getInsertADNum(){
        return InsertADNum;
    }
    public static final String CSDNURL = "http://www.backend.example/ceshihoutai.html";
    private int listADNum;
    public final static String url = "http://m.leleketang.com/zuowen/";
    public ArrayList getMyList() {
        return this.myList;
    }

    /**
     * The queue is created on the first call and shared by every later caller, including
     * getImageLoader.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());

        }
        return requestQueue;
    }

    public static int sScreenWidth;
    public static int sScreenHeight;
    private static Context mContext;
    public static Context sContext;
    private static Resources resources;
    private static final String TAG = XCApplicationController.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that code run from later steps, or from any activity, can already
        // reach the singleton.
        mInstance = this;
        mContext = getApplicationContext();
        resources = mContext.getResources();
        mbindActivity();
        sContext = getApplicationContext();
        // 获取windowmanage
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //创建了一张白纸
        DisplayMetrics dm = new DisplayMetrics();
        //给白纸设置宽高
        wm.getDefaultDisplay().getMetrics(dm);
        //从白纸取出宽高
        sScreenWidth = dm.widthPixels;
        sScreenHeight = dm.heightPixels;
    }
    // 通过生命周期回调记录当前处于前台的Activity

    private void mbindActivity() {

        // Created and resumed both store the activity and paused clears it; the other callbacks do
        // nothing. So mActivity is the foreground activity while one is resumed, or a newly
        // created one before its first resume.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                mActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                mActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                mActivity = null;
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

    }


    //标记数据存储所需要的字段
    private static final String FIRST_START = "first_start";
    private static final String SharePref = "share.pref";
    private static final String NIGHT_SWITCH = "night_switch";

    /**
     * The cast holds because mContext comes from getApplicationContext, which returns this
     * Application object.
     */
    public static XCApplicationController getContext() {
        return (XCApplicationController) mContext;
    }

    public static SharedPreferences getPreferences() {

        return getContext().getSharedPreferences(SharePref, MODE_PRIVATE);
    }

    /**
     * Returns defValue when the key is absent from share.pref.
     */
    public static int getInt(String key, int defValue) {

        return getPreferences().getInt(key, defValue);
    }
    /**
     * The lazy group captures the text between a start marker and the nearest following end
     * marker. Without DOTALL, '.' does not match line breaks, so a section that spans lines is not
     * matched.
     */
    public static final String REGEX1 = "广场舞1软件开始(.*?)广场舞1软件结束";
    public static final String REGEX2 = "广场舞2软件开始(.*?)广场舞2软件结束";
    public static final String REGEX3 = "广场舞3软件开始(.*?)广场舞3软件结束";
    public static final String REGEX4 = "广场舞4软件开始(.*?)广场舞4软件结束";
    public static final String REGEX5 = "广场舞5软件开始(.*?)广场舞5软件结束";
    public static final String REGEX6 = "广场舞6软件开始(.*?)广场舞6软件结束";
    public boolean isOpenEyeShield = false;
    public static int PARETAL_CONTROL_MODE_COUNT_DOWN = 1;//模式1:时长倒计时
    public static int PARETAL_CONTROL_MODE_TIME_INTERVAL = 2;//模式2:时长间隔
    public static int PARETAL_CONTROL_MODE_TIME_FIXED = 3;//模式3:时间段固定
    public static int total_value = 2;
    /**
     * 1 × 60 × 60 × 1000 = 3,600,000 milliseconds.
     */
    public static long shijanjiange = 1*60*60*1000;//每1小时
    public static int shichang_value = 6;
    public boolean isShowing;
}
