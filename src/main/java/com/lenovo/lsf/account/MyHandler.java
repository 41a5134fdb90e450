/*
 * Handles the one-key messages on the looper of the thread that created it, which is the main
 * thread, since onCreate creates it. Message 1 marks a timeout and shows an error; message 2
 * copies credentials from its bundle and starts binding.
 */
package com.lenovo.lsf.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lenovo.lsf.util.AnalyticsTracker;

class MyHandler extends Handler {
	final AccountBindingActivity activity;

	MyHandler(AccountBindingActivity a) {
		this.activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: // 超时
			AnalyticsTracker.trackEvent("lenovoid_login",
					"clk_login_onekey_query_sms_timeout", null, 0, null);
			// Once this flag is set, SmsReceiver ignores any result that arrives later.
			activity.isTimeout = true;
			activity.showErrorMessage(activity.getResources().getString(
					PsLoginActivity.getIdentifier(activity, "string",
							"register_time_out")));
			break;
		case 2: // 获取短信内容，开始绑定
			Bundle bundle = msg.getData();
			activity.username = bundle.getString("username");
			activity.password = bundle.getString("password");
			String isPasswordSetStr = bundle.getString("isPasswordSet");
			Log.d("AccountBindingActivity", "username " + activity.username
					+ " password *** isPasswordSet " + isPasswordSetStr);
			
			// The number is saved before binding starts, so it is kept even if the binding then
			// fails.
			LenovoIDSdkInnerDataCatche.setCommenData(activity, "lenovo_phone_number_tag", activity.username);
			
			Log.i("jdoe", "before startBindingusername :" + activity.username + " password :***");
			activity.startBinding(true);
			break;
		}
		super.handleMessage(msg);
	}

}
