/*
 * Receives broadcasts but takes no action for any intent, with or without an action.
 */
package com.lenovo.gamecenter.platform.service.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction() == null) {

		}

	}

}
