package com.pelvera.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelvera.engine.NetworkState;
import com.pelvera.util.PBLog;

import java.util.ArrayList;

/**
 * 监听网络变化并通知注册的监听者；新加入的监听者马上收到当前网络状态
 */
public final class ConnectivityMonitor extends BroadcastReceiver {

	private static ConnectivityMonitor instance;

	private final Context context;

	private final ArrayList<ConnectivityListener> listeners = new ArrayList<ConnectivityListener>();

	private ConnectivityMonitor(Context context) {
		this.context = context;
		context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	public static synchronized ConnectivityMonitor getInstance(Context context) {
		if (instance == null) {
			instance = new ConnectivityMonitor(context.getApplicationContext());
		}
		return instance;
	}

	private NetworkInfo activeNetwork() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	public final boolean isWifi() {
		NetworkInfo info = activeNetwork();
		return info != null && info.isConnected() && info.getType() == NetworkState.TYPE_WIFI;
	}

	public final void addListener(ConnectivityListener listener) {
		synchronized (listeners) {
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
		notify(listener);
	}

	private void notify(ConnectivityListener listener) {
		NetworkInfo info = activeNetwork();
		if (info != null && info.isConnected()) {
			listener.onConnectivityChanged(info.getType(), NetworkState.STATUS_CONNECTED);
		} else {
			listener.onConnectivityChanged(NetworkState.TYPE_NONE, NetworkState.STATUS_DISCONNECTED);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		PBLog.d("ConnectivityMonitor", "network changed");
		ArrayList<ConnectivityListener> copy;
		synchronized (listeners) {
			copy = new ArrayList<ConnectivityListener>(listeners);
		}
		for (ConnectivityListener listener : copy) {
			notify(listener);
		}
	}
}
