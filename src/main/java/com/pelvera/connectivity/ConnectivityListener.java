package com.pelvera.connectivity;

/**
 * Hears network changes: type is a NetworkState type, status a NetworkState status.
 */
public interface ConnectivityListener {

	void onConnectivityChanged(int type, int status);
}
