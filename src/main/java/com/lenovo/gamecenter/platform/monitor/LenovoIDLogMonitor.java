/*
 * Turns account status broadcasts, in bare or package-prefixed form, into handler messages: 115
 * when the status extra is 1 (offline) and 114 for any other status.
 */
package com.lenovo.gamecenter.platform.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.lenovo.gamecenter.platform.utils.AppUtil;

public class LenovoIDLogMonitor extends BroadcastReceiver {
	/**
	 * Supplied by the registering code; every message is delivered on that handler's looper
	 * thread.
	 */
	private final Handler mHandler;
	
	public static final String ACTON_PSUH_ID_LOGIN       = "com.lenovo.gameworld.push.login";
	public static final String ACTON_PSUH_ID_LOGOUT      = "com.lenovo.gameworld.push.logout";


	public LenovoIDLogMonitor(Handler handler) {
		mHandler = handler;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		
		//当接收到LenovoID店铺帐号状态的广播消息后 通知相应组件进行处理
		String pkgname2 = AppUtil.getOwnPkgname(context);
		// Same prefixing as in AccountMonitor: this app's own package name followed by
		// ".android.intent.action.LENOVOUSER_STATUS", so both the prefixed and the bare action are
		// matched below.
		final String ACTION_LENOVOUSER_STATUS = pkgname2 + ".android.intent.action.LENOVOUSER_STATUS";
		
		Log.i("sc", "LenovoIDLogMonitor receiver action=" +action) ;
		
		if (action != null && (action.equals("android.intent.action.LENOVOUSER_STATUS") || action.equals(ACTION_LENOVOUSER_STATUS)))
		{
			String status = intent.getStringExtra("status");
			Log.i("sc", "LenovoIDLogMonitor receiver status=" +status) ;
			
			// status 1 means the account went offline
			if ((Integer.valueOf(status)).intValue() == 1) {
				mHandler.sendEmptyMessage(115);
			} else {
				mHandler.sendEmptyMessage(114);
			}
		} 
	}
}
