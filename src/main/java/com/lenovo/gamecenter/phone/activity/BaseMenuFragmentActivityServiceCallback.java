/*
 * Stores a request code and arguments for a menu fragment activity, and when the service manager
 * becomes ready calls its onServiceReady with the manager, code and arguments.
 */
package com.lenovo.gamecenter.phone.activity;

import com.lenovo.gamecenter.platform.service.ServiceManager;

class BaseMenuFragmentActivityServiceCallback implements ServiceManager.Callback {
	final BaseMenuFragmentActivity activity;
	final int what;
	final Object[] args;

	BaseMenuFragmentActivityServiceCallback(BaseMenuFragmentActivity activity, int what, Object[] args) {
		this.activity = activity;
		this.what = what;
		this.args = args;
	}

	@Override
	public void onServiceReady(ServiceManager manager) {
		activity.onServiceReady(manager, what, args);
	}

}
