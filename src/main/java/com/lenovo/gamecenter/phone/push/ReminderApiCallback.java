package com.lenovo.gamecenter.phone.push;

import android.os.Message;

import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

/**
 * Parses the reminder request's JSON (request 83) and hands the PushReminderData to the activity's
 * handler, because binder callbacks run off the main thread. A failure sends a null obj.
 */
class ReminderApiCallback extends IApiCallback.Stub {
	final PushReminderActivity activity;

	ReminderApiCallback(PushReminderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Result result) {
		Message msg = activity.messageHandler.obtainMessage(ReminderHandler.MSG_REMINDER_DATA);
		String json = result.getResult();
		msg.obj = json == null ? null : BaseUtils.parajsondata(activity, 83, json);
		msg.sendToTarget();
	}

	@Override
	public void onFailure(Result result) {
		Message msg = activity.messageHandler.obtainMessage(ReminderHandler.MSG_REMINDER_DATA);
		msg.obj = null;
		msg.sendToTarget();
	}
}
