package com.lenovo.lsf.account;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.lenovo.lps.reaper.sdk.params.EventParams;
import com.lenovo.lsf.util.AnalyticsTracker;

/**
 * One-key binding worker of AccountBindingActivity: sends the server's text by SMS, then asks the
 * server once a second for the account it made until the answer or the timeout (message 1) comes;
 * the account then goes to the screen as message 2 ("username", "password", "isPasswordSet").
 */
class OneKeyBindingThread extends Thread {
	private final AccountBindingActivity activity;

	OneKeyBindingThread(AccountBindingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.oneKeyInfo = ToolUtil.getOneKeyRegisterDataNew(activity.getApplicationContext());
			if (activity.oneKeyInfo.getSendBody().equals("") || activity.oneKeyInfo.getNumberSendList().size() <= 0) {
				AnalyticsTracker.trackEvent("lenovoid_login", "clk_login_onekey_r_f", null, -1, new EventParams());
				fail(activity.oneKeyInfo.getErrorMessage());
				return;
			}
			activity.registSMSReceiver();
			ToolUtil.sendMessage(activity, activity.oneKeyInfo.getSendBody(), activity.oneKeyInfo.getNumberSendList());
			activity.isTimeout = false;
			activity.myHandler.sendEmptyMessageDelayed(1, 90000L);
			while (!activity.isTimeout && !activity.mDeadFlag) {
				sleep(1000L);
				String result = ToolUtil.getOneKeyRegisterResultNew(activity.getApplicationContext(),
						activity.oneKeyInfo.getQueryMessage());
				if (result.startsWith("USS-0")) {
					if ("USS-0-1".equals(result)) {
						continue;
					}
					activity.myHandler.removeMessages(1);
					fail(result);
					return;
				}
				String[] parts = result.split(":");
				int status = Integer.parseInt(parts[2]);
				if (status == -1) {
					continue;
				}
				activity.myHandler.removeMessages(1);
				if (status == -2) {
					fail("USS-0200");
					return;
				}
				Message msg = activity.myHandler.obtainMessage(2);
				Bundle bundle = new Bundle();
				bundle.putString("username", parts[0]);
				bundle.putString("password", activity.oneKeyInfo.getPassword());
				activity.isPasswordSet = !"0".equals(parts[3]);
				bundle.putString("isPasswordSet", String.valueOf(activity.isPasswordSet));
				msg.setData(bundle);
				activity.myHandler.sendMessage(msg);
				return;
			}
		} catch (Exception e) {
			Log.w("OneKeyBindingThread", e);
			activity.myHandler.removeMessages(1);
			fail("USS-0200");
		} finally {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					activity.unRegistSMSReceiver();
					if (activity.progressDialog != null) {
						activity.progressDialog.dismiss();
					}
				}
			});
		}
	}

	private void fail(final String code) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (!activity.mDeadFlag) {
					activity.showErrorMessage(PsErrorInfo.getErrorString(activity,
							code == null || code.length() < 5 ? "200" : code.substring(5)));
				}
			}
		});
	}
}
