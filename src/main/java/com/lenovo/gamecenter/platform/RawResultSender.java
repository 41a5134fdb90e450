/*
 * Sends an asynchronous response to a remote IApiCallback without parsing or a dev-setting check.
 * onSuccess casts the result to a String and wraps it in a Result. onFailure wraps the error in a
 * Result. A RemoteException thrown by the callback is printed, and nothing else is done.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class RawResultSender implements AsyncResponseHandler{
    final IApiCallback callback;
    final GCApiManager apiManager;

    RawResultSender(GCApiManager apiManager, IApiCallback callback) {
        this.apiManager = apiManager;
        this.callback = callback;
    }

    public void handleResult(String responseString) {
        try {
            // The raw string goes straight into the Result.
            callback.onSuccess(new Result(responseString));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(ResultError e) {
        try {
            callback.onFailure(new Result(e));
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object handlerResult) {
        // A non-String result throws ClassCastException before the callback.
        String responseString = (String) handlerResult;
        handleResult(responseString);
    }
}
