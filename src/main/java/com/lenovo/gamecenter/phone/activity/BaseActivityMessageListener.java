/*
 * Forwards each message received from GameWorld to the wrapped activity's onMessage, passing the
 * what code and data bundle unchanged.
 */
package com.lenovo.gamecenter.phone.activity;

import android.os.Bundle;

import com.lenovo.gamecenter.platform.GameWorld;

class BaseActivityMessageListener implements GameWorld.MessageListener {
	final BaseActivity activity;

	BaseActivityMessageListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMessageReceived(int what, Bundle data) {
		activity.onMessage(what, data);
	}

}
