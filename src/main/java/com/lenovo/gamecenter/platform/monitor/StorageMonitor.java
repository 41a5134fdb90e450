package com.lenovo.gamecenter.platform.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

/**
 * Storage card changes for a screen or the service: message 120 when the card is ejected (the
 * screens then ask for another storage), 121 when a card is mounted again.
 */
public class StorageMonitor extends BroadcastReceiver {
	public static final int MSG_STORAGE_EJECTED = 120;
	public static final int MSG_STORAGE_MOUNTED = 121;

	private final Handler mHandler;

	public StorageMonitor(Handler handler) {
		mHandler = handler;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Intent.ACTION_MEDIA_EJECT.equals(action)) {
			mHandler.sendEmptyMessage(MSG_STORAGE_EJECTED);
		} else if (Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
			mHandler.sendEmptyMessage(MSG_STORAGE_MOUNTED);
		}
	}
}
