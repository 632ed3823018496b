/*
 * Serves as the splash screen and decides which tab activity to open. Without a network connection
 * it only shows a toast and stays put. A "name" flag in the "SamSarah" preferences, defaulting to
 * "1", decides whether a dimmed consent dialog appears first. Accepting stores "0" and goes on;
 * declining exits the process. Going on means a worker thread fetches a string through DDMethod
 * and splits it on commas into list. The worker then posts a message to a main-thread Handler.
 * That handler stores several fields in TKeys and starts TTabActivity or HGVaTabActivity.
 */
package fennevel.mfguangchangwu1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.ArrayList;

import fennevel.mfguangchangwu1.gjutils.TKeys;
import fennevel.mfguangchangwu1.gjutils.TNetworkUtils;

public class TFirsthActivity extends Activity {

    private int hdialog_on = 1;
    /**
     * Filled on the worker thread and read by fixed index in the handler; a successful path needs
     * at least ten entries.
     */
    private ArrayList<String> list = new ArrayList<String>();
    private String Lgetstr;
    private String[] parameter;
    Handler Lhandlerone;
    String httpurl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        boolean mcurrstatus = TNetworkUtils.mTisNetworkAvailable(this);
        if (!mcurrstatus) {
            Toast.makeText(getApplicationContext(), "需要统计手机使用APP次数数据到服务器，请打开网络", Toast.LENGTH_SHORT).show();
            // Returning here leaves only the splash layout showing, with no retry.
            return;
        } else {
            SharedPreferences spref = getSharedPreferences("SamSarah", MODE_PRIVATE);
            String dialog_on = spref.getString("name", "1");
            // Only "0" is ever written back, so a stored value of "1" or the default keeps showing
            // the dialog on each launch.
            hdialog_on = Integer.parseInt(dialog_on);
            if (hdialog_on == 1) {
                initPopuptWindow();
                getdialog();
            } else {
                // 主线程(UI线程)
                Lhandlerone = GLgetHandler();
                GLThreadStart();
            }
        }
    }

    XYinsiDialog mMyDialog;

    private void getdialog() {
        View view = getLayoutInflater().inflate(R.layout.yinsidialog_layout, null);
        mMyDialog = new XYinsiDialog(this, 0, 0, view, R.style.mMyUsualDialog, new XYinsiDialog.LeaveMyDialogListener() {
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.textview_ok) {
                    mMyDialog.cancel();
                    closePopupWindow();
                    // The flag is saved before the fetch starts, so later launches skip the
                    // dialog.
                    cunchu_shuju();
                    // 主线程(UI线程)
                    Lhandlerone = GLgetHandler();
                    GLThreadStart();
                } else if (id == R.id.textView_canel) {
                    mMyDialog.cancel();
                    closePopupWindow();
                    finish();
                    // Declining ends the whole process, not just this activity.
                    System.exit(0);
                }
            }
        });
        mMyDialog.setCancelable(false);
        mMyDialog.show();

    }

    public void cunchu_shuju() {
        // 存储 字符串数据
        SharedPreferences sp = getSharedPreferences("SamSarah", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("name", "0");
        // commit writes synchronously, so the flag is on disk before the fetch thread starts.
        editor.commit();
    }

    protected void initPopuptWindow() {

        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // Fades and dims the splash window behind the dialog; closePopupWindow restores only the
        // alpha.
        params.alpha = 0.6f;
        this.getWindow().setAttributes(params);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    private void closePopupWindow() {

        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.alpha = 1.0f;
        this.getWindow().setAttributes(params);

    }

    //主线程(UI线程)
    private Handler GLgetHandler() {
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // A negative what marks the worker's failure path; the app then opens TTabActivity
                // without storing anything.
                if (msg.what < 0) {
                    Intent intent = new Intent(TFirsthActivity.this, TTabActivity.class);
                    startActivity(intent);
                    //结束当前的activity
                    finish();
                } else {
                    if (list != null) {
                        // Fields 3, 2, 0, 7, 8 and 9 of the split result go into TKeys. For
                        // "a,b,0,c,d,e,f,g,h,i", field 2 is "0" and field 7 is "g".
                        TKeys.Tputcsjorgdtstatus(list.get(3));
                        TKeys.Tputthreestatus(list.get(2));
                        TKeys.Tputfirststatus(list.get(0));
                        TKeys.Tputeighturl(list.get(7));
                        TKeys.Tputniceurl(list.get(8));
                        TKeys.Tputtenurl(list.get(9));
                    }

                    //得到的值不为null
                    Intent intent = null;
                    // Field 2 must parse as an integer: 0 opens TTabActivity, any other number
                    // opens HGVaTabActivity, and non-numeric text throws NumberFormatException.
                    if (Integer.parseInt(list.get(2)) == 0) {
                        intent = new Intent(TFirsthActivity.this, TTabActivity.class);
                    } else {
                        intent = new Intent(TFirsthActivity.this, HGVaTabActivity.class);
                    }
                    startActivity(intent);
                    //结束当前的activity
                    finish();
                }
            }
        };
    }

    //新开一个工作现场，在工作现场中进行异步处理，避免ANR
    private void GLThreadStart() {
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    // shichang_value picks which REGEX constant is passed with the page: values 1
                    // to 6 map to REGEX1 to REGEX6, and anything else falls back to REGEX1.
                    if (XCApplicationController.shichang_value==1) {
                        Lgetstr = DDMethod.mhtgetBlogNetDate("http://backend.example/ceshihoutai.html", XCApplicationController.REGEX1);
                    }else if (XCApplicationController.shichang_value==2) {
                        Lgetstr = DDMethod.mhtgetBlogNetDate("http://backend.example/ceshihoutai.html", XCApplicationController.REGEX2);
                    }else if (XCApplicationController.shichang_value==3) {
                        Lgetstr = DDMethod.mhtgetBlogNetDate("http://backend.example/ceshihoutai.html", XCApplicationController.REGEX3);
                    }else if (XCApplicationController.shichang_value==4) {
                        Lgetstr = DDMethod.mhtgetBlogNetDate("http://backend.example/ceshihoutai.html", XCApplicationController.REGEX4);
                    }else if (XCApplicationController.shichang_value==5) {
                        Lgetstr = DDMethod.mhtgetBlogNetDate("http://backend.example/ceshihoutai.html", XCApplicationController.REGEX5);
                    }else if (XCApplicationController.shichang_value==6) {
                        Lgetstr = DDMethod.mhtgetBlogNetDate("http://backend.example/ceshihoutai.html", XCApplicationController.REGEX6);
                    }else {
                        Lgetstr = DDMethod.mhtgetBlogNetDate("http://backend.example/ceshihoutai.html", XCApplicationController.REGEX1);
                    }
                    GLStringSplit(Lgetstr, parameter, ",");
                    // With fewer than eight fields, get(7) throws IndexOutOfBoundsException, which
                    // is caught below and gives what = -1. For example, "a,b" yields two entries
                    // and routes to TTabActivity. Split pieces are never null, so reaching the
                    // test means httpurl is set and what becomes 0.
                    if (list.get(7) != null) {
                        httpurl = list.get(7);
                    }
                    if (httpurl == null) {
                        msg.what = -1;
                    } else {
                        msg.what = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = -1;
                }
                // A message is sent on every path, including exceptions such as a null Lgetstr, so
                // the splash always moves on once the fetch ends.
                Lhandlerone.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Appends each comma-separated piece to list and prints it. String.split drops trailing empty
     * pieces, so "a,b,," adds only two entries. Repeated calls keep appending to the same list.
     */
    public void GLStringSplit(String sourceStr, String[] sourceStrArray, String regex) {
        sourceStrArray = new String[sourceStr.split(regex).length];
        for (String retval : sourceStr.split(regex)) {
            list.add(retval);
            System.out.println(retval);
        }
    }
}
