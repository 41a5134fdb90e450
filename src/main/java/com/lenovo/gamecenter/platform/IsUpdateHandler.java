/*
 * Forwards the isUpdate reply to an IApiCallback without parsing: success strings and ResultError
 * failures are both wrapped in Result objects.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class IsUpdateHandler implements AsyncResponseHandler {
	final IApiCallback callback;
    final GCApiManager apiManager;

    IsUpdateHandler(GCApiManager gcApiManager, IApiCallback callback) {
        apiManager = gcApiManager;
		this.callback = callback;
	}

    /**
     * Errors from the callback are printed, not rethrown, so the API side never sees them.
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
		// A reply object that is not a String fails at this cast with ClassCastException.
		deliverResult( (String)raw);
	}

}
