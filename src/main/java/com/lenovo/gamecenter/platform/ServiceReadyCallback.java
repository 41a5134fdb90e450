/*
 * Holds a request code and its arguments until the AIDL service manager is ready, then passes them
 * along with the manager to world.afterServiceReady.
 */
package com.lenovo.gamecenter.platform;

import com.lenovo.gamecenter.platform.service.ServiceManager;

/**
 * AIDL Service连接成功后回调，立即执行
 */
class ServiceReadyCallback implements ServiceManager.Callback {
	final GameWorld world;
	final int what;
	final Object[] args;

	ServiceReadyCallback(GameWorld world, int what, Object[] objs) {
		this.world = world;
		this.what = what;
		args = objs;
	}

	@Override
	public void onServiceReady(ServiceManager manager) {
		world.afterServiceReady(manager, what, args);
	}

}
