/*
 * Service callback that posts a successful Result to HomeLargeActivity's handler as message
 * 1048576, which passes it to onDataReceived. On failure no message is sent, so the activity gets
 * nothing for that request.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.os.Message;
import android.util.Log;

import com.lenovo.gamecenter.platform.service.aidl.Result;

class HomeLargeApiCallback extends com.lenovo.gamecenter.platform.service.aidl.IApiCallback.Stub {
	final HomeLargeActivity activity;

	HomeLargeApiCallback(HomeLargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Result arg0) {
	}

	@Override
	public void onSuccess(Result arg0) {
		Log.d(activity.logTag, "onSuccess >> .........................");
		Message msg = activity.handler
				.obtainMessage(1048576);
		Log.d(activity.logTag, "onSuccess >> ................MSG_REFRESH.........");
		msg.obj = arg0;
		msg.sendToTarget();
	}

}
