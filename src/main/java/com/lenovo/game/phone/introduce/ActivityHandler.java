/*
 * Turns message codes into calls on the guide activity, on the thread that created the handler. It
 * reaches the activity only through a weak reference.
 */
package com.lenovo.game.phone.introduce;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class ActivityHandler extends Handler {

	/**
	 * A weak reference means queued messages do not keep a finished activity alive. Messages
	 * arriving after it is collected are dropped.
	 */
	private final WeakReference<GuideActivity> activityRef;
	
	public ActivityHandler(GuideActivity activity) {
		super();
		activityRef = new WeakReference<GuideActivity>(activity);
	}


	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		GuideActivity activity = activityRef.get();
		if (activity == null)
			return;
		switch (msg.what) {
		case 1008:
			// Code 1008 goes home only while no ad is shown, but 10003 goes home regardless.
			if (activity.adShown) return;
			activity.goHome();
			break;
		case 10001:
			activity.showAd();
			break;
		case 10002:
			Bundle data = msg.getData();
			// A message without a bundle is reported with a null detail.
			activity.reportEvent("AdLoadFailed", (data != null) ? data.getString("failedString") : null);
			break;
		case 10003:
			activity.goHome();
			break;
		case 10004:
			activity.openAdTarget();
			break;
		case 10010:
			activity.updateCountdown();
			break;
		}
	}

}
