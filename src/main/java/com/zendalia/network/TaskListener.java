package com.zendalia.network;

import org.apache.http.HttpResponse;

/**
 * Receives the outcome of a NetTask on the thread that ran it.
 */
public interface TaskListener {
	/** A 2xx response. */
	void onDataReceived(HttpResponse response);

	/** Any other HTTP status. */
	void onErrorReceived(HttpResponse response);

	/** No network, or the connection failed before a response came. */
	void onNetworkError();
}
