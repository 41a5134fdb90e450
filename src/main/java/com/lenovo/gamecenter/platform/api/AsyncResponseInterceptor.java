package com.lenovo.gamecenter.platform.api;

import com.lenovo.gamecenter.platform.ResultError;

/**
 * Forwards each callback to the wrapped handler unchanged. With a null handler, results are
 * dropped silently.
 */
public class AsyncResponseInterceptor<T> implements AsyncResponseHandler<T>{

	private AsyncResponseHandler handler;
	
	public AsyncResponseInterceptor(AsyncResponseHandler<T> handler){
		this.handler = handler;
	}
	
	/**
	 * Fired when a request failed.
	 * @param error 
	 */
	@Override
	public void onFailure(ResultError error) {
		if(handler != null){
			handler.onFailure(error);
		}
	}
	
	/**
	 * Fired when a request returns successfully.
	 * @param response
	 */
	@Override
	public void onSuccess(T response) {
		if(handler != null){
			handler.onSuccess(response);
		}
	}
}
