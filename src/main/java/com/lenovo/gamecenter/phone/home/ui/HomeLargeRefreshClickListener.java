/*
 * Refresh-button listener for HomeLargeActivity: when the network check passes, it posts
 * Integer.MAX_VALUE, which its handler turns into refresh(true), then hides the empty view and
 * shows the loading view. Without network the click does nothing.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.platform.utils.NetworkUtil;

class HomeLargeRefreshClickListener implements View.OnClickListener {
	final HomeLargeActivity activity;

	HomeLargeRefreshClickListener(HomeLargeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Log.d(activity.logTag, "mReFreshButton >> onClick.....");
		if (NetworkUtil.checkNetwork(activity)) {
			activity.handler.sendEmptyMessage(Integer.MAX_VALUE);
			activity.showEmptyView(false, true);
			activity.showLoadingView(true);
		}
	}
}
