/*
 * Keeps a request code and arguments from creation and, once ServiceManager reports it is ready,
 * passes the manager with those same values to the activity's afterServiceReady.
 */
package com.lenovo.gamecenter.platform.ui.activity;

import com.lenovo.gamecenter.platform.service.ServiceManager;

class ServiceReadyCallback implements ServiceManager.Callback {
	final BaseFragmentActivity activity;
	final int code;
	final Object[] args;

	ServiceReadyCallback(BaseFragmentActivity activity, int code, Object[] args) {
		this.activity = activity;
		this.code = code;
		this.args = args;
	}

	@Override
	public void onServiceReady(ServiceManager manager) {
		activity.afterServiceReady(manager, code, args);
	}
}
