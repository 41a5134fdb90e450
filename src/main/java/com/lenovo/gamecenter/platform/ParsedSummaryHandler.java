/*
 * Forwards the reply of one asynchronous request to an IApiCallback, parsing the text with
 * BaseUtils.parajsondata and code 95 regardless of device config. onFailure wraps the error in a
 * Result and forwards it.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class ParsedSummaryHandler implements AsyncResponseHandler {
    ParsedSummaryHandler(GCApiManager manager, IApiCallback callback)
    {
        this.manager = manager;
        this.callback = callback;
    }

    public void deliverResult(String s)
    {
		try {
			// There is no ConfigFactory check here, so every reply goes through the parser before
			// it is sent.
			callback.onSuccess(new Result(BaseUtils.parajsondata(manager.mcontext,
					95, s)));
		} catch (RemoteException e) {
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
