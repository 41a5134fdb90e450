/*
 * Publishes an asynchronous response to a remote IApiCallback unchanged, with no parsing or
 * dev-setting check. onSuccess casts the result to a String and wraps it in a Result. onFailure
 * wraps the error in a Result. A RemoteException raised by the callback is printed, not rethrown.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class RawResultPublisher implements AsyncResponseHandler{
    final IApiCallback callback;
    final GCApiManager apiManager;

    RawResultPublisher(GCApiManager apiManager, IApiCallback callback) {
        this.apiManager = apiManager;
        this.callback = callback;
    }

    public void handleResult(String responseString) {
        try {
            // The raw text is wrapped as received, with no parsing.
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
        // A non-String result throws ClassCastException at this point.
        String responseString = (String) handlerResult;
        handleResult(responseString);
    }
}
