/*
 * Fetches the detail of one item by id and type and passes it to an optional
 * IHjRequestItemDetailListener. createRequest builds an InfoDetailTask from the stored values, and
 * createParser supplies an InfoDetailParser3. The three callbacks turn the parsed result or the
 * error into onSuccess or onFailed. When no listener is set, responses are dropped without being
 * parsed.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;

import com.zendalia.data.content.raw.base.BaseRequest;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.info.HjInfoDetail;
import com.zendalia.data.content.raw.listener.IHjRequestItemDetailListener;
import com.zendalia.network.NetTask;

import org.apache.http.HttpResponse;

/**
 * 获取某个图集下资讯的详情的功能类，可设置监听器IHjRequestItemDetailListener来监听状态变化，也可通过派生自本类来派生其他类实现其他自定义的功能。
 */
public class RequestItemDetail extends BaseRequest<HjInfoDetail> {
	private Context context = null;
	private String id = "1";
	private int type = 0;
	/**
	 * 构创函数。建议context使用getApplicationContext()更安全
	 */
	public RequestItemDetail(Context context, String id, int type) {
		// Only the application context is kept, whatever context the caller passes.
		this.context = context.getApplicationContext();
		this.id = id;
		this.type = type;
	}

	@Override
	protected NetTask createRequest() {
		return new InfoDetailTask(this.context,this.id, this.type);
	}
	
	private IHjRequestItemDetailListener<HjInfoDetail> listener = null;
	/**
	 * 设置监听器，可实时获取任务的状态变化
	 */
	public void setListener(IHjRequestItemDetailListener<HjInfoDetail> listener){
		this.listener = listener;
	}

	@Override
	protected ResponseParser<HjInfoDetail> createParser() {
		return new InfoDetailParser3();
	}

	@Override
	public void onDataReceived(HttpResponse response) {
		if(null != listener){
			// A null result counts as a parse failure and is reported with the HTTP status.
			HjInfoDetail result = parser.parseBody(response);
			if(result != null){
				listener.onSuccess(result);
			}else{
				listener.onFailed(response.getStatusLine().getStatusCode(), com.zendalia.common.ErrorCodes.ERR_PARSE, com.zendalia.common.ErrorCodes.MSG_PARSE_ERROR);
			}
		}
	}

	@Override
	public void onErrorReceived(HttpResponse response) {
		if(null != listener){
			// When the error body yields an ErrorInfo, its code and message are passed on;
			// otherwise a generic network error is reported with the HTTP status.
			com.zendalia.data.content.raw.base.ErrorInfo errorInfo = parser.parseError(response);
			if(errorInfo != null){
				listener.onFailed(response.getStatusLine().getStatusCode(), errorInfo.errorCode, errorInfo.errorMessage);
			}else{
				listener.onFailed(response.getStatusLine().getStatusCode(), com.zendalia.common.ErrorCodes.ERR_NETWORK, com.zendalia.common.ErrorCodes.MSG_NETWORK_ERROR);
			}
		}
	}

	@Override
	public void onNetworkError() {
		if(null != listener){
			// 0 is passed as the status because no response was received.
			listener.onFailed(0, com.zendalia.common.ErrorCodes.ERR_NETWORK, com.zendalia.common.ErrorCodes.MSG_NETWORK_ERROR);
		}
	}

}
