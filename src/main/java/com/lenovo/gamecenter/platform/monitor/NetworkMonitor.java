package com.lenovo.gamecenter.platform.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

/**
 * Connectivity changes for a screen or the service: message 122 when no network is connected,
 * 123 when one is.
 */
public class NetworkMonitor extends BroadcastReceiver {
	public static final int MSG_NETWORK_LOST = 122;
	public static final int MSG_NETWORK_AVAILABLE = 123;

	private final Handler mHandler;

	public NetworkMonitor(Handler handler) {
		mHandler = handler;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			return;
		}
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		boolean connected = info != null && info.isConnected()
				&& !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
		mHandler.sendEmptyMessage(connected ? MSG_NETWORK_AVAILABLE : MSG_NETWORK_LOST);
	}
}
