/*
 * Fetches recommended items for one strategy id. createRequest builds the RecommStrategyTask,
 * InfoListParser2 parses the reply, and each callback passes the outcome to the listener. With no
 * listener set, every callback does nothing.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;

import com.zendalia.common.ErrorCodes;
import com.zendalia.data.content.raw.base.BaseRequest;
import com.zendalia.data.content.raw.base.ErrorInfo;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.info.HjInfoListItem;
import com.zendalia.data.content.raw.listener.IHjRequestRecommStrateListener;
import com.zendalia.network.NetTask;

import java.util.ArrayList;

import org.apache.http.HttpResponse;

/**
 * 资讯图集推荐
 */
public class RecommStrategyRequest extends BaseRequest<ArrayList<HjInfoListItem>> {

	private IHjRequestRecommStrateListener listener;
	private Context context;
	private String strategyId;

	public RecommStrategyRequest(Context context, String strategyId) {
		super();
		this.context = context;
		this.strategyId = strategyId;
	}

	@Override
	protected NetTask createRequest() {
		return new RecommStrategyTask(context, strategyId);
	}

	public void setListener(IHjRequestRecommStrateListener listener) {
		this.listener = listener;
	}

	@Override
	protected ResponseParser<ArrayList<HjInfoListItem>> createParser() {
		return new InfoListParser2();
	}

	@Override
	public void onDataReceived(HttpResponse message) {

		if (listener != null) {
			// parser is the inherited field. A null result means parsing failed, and an empty list
			// means the reply held no items, which gives onEmpty rather than onSuccess.
			ArrayList<HjInfoListItem> list = parser.parseBody(message);
			if (list != null) {
				if(list.size() == 0)
					listener.onEmpty();
				else
					listener.onSuccess(list);
				 
			} else {
				// The HTTP status code is passed along with the parse error code and message.
				listener.onFailed(message.getStatusLine().getStatusCode(), ErrorCodes.ERR_PARSE,ErrorCodes.MSG_PARSE_ERROR);
			}
		}

	}

	@Override
	public void onErrorReceived(HttpResponse message) {
		if(listener != null){
			// When the error body parses, its code and message are passed on; otherwise the
			// generic network error code and message are used.
			ErrorInfo errorInfo=parser.parseError(message);
			if(errorInfo!=null){
				listener.onFailed(message.getStatusLine().getStatusCode(),errorInfo.errorCode, errorInfo.errorMessage);
			}else{
				listener.onFailed(message.getStatusLine().getStatusCode(),ErrorCodes.ERR_NETWORK,ErrorCodes.MSG_NETWORK_ERROR);
			}
		}
	}

	@Override
	public void onNetworkError() {
		if(listener != null){
			// The status is 0 because no response exists.
			listener.onFailed(0,ErrorCodes.ERR_NETWORK,ErrorCodes.MSG_NETWORK_ERROR);
		}
	}

}
