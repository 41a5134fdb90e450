/*
 * Forwards an asynchronous response to a remote IApiCallback as raw text, with no dev-setting
 * branch. onSuccess casts the result to a String and wraps it in a Result. onFailure wraps the
 * error in a Result. A RemoteException thrown by the callback is printed and swallowed.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class RawResultForwarder implements AsyncResponseHandler{
    final IApiCallback callback;
    final GCApiManager apiManager;

    RawResultForwarder(GCApiManager apiManager, IApiCallback callback) {
        this.apiManager = apiManager;
        this.callback = callback;
    }

    public void handleResult(String responseString) {
        try {
            // The string is delivered unparsed, exactly as received.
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
        // A non-String result throws ClassCastException at this cast.
        String responseString = (String) handlerResult;
        handleResult(responseString);
    }
}
