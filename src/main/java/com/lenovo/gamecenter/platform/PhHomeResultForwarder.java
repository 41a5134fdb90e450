/*
 * Turns an asynchronous response for home data into calls on a remote IApiCallback. onSuccess
 * casts the result to a String and passes it to handleResult, which picks a parser from the
 * current dev setting. onFailure wraps the error in a Result. A RemoteException thrown by the
 * callback is only printed, so the caller hears nothing further.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.gamecenter.platform.utils.ApiResultUtils;

class PhHomeResultForwarder implements AsyncResponseHandler{
    final IApiCallback callback;
    final GCApiManager apiManager;

    PhHomeResultForwarder(GCApiManager apiManager, IApiCallback callback) {
        this.apiManager = apiManager;
        this.callback = callback;
    }

    public void handleResult(String responseString) {
        try {
            // When the current dev is "ph", BaseUtils.parajsondata parses the response with the
            // argument 1 and the parsed value goes straight to the callback.
            if (ConfigFactory.getConfig().getCurrentDev().equals("ph")) {
                callback.onSuccess(new Result(BaseUtils.parajsondata(apiManager.mcontext, 1, responseString)));
            } else {
                // On the other branch, ApiResultUtils is handed the callback itself, so this class
                // makes no onSuccess call here.
                ApiResultUtils.getInstance(apiManager.mcontext).parseHomeData(responseString, callback);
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
        // A result that is not a String throws ClassCastException here, before the callback is
        // reached.
        String responseString = (String) handlerResult;
        handleResult(responseString);
    }
}
