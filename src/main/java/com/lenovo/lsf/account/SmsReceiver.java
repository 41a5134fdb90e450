package com.lenovo.lsf.account;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Told when the one-key sign-in text went out ("SMS_SEND_ACTIOIN"); a text that could not be sent
 * is logged, the server query then runs into its timeout.
 */
class SmsReceiver extends BroadcastReceiver {
	private final Context context;

	SmsReceiver(Context context) {
		this.context = context;
	}

	@Override
	public void onReceive(Context c, Intent intent) {
		if (getResultCode() != Activity.RESULT_OK) {
			Log.w("SmsReceiver", "one-key text not sent: " + getResultCode() + " " + context.getPackageName());
		}
	}
}
