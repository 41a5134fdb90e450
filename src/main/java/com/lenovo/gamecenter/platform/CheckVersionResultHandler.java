package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

/**
 * Publishes each result to the remote callback; RemoteException on either path is printed and not
 * rethrown.
 */
class CheckVersionResultHandler implements AsyncResponseHandler{
    final IApiCallback callback;
    final GCApiManager apiManager;

    CheckVersionResultHandler(GCApiManager apiManager, IApiCallback callback) {
        this.apiManager = apiManager;
        this.callback = callback;
    }

    public void handleResult(String responseString) {
        try {
            if (ConfigFactory.getConfig().getCurrentDev().equals("ph")) {
                // Parsing with selector 60 happens only when the dev value is "ph"; otherwise the
                // raw string goes out.
                callback.onSuccess(new Result(BaseUtils.parajsondata(apiManager.mcontext, 60, responseString)));
            } else {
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
        // Anything other than a String throws ClassCastException on this cast; null is passed
        // along.
        String responseString = (String) handlerResult;
        handleResult(responseString);
    }
}
