/*
 * Click handler for the refresh button: when the network check passes it shows loading, updates
 * the empty view and broadcasts an intent with ConetFragment.actionName; without a network the
 * click does nothing.
 */
package com.lenovo.gamecenter.phone.category.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.platform.utils.NetworkUtil;

/**
 * 控制点击刷新按钮的监听事件类
 * 
 */
class RefreshClickListener2 implements View.OnClickListener {
	final ConetFragment fragment;

	RefreshClickListener2(ConetFragment conetFragment) {
		this.fragment = conetFragment;
	}

	@Override
	public void onClick(View v) {
		Log.d(fragment.tag, "mReFreshButton >> onClick.....");

		if (NetworkUtil.checkNetwork(fragment.getActivity())) {
			// This posts code 1048577, which ConetHandler turns into another
			// setLoadingVisible(true) on a later loop pass.
			fragment.uiHandler.sendEmptyMessage(1048577);

			fragment.updateEmptyView(false, true);

			fragment.setLoadingVisible(true);
			Intent intent = new Intent(ConetFragment.actionName);
			fragment.getActivity().sendBroadcast(intent);
			Log.i("lizg", "PKN=" + ConetFragment.actionName);
		}

	}
}
