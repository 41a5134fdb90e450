/*
 * Forwards an asynchronous response to a remote IApiCallback, choosing the parse argument from a
 * result type fixed at construction. onSuccess casts the result to a String and calls
 * handleResult. onFailure wraps the error in a Result. A RemoteException from the callback is
 * printed and dropped.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class PhTypedResultForwarder implements AsyncResponseHandler{
    final IApiCallback callback;
    final GCApiManager apiManager;
    /**
     * Only the value 0 is tested; every other value takes the same branch.
     */
    final int resultType;

    PhTypedResultForwarder(GCApiManager apiManager, int resultType, IApiCallback callback) {
        this.apiManager = apiManager;
        this.resultType = resultType;
        this.callback = callback;
    }

    public void handleResult(String responseString) {
        try {
            if (ConfigFactory.getConfig().getCurrentDev().equals("ph")) {
                // Under "ph", resultType 0 leads to parajsondata(context, 61, ...), while any
                // other value, such as 1 or -1, leads to parajsondata(context, 13, ...).
                if (resultType==0) {
                    callback.onSuccess(new Result(BaseUtils.parajsondata(apiManager.mcontext, 61, responseString)));
                } else {
                    callback.onSuccess(new Result(BaseUtils.parajsondata(apiManager.mcontext, 13, responseString)));
                }
            } else {
                // Outside "ph", resultType is ignored and the raw string is delivered.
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
