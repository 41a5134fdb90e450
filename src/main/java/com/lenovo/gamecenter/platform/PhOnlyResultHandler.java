package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

/**
 * Under any config other than "ph", a successful response reaches the callback through neither
 * onSuccess nor onFailure.
 */
class PhOnlyResultHandler implements AsyncResponseHandler {
    PhOnlyResultHandler(GCApiManager manager, IApiCallback callback)
    {
        this.manager = manager;
        this.callback = callback;
    }

    public void deliverResult(String s)
    {
		// Results are only delivered for the "ph" configuration
		if (ConfigFactory.getConfig().getCurrentDev().equals("ph")) {
			try {
				callback.onSuccess(new Result(
						BaseUtils
								.parajsondata(manager.mcontext,
										91,
										s)));
			} catch (RemoteException e) {
				// Printed, not rethrown.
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
        // A non-String obj throws a ClassCastException before the config check.
        deliverResult((String)obj);
    }

    final GCApiManager manager;
    final IApiCallback callback;
}
