/*
 * On any broadcast it empties both category lists, passes 2 to callAfterReady and refreshes the
 * adapter, so the old titles disappear before new data arrives.
 */
package com.lenovo.gamecenter.phone.category.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 接收广播之后清空并重新加载分类标题
 * 
 */
class TitleChangeReceiver extends BroadcastReceiver {

	final TitleFragment fragment;

	TitleChangeReceiver(TitleFragment titleFragment) {
		this.fragment = titleFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		fragment.categoryNames.clear();
		fragment.categoryCodes.clear();
		fragment.callAfterReady(2);
		fragment.categoryAdapter.notifyDataSetChanged();
		Log.i(TitleFragment.logTag, "onReceive");
	}

}
