package com.pelvera.engine;

import android.net.ConnectivityManager;

/**
 * Network types and states that ConnectivityMonitor reports to its listeners.
 */
public final class NetworkState {

	private NetworkState() {
	}

	public static final int TYPE_WIFI = ConnectivityManager.TYPE_WIFI;

	/** No network. */
	public static final int TYPE_NONE = -1;

	public static final int STATUS_CONNECTED = 1;

	public static final int STATUS_DISCONNECTED = 0;
}
