/*
 * Wraps the raw response string, or a ResultError, in a Result and sends it to a remote
 * IApiCallback without any parsing or device check.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class RawResultHandler implements AsyncResponseHandler {
	 final IApiCallback	 callback;
	 final GCApiManager manager;

	RawResultHandler(GCApiManager m,IApiCallback callback) {
		super();
		this.manager = m;
		this.callback = callback;
	}

    public void notifySuccess(String resultJson) {
        try {
            callback.onSuccess(new Result(resultJson));
        } catch (RemoteException e) {
            // A RemoteException is printed and the undelivered result is discarded.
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
