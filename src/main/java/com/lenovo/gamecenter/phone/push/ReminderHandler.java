package com.lenovo.gamecenter.phone.push;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lenovo.gamecenter.platform.parsejson.model.push.PushReminderData;

import java.lang.ref.WeakReference;

/**
 * Main-thread side of PushReminderActivity: shows the reminder data when it arrives, the error view
 * when the request failed, and refreshes the game rows when a package's download or install state
 * changes. Messages after the activity is gone are dropped.
 */
final class ReminderHandler extends Handler {
	static final int MSG_REMINDER_DATA = 0x7fff0083;

	final WeakReference<PushReminderActivity> activityRef;

	ReminderHandler(PushReminderActivity activity, PushReminderActivity activity2) {
		activityRef = new WeakReference<PushReminderActivity>(activity2);
	}

	@Override
	public void handleMessage(Message msg) {
		PushReminderActivity act = activityRef.get();
		if (act == null) {
			return;
		}
		if (msg.what == MSG_REMINDER_DATA) {
			act.setLoadingVisible(false);
			PushReminderData data = (PushReminderData) msg.obj;
			if (data == null) {
				act.setErrorViewVisible(true);
			} else {
				act.reminderData = data;
			}
			act.onReminderData(data);
			return;
		}
		Bundle data = msg.getData();
		String packageName = data == null ? null : data.getString("key_package_name");
		if (packageName != null) {
			act.refreshWidgets(packageName);
		}
	}
}
