/*
 * Forwards the reply of one asynchronous request to an IApiCallback. When the current device
 * config is "ph", the text is parsed by BaseUtils.parajsondata with code 91 before it is sent;
 * otherwise it is sent unchanged. onFailure wraps the error in a Result and forwards it.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class PhOnlyResultHandler implements AsyncResponseHandler {
    PhOnlyResultHandler(GCApiManager manager, IApiCallback callback)
    {
        this.manager = manager;
        this.callback = callback;
    }

    public void deliverResult(String s)
    {
		// Each branch catches its own RemoteException, which gives the same result as one try
		// around both.
		if (ConfigFactory.getConfig().getCurrentDev().equals("ph")) {
			try {
				callback.onSuccess(new Result(
						BaseUtils
								.parajsondata(manager.mcontext,
										91,
										s)));
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} else {
			try {
				callback.onSuccess(new Result(s));
			} catch (RemoteException e) {
				e.printStackTrace();
			}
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
