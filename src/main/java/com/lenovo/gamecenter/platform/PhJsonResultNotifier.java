/*
 * Notifies a remote IApiCallback of an asynchronous response. onSuccess casts the result to a
 * String and calls handleResult. Under the "ph" dev setting, BaseUtils parses the text first.
 * onFailure wraps the error in a Result. A RemoteException from the callback is printed, and the
 * failure goes no further.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class PhJsonResultNotifier implements AsyncResponseHandler{
    final IApiCallback callback;
    final GCApiManager apiManager;

    PhJsonResultNotifier(GCApiManager apiManager, IApiCallback callback) {
        this.apiManager = apiManager;
        this.callback = callback;
    }

    public void handleResult(String responseString) {
        try {
            // With dev "ph", parajsondata is called with the argument 9, and its output is wrapped
            // in the Result.
            if (ConfigFactory.getConfig().getCurrentDev().equals("ph")) {
                callback.onSuccess(new Result(BaseUtils.parajsondata(apiManager.mcontext, 9, responseString)));
            } else {
                // Other dev values pass the string through unchanged.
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
