/*
 * Carries a request id and arguments from BaseFragment.callAfterReady to the ServiceManager; when
 * onServiceReady fires, it hands the manager and the saved values back to the fragment's
 * afterServiceReady.
 */
package com.lenovo.gamecenter.platform.ui.fragment;

import com.lenovo.gamecenter.platform.service.ServiceManager;

class BaseFragmentServiceCallback implements ServiceManager.Callback {
	final BaseFragment fragment;
	final int requestId;
	final Object[] args;

	BaseFragmentServiceCallback(BaseFragment fragment, int requestId,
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
