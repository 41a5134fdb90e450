/*
 * Runs on the UI thread after a failed query, swapping the loading indicator for the empty view,
 * which offers retry.
 */
package com.lenovo.gamecenter.phone.search.ui;

class HotWordFailureTask  implements Runnable {
	
	final HotWordCallback callback;
	
	HotWordFailureTask(HotWordCallback _callback) {
		callback = _callback;
	}

	@Override
	public void run() {
		callback.fragment.setEmptyViewVisible(true);
		callback.fragment.setLoadingViewVisible(false);
	}
}
