/*
 * Adapts GameWorld.MessageListener by forwarding every received code and data bundle, unchanged,
 * to the activity's onMessageReceive.
 */
package com.lenovo.gamecenter.platform.ui.activity;

import android.os.Bundle;

import com.lenovo.gamecenter.platform.GameWorld;

class MessageListenerAdapter implements GameWorld.MessageListener {
	final BaseFragmentActivity activity;

	MessageListenerAdapter(BaseFragmentActivity activity) {
		this.activity = activity;
	}	
	
	@Override
	public void onMessageReceived(int what, Bundle data) {
		activity.onMessageReceive(what, data);
	}

}
