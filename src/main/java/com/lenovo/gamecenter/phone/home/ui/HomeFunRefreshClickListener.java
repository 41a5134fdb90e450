/*
 * Refresh-button listener for HomeFunActivity: when the network check passes, it posts
 * Integer.MAX_VALUE, which its handler turns into refresh(true), then hides the empty view and
 * shows loading. With no network the click does nothing.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.platform.utils.NetworkUtil;

class HomeFunRefreshClickListener implements View.OnClickListener {
	final HomeFunActivity  activity;

	HomeFunRefreshClickListener(HomeFunActivity  activity) {
		this.activity  = activity;
	}

	public void onClick(View view) {
		Log.d(activity.logTag, "mReFreshButton >> onClick.....");
		if (NetworkUtil.checkNetwork(activity)) {
			activity.handler.sendEmptyMessage(Integer.MAX_VALUE);
			activity.showEmptyView(false, true);
			activity.toggleLoading(true);
		}
	}
}
