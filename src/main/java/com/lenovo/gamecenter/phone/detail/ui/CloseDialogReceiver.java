package com.lenovo.gamecenter.phone.detail.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;

/**
 * Leaves fullscreen video when the system closes its dialogs (the home or recent-apps key), so the
 * page comes back in portrait with the player inline.
 */
class CloseDialogReceiver extends BroadcastReceiver {
	final DetailVideoWebViewActivity activity;

	CloseDialogReceiver(DetailVideoWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
			Log.i("fixbug", "close system dialogs, reason=" + intent.getStringExtra("reason"));
			if (activity.customView != null && activity.chromeClient != null) {
				activity.chromeClient.onHideCustomView();
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		}
	}
}
