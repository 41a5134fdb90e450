/*
 * Binder callback for ConetFragment's data request that posts both outcomes to the fragment's
 * uiHandler, so the result is handled on that handler's thread and not on the binder thread.
 */
package com.lenovo.gamecenter.phone.category.ui;

import android.os.Message;

import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

/**
 * 复写接口中的方法
 *
 */
class ConetApiCallback extends IApiCallback.Stub {

	final ConetFragment fragment;

	ConetApiCallback(ConetFragment conetFragment) {
		this.fragment = conetFragment;
	}

	/**
	 * 通过ui线程把获取结果信息发到到页面上
	 */
	@Override
	public void onSuccess(Result result) {
		Message msg = fragment.uiHandler.obtainMessage(1048576);
		msg.obj = result;
		msg.sendToTarget();
	}

	@Override
	public void onFailure(Result result) {
		Message msg = fragment.uiHandler.obtainMessage(1048576);
		// A failure uses the same message code but a null obj, so handleResult receives null for a
		// failed request.
		msg.obj = null;
		msg.sendToTarget();
	}

}
