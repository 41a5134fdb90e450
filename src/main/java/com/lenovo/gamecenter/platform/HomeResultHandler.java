/*
 * Handles the home response. The "ph" device setting sends BaseUtils.parajsondata output with type
 * code 1 to the callback. Any other setting hands the JSON and the callback to
 * ApiResultUtils.parseHomeData. onFailure forwards the ResultError.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.gamecenter.platform.utils.ApiResultUtils;

class HomeResultHandler implements AsyncResponseHandler {
	final IApiCallback callback;
	final GCApiManager manager;

	HomeResultHandler(GCApiManager m, IApiCallback callback) {
		super();
		this.manager = m;
		this.callback = callback;
	}

	public void notifySuccess(String resultJson) {
		try {
			if (ConfigFactory.getConfig().getCurrentDev().equals("ph"))
				callback.onSuccess(new Result(BaseUtils.parajsondata(manager.mcontext, 1, resultJson)));
			else {
                // Any exception from parseHomeData, including runtime ones, is printed and
                // swallowed, so it cannot propagate to whoever invoked onSuccess; the client may
                // then get no reply.
                try {
                    ApiResultUtils.getInstance(manager.mcontext).parseHomeData(resultJson, callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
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
    public void onSuccess(Object content) {
        notifySuccess((String) content);
    }
}
