/*
 * Passes an asynchronous response to a remote IApiCallback. onSuccess casts the result to a String
 * and calls handleResult, which parses the text with BaseUtils only under the "ph" dev setting.
 * onFailure wraps the error in a Result. RemoteExceptions thrown by the callback are printed and
 * dropped.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class PhJsonResultPasser implements AsyncResponseHandler{
    final IApiCallback callback;
    final GCApiManager apiManager;

    PhJsonResultPasser(GCApiManager apiManager, IApiCallback callback) {
        this.apiManager = apiManager;
        this.callback = callback;
    }

    public void handleResult(String responseString) {
        try {
            // For "ph", parajsondata receives the argument 27, and the parsed value is delivered.
            if (ConfigFactory.getConfig().getCurrentDev().equals("ph")) {
                callback.onSuccess(new Result(BaseUtils.parajsondata(apiManager.mcontext, 27, responseString)));
            } else {
                // Any other dev receives the raw response string.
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
