/*
 * Requests one page of recommended items and passes the result to an
 * IHjRequestRecommendListListener. RecommendListTask builds the request and ModuleListParser turns
 * the body into a ContentPage. The callbacks map that page to onSuccess, onEmpty or onFailed, and
 * nothing is reported when no listener is set.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;

import com.zendalia.common.ErrorCodes;
import com.zendalia.data.content.raw.base.BaseRequest;
import com.zendalia.data.content.raw.base.ErrorInfo;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.info.HjInfoListItem;
import com.zendalia.data.content.raw.listener.IHjRequestRecommendListListener;
import com.zendalia.network.NetTask;

import java.util.List;

import org.apache.http.HttpResponse;

public class RecommendListRequest extends BaseRequest<ContentPage> {

	private Context appContext=null;
	private int pageSize=10;
	private int page=1;
	private int sortType = 0;
	private IHjRequestRecommendListListener listener=null;
	
	public RecommendListRequest(Context context,int pageSize,int page,int sortType) {
		// Keeps the application context, not the caller's, since the request holds on to it.
		appContext = context.getApplicationContext();
		this.pageSize=pageSize;
		this.page=page;
		this.sortType = sortType;
	}
	
	public void setListener(IHjRequestRecommendListListener listener) {
		this.listener=listener;
	}
	
	@Override
	protected NetTask createRequest() {
		return new RecommendListTask(appContext,this.pageSize,this.page,this.sortType);
	}

	@Override
	protected ResponseParser<ContentPage> createParser() {
		return new ModuleListParser(appContext);
	}

	@Override
	public void onDataReceived(HttpResponse res) {
		if(listener!=null) {
			ContentPage result=parser.parseBody(res);
			if(result!=null) {
				List<HjInfoListItem> _list = result.items;
				// An empty item list goes to onEmpty; otherwise onSuccess gets only hasMore and
				// the items, not the total or tags.
				if(_list.size() == 0) {
					listener.onEmpty();
				} else {
					listener.onSuccess(result.hasMore, _list);
				}
			} else {
				// A null page means the body could not be parsed.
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
				// With no ErrorInfo in the error body, the HTTP status is paired with the network
				// error code.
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
