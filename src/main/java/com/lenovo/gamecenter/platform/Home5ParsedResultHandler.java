/*
 * Delivers the Home5 response under type code 73. On the "ph" device setting, the JSON goes
 * through BaseUtils.parajsondata and the wrapped result is sent to the callback here. Otherwise
 * ApiResultUtils.parseHome5Data receives both the JSON and the callback, and it is responsible for
 * notifying the callback.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.gamecenter.platform.utils.ApiResultUtils;

class Home5ParsedResultHandler implements AsyncResponseHandler {
	 final IApiCallback	callback;
	 final GCApiManager manager;

	Home5ParsedResultHandler(GCApiManager m, IApiCallback callback){
		this.manager = m;
		this.callback=callback;
	}
	public void notifySuccess(String resultJson) {
		try {
			if(ConfigFactory.getConfig().getCurrentDev().equals("ph"))
				callback.onSuccess(new Result(BaseUtils.parajsondata(manager.mcontext,
					73, resultJson)));
			else
                ApiResultUtils.getInstance(manager.mcontext).parseHome5Data(resultJson,callback);
        } catch (RemoteException e) {
            // A RemoteException from either branch is printed and swallowed.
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
