/*
 * Passes a response string or error straight through to a remote IApiCallback, wrapping each in a
 * Result; onSuccess only casts the payload and delegates to notifySuccess.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class ForwardResultHandler implements AsyncResponseHandler {
	 final IApiCallback	 callback;
	 final GCApiManager manager;

	ForwardResultHandler(GCApiManager m,IApiCallback callback) {
		super();
		this.manager = m;
		this.callback = callback;
	}

    public void notifySuccess(String resultJson) {
        try {
            callback.onSuccess(new Result(resultJson));
        } catch (RemoteException e) {
            // A RemoteException here means the remote side could not receive the result; it is
            // printed, not retried and not rethrown.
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
        notifySuccess((String) content);
    }
}
