/*
 * Bridges an AsyncResponseHandler to an AIDL IApiCallback for the client-config request, with no
 * change to the JSON body.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;
import android.util.Log;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

/**
 * Forwards the client config response, or the error, to the remote callback.
 */
class ClientConfigResultHandler implements AsyncResponseHandler {
	 final IApiCallback	 callback;
	 final GCApiManager manager;

	ClientConfigResultHandler(GCApiManager m, IApiCallback callback) {
		super();
		this.manager = m;
		this.callback = callback;
	}

    public void notifySuccess(String resultJson) {
        try {
            callback.onSuccess(new Result(resultJson));
        } catch (RemoteException e) {
            // Delivery errors are logged under the "gw" tag and then dropped.
            Log.w("gw", "getClientConfig", e);
        }
    }

    @Override
    public void onFailure(ResultError error) {
        try {
            callback.onFailure(new Result(error));
        } catch (RemoteException e) {
            Log.w("gw", "getClientConfig", e);
        }
    }

    @Override
    public void onSuccess(Object content) {
        // The payload must be a String or null; any other type fails the cast with
        // ClassCastException before the callback is reached.
        notifySuccess((String) content);
    }
}
