/*
 * Delivers an apps-detail response to a remote IApiCallback. onSuccess casts the payload to a
 * String and passes it to notifySuccess. notifySuccess sends either the raw JSON or the output of
 * BaseUtils.parajsondata with type code 21, depending on the configured device string. Failures
 * are wrapped and forwarded through onFailure.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;
import android.util.Log;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class AppsDetailResultHandler implements AsyncResponseHandler {
	final IApiCallback	 callback;
	final GCApiManager manager;
	
	AppsDetailResultHandler(GCApiManager m,IApiCallback callback) {
		super();
		this.manager = m;
		this.callback = callback;
	}

	public void notifySuccess(String resultJson) {
		try {
			// The device string is read from ConfigFactory on every response, and only the exact
			// value "ph" routes the JSON through parajsondata.
			if(ConfigFactory.getConfig().getCurrentDev().equals("ph"))
				callback.onSuccess(new Result(BaseUtils.parajsondata(manager.mcontext,
						21, resultJson)));
			else
            	callback.onSuccess(new Result(resultJson));
        } catch (RemoteException e) {
            // A failed remote delivery is only logged under the "gw" tag, and the result is lost.
            Log.w("gw", "getAppsDetail", e);
        }
	}

	@Override
	public void onFailure(ResultError error) {
		try {
            callback.onFailure(new Result(error));
        } catch (RemoteException e) {
            Log.w("gw", "getAppsDetail", e);
        }
	}

    @Override
    public void onSuccess(Object content) {
        notifySuccess((String) content);
    }
}
