/*
 * Handles taps on the empty view. With a network, it shows the loading view, hides the empty view
 * and queues request code 100 again. When the check finds no network, the tap does nothing and the
 * empty view stays.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;

class RetryClickListener implements OnClickListener {
	
	final HotWordFragment fragment;
	
	RetryClickListener(HotWordFragment _hotWordFragment){
		fragment = _hotWordFragment;
	}
	
	@Override
	public void onClick(View v) {
		Context context = GameWorld.getApplication().getApplicationContext();
		//判断网络
		if(NetworkUtil.checkNetwork(context)){
			fragment.setLoadingViewVisible(true);
			fragment.setEmptyViewVisible(false);
			fragment.callAfterReady(100);
		}
	}
}
