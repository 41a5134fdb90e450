package com.lenovo.gamecenter.phone.push;

/**
 * Told on every touch of a row of the push GameListAdapter.
 */
interface RefreshCallback {
	void onRefreshed();
}
