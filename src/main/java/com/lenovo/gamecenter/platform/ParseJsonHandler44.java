/*
 * Connects an asynchronous request to a remote IApiCallback. On success, the current dev value
 * decides the path: "ph" sends the String through BaseUtils.parajsondata with code 44, and any
 * other value forwards it raw. Failures are wrapped in a Result as they arrive.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class ParseJsonHandler44 implements AsyncResponseHandler {
	
	final IApiCallback callback;
	final GCApiManager manager;

	ParseJsonHandler44(GCApiManager manager, IApiCallback callback){
		this.manager = manager;
		this.callback = callback;
	}
	
	@Override
	public void onSuccess(Object result) {		
		// The cast throws ClassCastException for a non-String result, while null passes on as
		// null.
		deliverResponse((String) result);
	}
	
	@Override
	public void onFailure(ResultError error) {
		
		try {
			callback.onFailure(new Result(error));
			} catch (RemoteException e) {
			e.printStackTrace();
		} 
	}
	
	/** 
	* 获取回调数据成功后调用该方法，并且回调至java API 用户。 
	* JSON 格式 
	* @param response JSON格式的String。
	*/
	public void deliverResponse(String response) {
		try {
			// The config is read on every delivery, so a change takes effect on the next response.
			// The match is case-sensitive.
			if (ConfigFactory.getConfig().getCurrentDev().equals("ph")) {
				callback.onSuccess(new Result(BaseUtils.parajsondata(
						manager.mcontext, 44, response)));
			} else {
				callback.onSuccess(new Result(response));
			}

		} catch (RemoteException e) {
			// Only RemoteException is caught and printed. Runtime exceptions from parsing
			// propagate to the caller of onSuccess.
			e.printStackTrace();
		}

	}

}
