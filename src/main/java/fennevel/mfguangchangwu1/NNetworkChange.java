/*
 * Receives broadcasts and checks whether the mobile or wifi network reports a connection. When
 * neither does, including when neither network info exists, it shows a dialog that cannot be
 * cancelled. The dialog either opens the wireless settings screen or is dismissed, and both
 * buttons finish the activity. The receiving context is cast to Activity, so the receiver only
 * works when registered from an Activity.
 */
package fennevel.mfguangchangwu1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

public class NNetworkChange extends BroadcastReceiver{
	Activity activity;
	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager connectivityManager =(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		//判断3G网络
		NetworkInfo networkInfo=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		//判断wifi 网络
		NetworkInfo wifiinfo=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	    // Any non-Activity context, such as the application context, makes this cast throw
	    // ClassCastException. The stored activity is what both dialog buttons later finish.
	    activity = (Activity) context;
		//有一个类型为空时	
		if (networkInfo==null&&wifiinfo==null) {
			//wifi和3g均为未连接
			setNetworkMethod(context);
		}else if (networkInfo==null&&wifiinfo!=null) {
			//3g 未连接 wifi
			if (wifiinfo.isConnected()) {
			}else {
			//wifi 无连接
				setNetworkMethod(context);
			}
		}else if (networkInfo!=null&&wifiinfo==null) {
			//3 g连接 wifi未连接
			if (networkInfo.isConnected()) {
			}else {
			//3g未连接 wifi无连接 
				setNetworkMethod(context);
			}
		}else {
			//都不为空 下面一步判断
			if (networkInfo.isConnected()==false&&wifiinfo.isConnected()==false) {
				// Reached when both infos exist and neither is connected; across all four
				// branches, the dialog appears whenever no present info reports a connection.
				setNetworkMethod(context);
			}else {
				// When either network is connected, nothing happens.
				if (wifiinfo.isConnected()) {
					
				}else if (networkInfo.isConnected()) {
				
				}
			}
		}
		
	}

	/**
	 * 设置网络
	 * @param context
	 */
	public  void setNetworkMethod(final Context context) {
		AlertDialog.Builder builder=new AlertDialog.Builder(context);
		// With cancelling turned off, the back key cannot dismiss the dialog, so the user must
		// press one of the two buttons.
		builder.setCancelable(false);
		
		builder.setTitle(R.string.title).setMessage(R.string.action_settings)
		.setPositiveButton("设置",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				Intent intent=null;
	        // 判断手机系统的版本 即API大于10 就是3.0或以上版本 
	            if(Build.VERSION.SDK_INT>Build.VERSION_CODES.GINGERBREAD_MR1){
	                intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
	               
	            }else{
	                intent = new Intent();
	                ComponentName component = new ComponentName("com.android.settings","com.android.settings.WirelessSettings");
	                intent.setComponent(component);
	                intent.setAction("android.intent.action.VIEW");
	            }
	            context.startActivity(intent);
					// The current activity finishes right after settings is launched, so returning
					// from settings does not land back on it.
					activity.finish();
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				activity.finish();
			}
		}).show();
	}

}
