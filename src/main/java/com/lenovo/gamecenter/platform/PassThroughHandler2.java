/*
 * Connects an asynchronous request to a remote IApiCallback without any parsing. A String success
 * result is wrapped in a Result as it is, and a failure is wrapped in a Result as it arrives.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class PassThroughHandler2 implements AsyncResponseHandler {

	final IApiCallback callback;
	final GCApiManager manager;

	PassThroughHandler2(GCApiManager manager, IApiCallback callback){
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
			e.printStackTrace();
		} 
	}
	
	/** 
	* 获取回调数据成功后调用该方法，原样回调至java API 用户。 
	* @param response 回调数据的String。
	*/
	public void deliverResponse(String response) {
		try {
			callback.onSuccess(new Result(response));
		} catch (RemoteException e) {
			// Only RemoteException is caught and printed. Any other exception from the callback
			// propagates to the caller of onSuccess.
			e.printStackTrace();
		}
	}
}
