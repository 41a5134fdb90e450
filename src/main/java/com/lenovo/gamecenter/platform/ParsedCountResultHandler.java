/*
 * Delivers a response to a remote IApiCallback. When ConfigFactory reports the "ph" device, the
 * JSON is run through BaseUtils.parajsondata with type code 79 and the result is wrapped. Any
 * other device gets the raw string wrapped in a Result.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class ParsedCountResultHandler implements AsyncResponseHandler {
	 final IApiCallback	 callback;
	 final GCApiManager manager;

	ParsedCountResultHandler(GCApiManager m, IApiCallback callback) {
		super();
		this.manager = m;
		this.callback = callback;
	}

	public void notifySuccess(String resultJson) {
		try {
			if(ConfigFactory.getConfig().getCurrentDev().equals("ph"))
				callback.onSuccess(new Result(BaseUtils.parajsondata(manager.mcontext,
					79, resultJson)));
			else
				callback.onSuccess(new Result(resultJson));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
	}

	@Override
	public void onFailure(ResultError error) {
        try {
            callback.onFailure(new Result(error));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object content) {
        // The content must be a String or null; any other type throws ClassCastException before
        // any callback runs.
        notifySuccess((String) content);
    }
}
