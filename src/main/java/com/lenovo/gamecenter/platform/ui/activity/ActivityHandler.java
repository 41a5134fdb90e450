/*
 * Handles messages for a BaseFragmentActivity, holding it through a weak reference so queued
 * messages do not keep it alive; once the activity has been collected, every message is dropped.
 */
package com.lenovo.gamecenter.platform.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lenovo.gamecenter.platform.Settings;

import java.lang.ref.WeakReference;

final class ActivityHandler extends Handler {
	private final WeakReference<BaseFragmentActivity> activityRef;

	public ActivityHandler(BaseFragmentActivity activity) {
		activityRef = new WeakReference<BaseFragmentActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		BaseFragmentActivity activity = activityRef.get();
		if (activity != null) {
			switch (msg.what) {
			case 101:
				Intent intent = new Intent();
				intent.setAction("com.lenovo.gameworld.ACTION_EXIT");
				activity.sendBroadcast(intent);
				break;

			case 120:
				activity.showStorageDialog();
				break;

			case 122:
				Log.d("gw", "BaseFragmentActivity >> Settings : " +
						Settings.NET_DIALOG_SHOW);
				// Code 122 shows the network dialog only while the static Settings flag is true;
				// otherwise it only logs the flag.
				if (Settings.NET_DIALOG_SHOW) {
					activity.showNetworkDialog();
				}
				break;

			// Codes other than 101, 120 and 122 go to the base Handler.
			default:
				super.handleMessage(msg);
				break;
			}
		}
	}
}
