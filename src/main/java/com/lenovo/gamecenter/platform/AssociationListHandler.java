/*
 * Forwards the reply of one asynchronous request to an IApiCallback. deliverResult logs the raw
 * text first. When the current device config is "ph", it then sends the text as parsed by
 * BaseUtils.parajsondata with code 89; otherwise it sends the text unchanged. onFailure wraps the
 * error in a Result and forwards it.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;
import android.util.Log;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class AssociationListHandler implements AsyncResponseHandler {
    AssociationListHandler(GCApiManager manager, IApiCallback callback)
    {
        this.manager = manager;
        this.callback = callback;
    }

    public void deliverResult(String s)
    {
        Log.d("gw", "getAssciationList >> onSuccess  >> result : " + s);
		try {
			if (ConfigFactory.getConfig().getCurrentDev().equals("ph")) {
				callback.onSuccess(new Result(BaseUtils.parajsondata(manager.mcontext,
						89, s)));
			} else {
				callback.onSuccess(new Result(s));
			}
		} catch (RemoteException e) {
			// The callback is a cross-process AIDL interface, so its calls may throw
			// RemoteException; here it is only printed.
			e.printStackTrace();
		}
    }

    @Override
    public void onFailure(ResultError resultError)
    {
		try {
			callback.onFailure(new Result(resultError));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
    }

    @Override
    public void onSuccess(Object obj)
    {
        // obj must be a String or null, or the cast throws ClassCastException.
        deliverResult((String)obj);
    }

    final GCApiManager manager;
    final IApiCallback callback;
}
