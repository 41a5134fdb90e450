/*
 * Forwards the reply of one asynchronous request to an IApiCallback. On "ph" devices the text is
 * parsed by BaseUtils.parajsondata with code 82 and then sent. Otherwise the raw text is sent
 * first and afterwards passed to ApiResultUtils.parseBigGameData. onFailure wraps the error in a
 * Result and forwards it.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.gamecenter.platform.utils.ApiResultUtils;

class BigGameResultHandler implements AsyncResponseHandler {
    BigGameResultHandler(GCApiManager manager, IApiCallback callback)
    {
        this.manager = manager;
        this.callback = callback;
    }

    public void deliverResult(String s)
    {
		try {
			// The device config is read from ConfigFactory on each reply and is not cached in the
			// handler.
			if (ConfigFactory.getConfig().getCurrentDev().equals("ph")) {
				callback.onSuccess(new Result(BaseUtils.parajsondata(manager.mcontext,
						82, s)));
			} else {
				try {
					callback.onSuccess(new Result(s));
				} finally {
					// This runs after the callback, even if onSuccess throws RemoteException.
					ApiResultUtils.getInstance(manager.mcontext).parseBigGameData(s);
				}

			}
		} catch (RemoteException e) {
			// On the non-"ph" path, this catch is reached only after parseBigGameData has already
			// run.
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
        deliverResult((String)obj);
    }

    final GCApiManager manager;
    final IApiCallback callback;
}
