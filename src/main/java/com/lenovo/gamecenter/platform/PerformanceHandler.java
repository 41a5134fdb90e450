/*
 * Relays the getPerformance reply to the caller's IApiCallback, wrapping the raw string or the
 * ResultError in a Result.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class PerformanceHandler implements AsyncResponseHandler {
	final IApiCallback callback;
    final GCApiManager apiManager;
    PerformanceHandler(GCApiManager gcApiManager, IApiCallback callback) {
        apiManager = gcApiManager;
		this.callback = callback;
	}

    /**
     * Unlike WebAppsResponseHandler, nothing is parsed here; a RemoteException from the callback
     * is printed and dropped.
     */
    public void deliverResult(String raw) {
    		try {
            	callback.onSuccess(new Result(raw));
		    } catch (RemoteException e) {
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
	public void onSuccess(Object raw) {
		// deliverResult is public, so code outside the API path can push a string to the same
		// callback.
		deliverResult( (String)raw);
	}

}
