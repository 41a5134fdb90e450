/*
 * Passes every GameWorld message to the wrapped menu fragment activity's onMessage, with the what
 * code and data bundle left unchanged.
 */
package com.lenovo.gamecenter.phone.activity;

import android.os.Bundle;

import com.lenovo.gamecenter.platform.GameWorld;

class BaseMenuFragmentActivityMessageListener implements GameWorld.MessageListener {
	final BaseMenuFragmentActivity activity;

	BaseMenuFragmentActivityMessageListener(BaseMenuFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMessageReceived(int what, Bundle data) {
		activity.onMessage(what, data);
	}

}
