/*
 * Dispatches an asynchronous response to a remote IApiCallback without parsing it or checking the
 * dev setting. onSuccess casts the result to a String and wraps it in a Result. onFailure wraps
 * the error in a Result. A RemoteException from the callback is printed only.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class RawResultDispatcher implements AsyncResponseHandler{
    final IApiCallback callback;
    final GCApiManager apiManager;

    RawResultDispatcher(GCApiManager apiManager, IApiCallback callback) {
        this.apiManager = apiManager;
        this.callback = callback;
    }

    public void handleResult(String responseString) {
        try {
            // The raw string goes into the Result untouched, whatever its content.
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
        // A result that is not a String throws ClassCastException here.
        String responseString = (String) handlerResult;
        handleResult(responseString);
    }
}
