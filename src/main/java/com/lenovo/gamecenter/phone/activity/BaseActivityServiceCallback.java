/*
 * Holds a request code and its arguments until the service manager reports ready, then hands the
 * manager, code and arguments back to the activity's onServiceReady.
 */
package com.lenovo.gamecenter.phone.activity;

import com.lenovo.gamecenter.platform.service.ServiceManager;

class BaseActivityServiceCallback implements ServiceManager.Callback {
	final BaseActivity activity;
	final int what;
	final Object[] args;

	BaseActivityServiceCallback(BaseActivity activity, int what, Object[] args) {
		this.activity = activity;
		this.what = what;
		this.args = args;
	}

	@Override
	public void onServiceReady(ServiceManager manager) {
		activity.onServiceReady(manager, what, args);
	}

}
