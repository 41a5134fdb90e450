/*
 * Keeps a request code and arguments for an alert activity, and once the service manager is ready
 * passes the manager, code and arguments to its onServiceReady.
 */
package com.lenovo.gamecenter.phone.activity;

import com.lenovo.gamecenter.platform.service.ServiceManager;

class BaseAlertActivityServiceCallback implements ServiceManager.Callback {
	final BaseAlertActivity activity;
	final int what;
	final Object[] args;

	BaseAlertActivityServiceCallback(BaseAlertActivity activity, int what, Object[] args) {
		this.activity = activity;
		this.what = what;
		this.args = args;
	}

	@Override
	public void onServiceReady(ServiceManager manager) {
		activity.onServiceReady(manager, what, args);
	}

}
