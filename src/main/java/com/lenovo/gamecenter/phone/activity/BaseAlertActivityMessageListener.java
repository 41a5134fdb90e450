/*
 * Forwards each GameWorld message to the wrapped alert activity's onMessage, passing the what code
 * and data bundle through unchanged.
 */
package com.lenovo.gamecenter.phone.activity;

import android.os.Bundle;

import com.lenovo.gamecenter.platform.GameWorld;

class BaseAlertActivityMessageListener implements GameWorld.MessageListener {
	final BaseAlertActivity activity;

	BaseAlertActivityMessageListener(BaseAlertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMessageReceived(int what, Bundle data) {
		activity.onMessage(what, data);
	}

}
