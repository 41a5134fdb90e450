/*
 * Notifies a remote IApiCallback of an asynchronous response without any parsing or dev-setting
 * check. onSuccess casts the result to a String and wraps it in a Result. onFailure wraps the
 * error in a Result. A RemoteException from the callback is only printed.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class RawResultNotifier implements AsyncResponseHandler{
    final IApiCallback callback;
    final GCApiManager apiManager;

    RawResultNotifier(GCApiManager apiManager, IApiCallback callback) {
        this.apiManager = apiManager;
        this.callback = callback;
    }

    public void handleResult(String responseString) {
        try {
            // The response text is wrapped directly, with no transformation.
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
        // A non-String result throws ClassCastException before the callback runs.
        String responseString = (String) handlerResult;
        handleResult(responseString);
    }
}
