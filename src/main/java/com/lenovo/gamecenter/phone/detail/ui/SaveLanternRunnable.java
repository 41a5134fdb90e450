/*
 * Serializes detailData.gameLantern to JSON with fastjson and stores it under key_detail_lantern
 * in the private share_preference_gameworld preferences. commit writes synchronously and blocks
 * whichever thread runs this.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

class SaveLanternRunnable implements Runnable {

	final GameDetailActivity activity;
	
	SaveLanternRunnable(GameDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		SharedPreferences preferences = activity.context.getSharedPreferences("share_preference_gameworld", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("key_detail_lantern", JSON.toJSONString(activity.detailData.gameLantern));
		editor.commit();
	}
}
