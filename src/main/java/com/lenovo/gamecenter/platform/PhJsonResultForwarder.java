/*
 * Forwards an asynchronous response to a remote IApiCallback. onSuccess casts the result to a
 * String and calls handleResult. Under the "ph" dev setting the text goes through BaseUtils first.
 * onFailure wraps the error in a Result. RemoteExceptions raised by the callback are printed and
 * not rethrown.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class PhJsonResultForwarder implements AsyncResponseHandler{
    final IApiCallback callback;
    final GCApiManager apiManager;

    PhJsonResultForwarder(GCApiManager apiManager, IApiCallback callback) {
        this.apiManager = apiManager;
        this.callback = callback;
    }

    public void handleResult(String responseString) {
        try {
            // On "ph", the response is parsed by parajsondata with the argument 37 before the
            // callback sees it.
            if (ConfigFactory.getConfig().getCurrentDev().equals("ph")) {
                callback.onSuccess(new Result(BaseUtils.parajsondata(apiManager.mcontext, 37, responseString)));
            } else {
                // Any other dev gets the unparsed string.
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
        // A non-String result throws ClassCastException at this cast.
        String responseString = (String) handlerResult;
        handleResult(responseString);
    }
}
