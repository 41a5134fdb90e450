/*
 * Service callback that forwards results to HomeFunActivity's handler as message 1048576: obj is
 * the Result on success and null on failure, so the activity handles both on the handler's thread.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.os.Message;

import com.lenovo.gamecenter.platform.service.aidl.Result;

class HomeFunApiCallback extends com.lenovo.gamecenter.platform.service.aidl.IApiCallback.Stub {
	final HomeFunActivity  activity;

	HomeFunApiCallback(HomeFunActivity  activity) {
		this.activity  = activity;
	}

	@Override
	public void onFailure(Result arg0) {
		Message msg = activity.handler.obtainMessage(1048576);
		msg.obj = null;
		msg.sendToTarget();
	}

	@Override
	public void onSuccess(Result arg0) {
		Message msg = activity.handler.obtainMessage(1048576);
		msg.obj = arg0;
		msg.sendToTarget();
	}

}
