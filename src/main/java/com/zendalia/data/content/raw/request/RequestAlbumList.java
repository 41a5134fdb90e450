/*
 * Runs one page of an album list request and reports the outcome to an optional
 * IHjRequestAlbumListListener. createRequest supplies the network task for the stored page size,
 * page index and channel. createParser supplies the AlbumListParser, whose result onDataReceived
 * inspects. With no listener set, every callback does nothing; otherwise a response ends in
 * onEmpty, onSuccess or onFailed.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;

import com.zendalia.common.ErrorCodes;
import com.zendalia.data.content.raw.base.BaseRequest;
import com.zendalia.data.content.raw.base.ErrorInfo;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.listener.IHjRequestAlbumListListener;
import com.zendalia.network.NetTask;

import org.apache.http.HttpResponse;

public class RequestAlbumList extends BaseRequest<AlbumList> {
	private Context context = null;
	private int pageSize = 10;
	private int pageIndex = 1;
	private int channelId = 0;
	public RequestAlbumList(Context context,int pageSize,int pageIndex,int channelId) {
		// Only the application context is kept, not the context passed in.
		this.context = context.getApplicationContext();
		this.pageSize = pageSize;
		this.pageIndex = pageIndex;
		this.channelId = channelId;
	}

	@Override
	protected NetTask createRequest() {
		return new AlbumListTask2(this.context,this.pageSize,this.pageIndex,this.channelId);
	}
	
	private IHjRequestAlbumListListener listener = null;
	public void setListener(IHjRequestAlbumListListener listener) {
		this.listener = listener;
	}

	@Override
	protected ResponseParser<AlbumList> createParser() {
		return new AlbumListParser(context);
	}

	@Override
	public void onDataReceived(HttpResponse response) {
		if(null != listener){
			AlbumList result = parser.parseBody(response);
			if(result != null){
				// An empty item list is reported through onEmpty, not as a success with zero
				// items.
				if(result.getItems().size() == 0){
					listener.onEmpty();
				}else{
					// The total count arrives as a string and is parsed here; a non-numeric value
					// throws instead of reaching the listener.
					listener.onSuccess(Long.parseLong(result.getTotalCount()), result.getHasMore(),result.getItems());
				}
			}else{
				// A null parse result is reported with the HTTP status and the parse error code.
				listener.onFailed(response.getStatusLine().getStatusCode(), ErrorCodes.ERR_PARSE, ErrorCodes.MSG_PARSE_ERROR);
			}
		}
	}

	@Override
	public void onErrorReceived(HttpResponse response) {
		if(null != listener){
			ErrorInfo errorInfo = parser.parseError(response);
			if(errorInfo != null){
				listener.onFailed(response.getStatusLine().getStatusCode(), errorInfo.errorCode, errorInfo.errorMessage);
			}else{
				listener.onFailed(response.getStatusLine().getStatusCode(), ErrorCodes.ERR_NETWORK, ErrorCodes.MSG_NETWORK_ERROR);
			}
		}
	}

	@Override
	public void onNetworkError() {
		if(null != listener){
			// 0 is passed as the status code because no response was received.
			listener.onFailed(0,ErrorCodes.ERR_NETWORK, ErrorCodes.MSG_NETWORK_ERROR);
		}
	}

}
