/*
 * Returns an asynchronous response to a remote IApiCallback. onSuccess casts the result to a
 * String and calls handleResult, which parses through BaseUtils only when the dev setting is "ph".
 * onFailure wraps the error in a Result. Callback RemoteExceptions are printed and swallowed.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class PhJsonResultReturner implements AsyncResponseHandler{
    final IApiCallback callback;
    final GCApiManager apiManager;

    PhJsonResultReturner(GCApiManager apiManager, IApiCallback callback) {
        this.apiManager = apiManager;
        this.callback = callback;
    }

    public void handleResult(String responseString) {
        try {
            // For "ph", parajsondata is called with the argument 26, and its return value becomes
            // the Result.
            if (ConfigFactory.getConfig().getCurrentDev().equals("ph")) {
                callback.onSuccess(new Result(BaseUtils.parajsondata(apiManager.mcontext, 26, responseString)));
            } else {
                // Any other dev gets the raw string.
                callback.onSuccess(new Result(responseString));
            }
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
        // A non-String result throws ClassCastException here.
        String responseString = (String) handlerResult;
        handleResult(responseString);
    }
}
