/*
 * Forwards the reply of one asynchronous request to an IApiCallback without parsing or compressing
 * it, and wraps any error in a Result for onFailure.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class PassThroughResultHandler2 implements AsyncResponseHandler {
    PassThroughResultHandler2(GCApiManager manager, IApiCallback callback)
    {
        this.manager = manager;
        this.callback = callback;
    }

    public void deliverResult(String s)
    {
		try {
			// The text goes into the Result exactly as received, and there is no device config
			// check on this path.
			callback.onSuccess(new Result(s));
		} catch (RemoteException e) {
			// A RemoteException from the cross-process callback is printed only.
			e.printStackTrace();
		}
    }

    @Override
    public void onFailure(ResultError resultError)
    {
		try {
			callback.onFailure(new Result(resultError));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
    }

    @Override
    public void onSuccess(Object obj)
    {
        // The cast requires a String or null; other types throw ClassCastException.
        deliverResult((String)obj);
    }

    final GCApiManager manager;
    final IApiCallback callback;
}
