/*
 * Receiver that passes every broadcast intent it receives straight to the service's doStartIntent,
 * on the thread that delivers the broadcast.
 */
package com.lenovo.gamecenter.platform.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StartIntentReceiver extends BroadcastReceiver {
	final GCService service;

	StartIntentReceiver(GCService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		service.doStartIntent(intent);
	}
}
