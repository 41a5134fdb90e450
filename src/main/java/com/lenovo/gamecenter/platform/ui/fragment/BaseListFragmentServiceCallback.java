/*
 * Stores a request id and arguments from BaseListFragment.callAfterReady; when the ServiceManager
 * calls onServiceReady, it returns the manager and those values to the fragment's
 * afterServiceReady.
 */
package com.lenovo.gamecenter.platform.ui.fragment;

import com.lenovo.gamecenter.platform.service.ServiceManager;

class BaseListFragmentServiceCallback implements ServiceManager.Callback {
	final BaseListFragment fragment;
	final int requestId;
	final Object[] args;

	BaseListFragmentServiceCallback(BaseListFragment fragment, int requestId,
			Object[] args) {
		this.fragment=fragment;
		this.requestId=requestId;
		this.args=args;
	}

	@Override
	public void onServiceReady(ServiceManager serviceManager) {
		fragment.afterServiceReady(serviceManager,requestId, args);
	}
}
