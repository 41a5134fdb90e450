/*
 * Fetches one HjInfoDetail for a video id. RecomVideoTask builds the GET and InfoDetailParser2
 * reads the "info" object. The callbacks forward the detail or a failure to an
 * IHjRequestRecomVideoListener when one is set.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;

import com.zendalia.common.ErrorCodes;
import com.zendalia.data.content.raw.base.BaseRequest;
import com.zendalia.data.content.raw.base.ErrorInfo;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.info.HjInfoDetail;
import com.zendalia.data.content.raw.listener.IHjRequestRecomVideoListener;
import com.zendalia.network.NetTask;

import org.apache.http.HttpResponse;

public class RecomVideoRequest extends BaseRequest<HjInfoDetail> {

	private Context appContext=null;
	private String videoId;
	private IHjRequestRecomVideoListener listener=null;
	
	public RecomVideoRequest(Context context,String videoId) {
		// Keeps the application context, not the one passed, since the request stores it.
		appContext = context.getApplicationContext();
		this.videoId=videoId;
	}
	
	public void setListener(IHjRequestRecomVideoListener listener) {
		this.listener=listener;
	}
	
	@Override
	protected NetTask createRequest() {
		return new RecomVideoTask(appContext,this.videoId);
	}

	@Override
	protected ResponseParser createParser() {
		return new InfoDetailParser2(appContext);
	}

	@Override
	public void onDataReceived(HttpResponse res) {
		if(listener!=null) {
			HjInfoDetail result=parser.parseBody(res);
			// InfoDetailParser2 returns null for an empty body, a missing "info" object or any bad
			// field, and all of these become a parse error.
			if(result!=null) {
				listener.onSuccess(result);
			} else {
				listener.onFailed(res.getStatusLine().getStatusCode(), ErrorCodes.ERR_PARSE, ErrorCodes.MSG_PARSE_ERROR);
			}
		}
	}

	@Override
	public void onErrorReceived(HttpResponse res) {
		if(listener!=null) {
			ErrorInfo error=parser.parseError(res);
			if(error!=null) {
				listener.onFailed(res.getStatusLine().getStatusCode(), error.errorCode, error.errorMessage);
			} else {
				// With no ErrorInfo in the error body, the code falls back to the network error
				// code with the HTTP status.
				listener.onFailed(res.getStatusLine().getStatusCode(), ErrorCodes.ERR_NETWORK, ErrorCodes.MSG_NETWORK_ERROR);
			}
		}
	}

	@Override
	public void onNetworkError() {
		if(listener!=null) {
			listener.onFailed(0, ErrorCodes.ERR_NETWORK, ErrorCodes.MSG_NETWORK_ERROR);
		}
	}

}
