package com.lenovo.gamecenter.platform.service;

/**
 * Called once the registry is usable, either immediately or from onServiceConnected.
 */
public interface ServiceManager$Callback {
	public void onServiceReady(ServiceManager sm);
}
