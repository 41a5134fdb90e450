/*
 * Delivers a response to a remote IApiCallback and reshapes it first only when the configured
 * device is "ph". In that case the JSON passes through BaseUtils.parajsondata with type code 77;
 * otherwise the raw string is wrapped in a Result.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class ParsedAppResultHandler implements AsyncResponseHandler {
	 final IApiCallback	 callback;
	 final GCApiManager manager;

	ParsedAppResultHandler(GCApiManager m,IApiCallback callback) {
		super();
		this.manager = m;
		this.callback = callback;
	}

	public void notifySuccess(String resultJson) {
		try {
			// The device check runs on every response, not at construction, so a config change
			// applies to later results.
			if(ConfigFactory.getConfig().getCurrentDev().equals("ph"))
				callback.onSuccess(new Result(BaseUtils.parajsondata(manager.mcontext,
						77, resultJson)));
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
        notifySuccess((String) content);
    }
}
