package com.lenovo.gamecenter.phone.home.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the advert dialog when the screen goes off, so it is not waiting behind the lock screen.
 */
class ScreenOffReceiver extends BroadcastReceiver {
	final HomeDialogAdvertiseActivity activity;

	ScreenOffReceiver(HomeDialogAdvertiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
