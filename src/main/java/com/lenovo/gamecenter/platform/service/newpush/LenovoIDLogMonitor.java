/*
 * Turns account status broadcasts into push login or logout actions for GCService, which
 * PushService listens for. It accepts both the plain status action and the same action prefixed
 * with the app's own package name.
 */
package com.lenovo.gamecenter.platform.service.newpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lenovo.gamecenter.platform.service.GCService;
import com.lenovo.gamecenter.platform.utils.AppUtil;

public class LenovoIDLogMonitor extends BroadcastReceiver{
	public static final String ACTON_PSUH_ID_LOGIN = "com.lenovo.gameworld.push.login";
	public static final String ACTON_PSUH_ID_LOGOUT = "com.lenovo.gameworld.push.logout";
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// The package-prefixed action name is built on every broadcast, from the running app's
		// package name.
		String ACTION_LENOVOUSER_STATUS = AppUtil.getOwnPkgname(context)
				+ ".android.intent.action.LENOVOUSER_STATUS";

		Log.i("sc", "LenovoIDLogMonitor receiver action=" + action);
		if (null != action
				&& (action.equals("android.intent.action.LENOVOUSER_STATUS") || action
						.equals(ACTION_LENOVOUSER_STATUS))) {
			String status = intent.getStringExtra("status");
			
			Log.i("sc", "LenovoIDLogMonitor receiver status=" + status);
			// The status extra must be a numeric string. A status of 1 starts a logout action, and
			// any other number starts a login action.
			if (Integer.valueOf(status).intValue() == 1) {
				Intent i = new Intent(context, GCService.class);
				i.setAction(ACTON_PSUH_ID_LOGOUT);
				context.startService(i);
			} else {
				Intent i = new Intent(context, GCService.class);
                i.setAction(ACTON_PSUH_ID_LOGIN);
                context.startService(i);
			}

		}		
	}

}
