/*
 * Forwards a response string or error unchanged to a remote IApiCallback, each wrapped in a
 * Result; onSuccess only casts the payload and delegates to notifySuccess.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class PassThroughResultHandler implements AsyncResponseHandler {
	 final IApiCallback	 callback;
	 final GCApiManager manager;

	PassThroughResultHandler(GCApiManager m, IApiCallback callback) {
		super();
		this.manager = m;
		this.callback = callback;
	}

    public void notifySuccess(String resultJson) {
        try {
            callback.onSuccess(new Result(resultJson));
        } catch (RemoteException e) {
            // If the remote side cannot receive the result, the RemoteException is printed and the
            // result is dropped.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(ResultError error) {
        try {
            callback.onFailure(new Result(error));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object content) {
        // The payload must be a String or null; any other type throws ClassCastException before
        // the callback is reached.
        notifySuccess((String) content);
    }
}
