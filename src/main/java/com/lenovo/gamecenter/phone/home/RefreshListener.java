/*
 * Declares a single no-argument callback for requesting a refresh.
 */
package com.lenovo.gamecenter.phone.home;

public interface RefreshListener {
	public void onRefresh();
}
