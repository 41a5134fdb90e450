/*
 * Converts a response into a Result for a remote callback. On each call it chooses between
 * BaseUtils.parajsondata with type code 30, when the current device is "ph", and the unmodified
 * JSON. Errors from the request go to callback.onFailure.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class ParsedDataResultHandler implements AsyncResponseHandler {
	 final IApiCallback	 callback;
	 final GCApiManager manager;

	ParsedDataResultHandler(GCApiManager m,IApiCallback callback) {
		super();
		this.manager = m;
		this.callback = callback;
	}

	public void notifySuccess(String resultJson) {
		try {
			if(ConfigFactory.getConfig().getCurrentDev().equals("ph"))
				callback.onSuccess(new Result(BaseUtils.parajsondata(manager.mcontext,
						30, resultJson)));
			else
				callback.onSuccess(new Result(resultJson));
        } catch (RemoteException e) {
            // A failed remote delivery is only printed; nothing is retried and the result is
            // discarded.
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
