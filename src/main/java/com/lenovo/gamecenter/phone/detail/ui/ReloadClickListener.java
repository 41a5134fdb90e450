/*
 * Calls loadDetailData(false) when the view is clicked, but only if NetworkUtil reports a network.
 * With no network, the click does nothing.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.view.View;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;

class ReloadClickListener implements View.OnClickListener {
	
	final GameDetailActivity activity;
	
	ReloadClickListener(GameDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (NetworkUtil.checkNetwork(GameWorld.getApplication().getApplicationContext())) {
			activity.loadDetailData(false);
		}
	}
}
