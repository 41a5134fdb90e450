/*
 * Sends an asynchronous response to a remote IApiCallback. onSuccess casts the result to a String
 * and calls handleResult, which parses through BaseUtils when the dev setting is "ph". onFailure
 * wraps the error in a Result. A RemoteException from the callback is printed, not propagated.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class PhJsonResultSender implements AsyncResponseHandler{
    final IApiCallback callback;
    final GCApiManager apiManager;

    PhJsonResultSender(GCApiManager apiManager, IApiCallback callback) {
        this.apiManager = apiManager;
        this.callback = callback;
    }

    public void handleResult(String responseString) {
        try {
            // On "ph", parajsondata runs with the argument 62, and the parsed value is delivered.
            if (ConfigFactory.getConfig().getCurrentDev().equals("ph")) {
                callback.onSuccess(new Result(BaseUtils.parajsondata(apiManager.mcontext, 62, responseString)));
            } else {
                // Other dev values get the response text unparsed.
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
        // A non-String result throws ClassCastException before delivery.
        String responseString = (String) handlerResult;
        handleResult(responseString);
    }
}
