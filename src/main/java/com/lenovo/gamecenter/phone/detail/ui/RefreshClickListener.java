/*
 * Retries loading a game's gifts when the refresh button is clicked. It starts the load, hides the
 * empty view and shows the loading indicator only when a network is available; otherwise the click
 * does nothing.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.platform.utils.NetworkUtil;

class RefreshClickListener implements View.OnClickListener {

	final GameGiftsActivity activity;
	
	RefreshClickListener(GameGiftsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Log.d(activity.logTag, "mReFreshButton >> onClick.....");
		
		if(NetworkUtil.checkNetwork(activity)){
			
			activity.loadGifts();
			activity.showEmptyView(false, true);
			activity.setLoadingVisible(true);
		}
	}
}
