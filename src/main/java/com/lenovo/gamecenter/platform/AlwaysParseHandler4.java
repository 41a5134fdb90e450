/*
 * Connects an asynchronous request to a remote IApiCallback. Every String success result goes
 * through BaseUtils.parajsondata with the fixed code 4, using the manager's context, before it is
 * wrapped in a Result. A failure is wrapped in a Result as it arrives.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class AlwaysParseHandler4 implements AsyncResponseHandler {

	final IApiCallback callback;
	/**
	 * Only its mcontext is read here, as the context passed to the parser.
	 */
	final GCApiManager manager;

	AlwaysParseHandler4(GCApiManager manager, IApiCallback callback){
		this.manager = manager;
		this.callback = callback;
	}
	
	@Override
	public void onSuccess(Object result) {		
		// The cast throws ClassCastException for a non-String result, while a null result reaches
		// deliverResponse as null.
		deliverResponse((String) result);
	}
	
	@Override
	public void onFailure(ResultError error) {
		
		try {
			callback.onFailure(new Result(error));
			} catch (RemoteException e) {
			// A RemoteException is only printed, so nothing upstream learns that delivery failed.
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
			callback.onSuccess(new Result(BaseUtils.parajsondata(
					manager.mcontext, 4, response)));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
