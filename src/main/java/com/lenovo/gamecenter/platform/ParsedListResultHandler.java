/*
 * Passes a response to a remote IApiCallback after onSuccess casts the payload to a String. The
 * response is wrapped raw, or, when ConfigFactory's current device equals "ph", wrapped after
 * running through BaseUtils.parajsondata with type code 71 and the manager's context.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class ParsedListResultHandler implements AsyncResponseHandler {
	 final IApiCallback	 callback;
	 final GCApiManager manager;

	ParsedListResultHandler(GCApiManager m,IApiCallback callback) {
		super();
		this.manager = m;
		this.callback = callback;
	}

	public void notifySuccess(String resultJson) {
		try {
			if(ConfigFactory.getConfig().getCurrentDev().equals("ph"))
				callback.onSuccess(new Result(BaseUtils.parajsondata(manager.mcontext,
					71, resultJson)));
			else
				callback.onSuccess(new Result(resultJson));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
	}

	/**
	 * Errors bypass the device check and go straight to callback.onFailure, wrapped in a Result.
	 */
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
