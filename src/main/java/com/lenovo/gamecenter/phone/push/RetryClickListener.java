package com.lenovo.gamecenter.phone.push;

import android.view.View;

/**
 * A tap on the error view loads the reminder again; loadPushReminder itself checks the network.
 */
class RetryClickListener implements View.OnClickListener {
	final PushReminderActivity activity;

	RetryClickListener(PushReminderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadPushReminder();
	}
}
