/*
 * Routes a Home5 response to a remote callback. Under the "ph" device setting it wraps the
 * BaseUtils.parajsondata output for type code 72 in a Result. Otherwise it delegates both the JSON
 * and the callback to ApiResultUtils.parseHome5Data. Errors are wrapped and forwarded in
 * onFailure.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.gamecenter.platform.utils.ApiResultUtils;

class Home5ResultHandler implements AsyncResponseHandler {
	 final IApiCallback	callback;
	 final GCApiManager manager;

	Home5ResultHandler(GCApiManager m,IApiCallback callback){
		this.manager = m;
		this.callback=callback;
	}
	public void notifySuccess(String resultJson) {
		try {
			if(ConfigFactory.getConfig().getCurrentDev().equals("ph"))
				callback.onSuccess(new Result(BaseUtils.parajsondata(manager.mcontext,
					72, resultJson)));
			else {
				// The callback is passed along rather than invoked here, so delivery in this
				// branch depends entirely on parseHome5Data.
				ApiResultUtils.getInstance(manager.mcontext).parseHome5Data(resultJson,callback);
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
