/*
 * On a CHANGE_ADDRESS broadcast, points every global server URL in Settings at the address carried
 * in the intent, saves that address on a fresh background thread, shows a toast naming the target,
 * and relaunches the app's launcher activity. AddressSaveTask reads mHandlerThread to quit it
 * after saving, so the field is set before the task is posted.
 */
package com.lenovo.gamecenter.platform.monitor;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lenovo.gamecenter.platform.Settings;

import java.util.List;

public class ChangeAddressMonitor extends BroadcastReceiver {
    
	private Handler mHandler;
	/**
	 * Package-private so AddressSaveTask can quit it; each matching broadcast replaces it with a
	 * new thread.
	 */
	HandlerThread mHandlerThread;
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent != null) {
			String action = intent.getAction();
			if(TextUtils.isEmpty(action)) {
				return;
			}

			if("com.lenovo.gamecenter.CHANGE_ADDRESS".equals(action)) {
				mHandlerThread = new HandlerThread("ChageAddress");
				mHandlerThread.start();
				mHandler = new Handler(mHandlerThread.getLooper());
				
				String address = intent.getStringExtra("address");
				String name = intent.getStringExtra("name");
				
				Log.d("gw", "ChangeAddressMonitor >> address : " + address);
				Settings.GW_SERVER_ADDRESS = address;
				Settings.GW_SERVER = Settings.GW_SERVER_ADDRESS + "/business";
				Log.d("gw", "ChangeAddressMonitor >> Settings.GW_SERVER : " + Settings.GW_SERVER);
				Settings.GW_SERVER_IMG = Settings.GW_SERVER_ADDRESS ;
				Settings.GW_SERVER_IMG_ICON_TITLE = Settings.GW_SERVER_ADDRESS +"/gw/img/tag";
				Settings.GW_SERVER_PUSH_ICON_TITLE = Settings.GW_SERVER_ADDRESS +"/gw/upload/message";
				
				Toast.makeText(context, "进入" + name, Toast.LENGTH_SHORT).show();
				mHandler.post(new AddressSaveTask(this,context, address));

				// relaunch the app's launcher activity
				PackageManager packageManager = context.getPackageManager();
				Intent launcherIntent = new Intent("android.intent.action.MAIN");
				launcherIntent.addCategory("android.intent.category.LAUNCHER");
				launcherIntent.setPackage(context.getPackageName());
				// The first launcher activity of this package is used; if none resolves or it has
				// no name, the address is still changed but nothing is relaunched.
				List main = packageManager.queryIntentActivities(launcherIntent, 0);
				if ((main != null) && (main.size() > 0)) {
					ResolveInfo resolveinfo = (ResolveInfo) main.get(0);
					if ((resolveinfo.activityInfo == null)|| (resolveinfo.activityInfo.name == null)) {
						return;
					}
					Log.d("change", "ri.activityInfo.name   : "+ resolveinfo.activityInfo.name);
					Intent activity = new Intent("android.intent.action.MAIN");
					activity.addCategory("android.intent.category.LAUNCHER");
					activity.setComponent(new ComponentName(context.getPackageName(),(((ResolveInfo) (main.get(0))).activityInfo).name));
					// NEW_TASK is needed because the receiver's context is not an activity.
					activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
					context.startActivity(activity);
				}
			}
		}
	}
		
}
