package com.lenovo.gamecenter.platform.service;

/**
 * Notified each time the remote GCService registry connects or disconnects.
 */
public interface ServiceManager$ServiceCallback {

	public void onServiceConnected();

	public void onServiceDisconnected();

}
