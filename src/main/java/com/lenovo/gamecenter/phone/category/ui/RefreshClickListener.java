/*
 * Retry button of CategoryDetailActivity. With a network connection it sends Integer.MAX_VALUE,
 * which DetailHandler treats as a reload from page 0, then hides the empty view and shows the
 * loading view; without a connection a click does nothing.
 */
package com.lenovo.gamecenter.phone.category.ui;

import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.platform.utils.NetworkUtil;

class RefreshClickListener implements View.OnClickListener {
	final CategoryDetailActivity activity;
	
	RefreshClickListener(CategoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Log.d(this.activity.TAG, "mReFreshButton >> onClick.....");
		if (NetworkUtil.checkNetwork(this.activity)) {
			this.activity.handler.sendEmptyMessage(Integer.MAX_VALUE);
			this.activity.setEmptyVisible(false, true);
			this.activity.setLoadingVisible(true);
		}
	}
}
