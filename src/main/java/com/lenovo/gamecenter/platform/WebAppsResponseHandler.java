/*
 * Relays the getWebAppsByCategory reply to an IApiCallback: on a phone configuration the JSON
 * string is parsed first using the manager's Context, otherwise it is wrapped unchanged, and
 * failures go to onFailure as a Result.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class WebAppsResponseHandler implements AsyncResponseHandler {
	final IApiCallback callback;
    final GCApiManager apiManager;

	WebAppsResponseHandler(GCApiManager gcApiManager, IApiCallback callback) {
        apiManager = gcApiManager;
		this.callback = callback;
	}

    // on phones the raw JSON is parsed before it is delivered
    public void deliverResult(String raw) {
    		try {
                // getConfig() is consulted on every reply; only "ph" takes the parse path, and any
                // other value, including the pad default from Config, delivers the raw string.
                if (ConfigFactory.getConfig().getCurrentDev().equals(Config.TYPE_DEV_PHONE)) {
                	callback.onSuccess(new Result(BaseUtils
                			.parajsondata(apiManager.mcontext, 46, raw)));
                } else {
                    callback.onSuccess(new Result(raw));
                }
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
	public void onSuccess(Object raw) {
		deliverResult( (String)raw);
	}

}
