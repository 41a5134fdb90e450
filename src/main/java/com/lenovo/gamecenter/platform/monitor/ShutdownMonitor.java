package com.lenovo.gamecenter.platform.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

/**
 * Device shutdown for the service: message 101, the app's exit message.
 */
public class ShutdownMonitor extends BroadcastReceiver {
	public static final int MSG_EXIT = 101;

	private final Handler mHandler;

	public ShutdownMonitor(Handler handler) {
		mHandler = handler;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_SHUTDOWN.equals(intent.getAction())) {
			mHandler.sendEmptyMessage(MSG_EXIT);
		}
	}
}
