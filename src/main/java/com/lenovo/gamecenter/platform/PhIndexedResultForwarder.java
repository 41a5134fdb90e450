/*
 * Forwards an asynchronous response to a remote IApiCallback, parsing it with a page index fixed
 * at construction. onSuccess casts the result to a String and calls handleResult. onFailure wraps
 * the error in a Result. RemoteException from the callback is printed and then dropped.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class PhIndexedResultForwarder implements AsyncResponseHandler{
    final IApiCallback callback;
    final GCApiManager apiManager;
    /**
     * Page index passed unchanged to BaseUtils.parajsondata on the "ph" path.
     */
    final int pageIndex;

    PhIndexedResultForwarder(GCApiManager apiManager, IApiCallback callback, int pageIndex) {
        this.apiManager = apiManager;
        this.callback = callback;
        this.pageIndex = pageIndex;
    }

    public void handleResult(String responseString) {
        try {
            // With dev "ph" and pageIndex 2, the callback receives the result of
            // parajsondata(context, 2, responseString).
            if (ConfigFactory.getConfig().getCurrentDev().equals("ph")) {
                callback.onSuccess(new Result(BaseUtils.parajsondata(apiManager.mcontext, pageIndex, responseString)));
            } else {
                // For any other dev, the raw response string is wrapped without parsing.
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
        // A non-String result throws ClassCastException before any callback.
        String responseString = (String) handlerResult;
        handleResult(responseString);
    }
}
