/*
 * Adapts an asynchronous API result to an IApiCallback. On success the response string goes
 * through BaseUtils.parajsondata with parse type 8 when the configured device is "ph", and is
 * otherwise forwarded raw. Failures are wrapped in a Result and sent to onFailure.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class ParsedResponseHandler8 implements AsyncResponseHandler {
	final GCApiManager manager;
	final IApiCallback callback;

	ParsedResponseHandler8(GCApiManager mng, IApiCallback callback) {
		this.manager = mng;
		this.callback = callback;
	}

	/**
	 * A RemoteException from the callback is printed and swallowed, so it never reaches whoever
	 * called onSuccess.
	 */
	public void handleResponse(String response) {
		try {
			if (ConfigFactory.getConfig().getCurrentDev().equals("ph")) {
				callback.onSuccess(new Result(BaseUtils.parajsondata(
						manager.mcontext, 8, response)));
			} else {
				callback.onSuccess(new Result(response));
			}

		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(ResultError reason) {
		try {
			callback.onFailure(new Result(reason));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSuccess(Object reponse) {
		// The response must be a String, otherwise this cast throws ClassCastException.
		String r = (String) reponse;
		handleResponse(r);
	}
}
