/*
 * Hands a response to a remote IApiCallback, with onSuccess casting the payload to a String and
 * delegating to notifySuccess. Under the "ph" device setting the JSON first goes through
 * BaseUtils.parajsondata with type code 85; otherwise it is wrapped as is.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class ParsedDetailResultHandler implements AsyncResponseHandler {
	 final IApiCallback	 callback;
	 final GCApiManager manager;

	ParsedDetailResultHandler(GCApiManager m,IApiCallback callback) {
		super();
		this.manager = m;
		this.callback = callback;
	}

	public void notifySuccess(String resultJson) {
		try {
			if(ConfigFactory.getConfig().getCurrentDev().equals("ph"))
				callback.onSuccess(new Result(BaseUtils.parajsondata(manager.mcontext,
						85, resultJson)));
			else
				callback.onSuccess(new Result(resultJson));
		} catch (RemoteException e) {
            e.printStackTrace();
        }
	}

	/**
	 * The ResultError is wrapped in a Result and sent through the same callback, whatever the
	 * device setting.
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
