/*
 * Dispatches messages to the one-key download activity: one code refreshes the selection and
 * another closes the screen. Holding the activity through a weak reference lets it be collected,
 * and messages that arrive after that are dropped.
 */
package com.lenovo.game.phone.introduce;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * @Description 一键下载的handler
 */
final class ActivityHandler2 extends Handler {
	final WeakReference<OneKeyDownloadActivity> activityRef;

	public ActivityHandler2(OneKeyDownloadActivity activity) {
		activityRef = new WeakReference<OneKeyDownloadActivity>(activity);
	}

	@Override
	public void handleMessage(final Message msg) {
		final OneKeyDownloadActivity activity = activityRef.get();
		if (activity != null) {
			switch (msg.what) {
			case 2097152:
				activity.onSelectionChanged();
				break;
			case 2097153:
				activity.finish();
				break;
			default:
				super.handleMessage(msg);
				break;
			}
		}
	}
}
