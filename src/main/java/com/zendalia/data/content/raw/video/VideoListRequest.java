package com.zendalia.data.content.raw.video;

import android.content.Context;

import com.zendalia.common.ErrorCodes;
import com.zendalia.data.content.raw.base.BaseRequest;
import com.zendalia.data.content.raw.base.ErrorInfo;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.listener.IHjRequestItemListListener;
import com.zendalia.data.content.raw.video.HjVideoListItem;
import com.zendalia.network.NetTask;

import org.apache.http.HttpResponse;

public class VideoListRequest extends BaseRequest<VideoListResult>{

	private Context context = null;
	private String keyword = "";
	private int pageSize = 10;
	private int page = 1;
	private int type = 0;

	private IHjRequestItemListListener<HjVideoListItem> listener;

	/**
	 * Keeps only the application context.
	 */
	public VideoListRequest(Context context,String keyword, int pageSize, int page, int type) {
		this.context = context.getApplicationContext();
		this.keyword = keyword;
		this.pageSize = pageSize;
		this.page = page;
		this.type = type;
	}

	@Override
	protected NetTask createRequest() {
		// type fills the task's offset parameter, so it becomes the last URL argument.
		return new VideoListTask(context, keyword, pageSize, page, type);
	}

	
	public void setListener(IHjRequestItemListListener<HjVideoListItem> listener) {
		this.listener = listener;
	}

	@Override
	protected ResponseParser<VideoListResult> createParser() {
		return new VideoListResultParser(context);
	}

	@Override
	public void onDataReceived(HttpResponse response) {
		if (listener != null) {
			VideoListResult result = parser.parseBody(response);
			if (result != null) {
				if (result.items.size() == 0) {
					listener.onEmpty();
				} else {
					// Tags are always null here, unlike in the search and filter requests, so
					// listeners must accept a null tag list.
					listener.onSuccess(result.totalCount, result.hasMore, null , result.albumInfo,result.items);
				}
			} else {
				listener.onFailed(response.getStatusLine().getStatusCode(), ErrorCodes.ERR_PARSE, ErrorCodes.MSG_PARSE_ERROR);
			}
		}
	}

	@Override
	public void onErrorReceived(HttpResponse response) {
		if (listener != null) {
			// Without a parseable ErrorInfo, the failure is reported as ERR_NETWORK.
			ErrorInfo errorInfo = parser.parseError(response);
			if (errorInfo != null) {
				listener.onFailed(response.getStatusLine().getStatusCode(), errorInfo.errorCode, errorInfo.errorMessage);
			} else {
				listener.onFailed(response.getStatusLine().getStatusCode(), ErrorCodes.ERR_NETWORK, ErrorCodes.MSG_NETWORK_ERROR);
			}
		}
	}

	@Override
	public void onNetworkError() {
		if (listener != null) {
			// Status 0 means no HTTP response arrived.
			listener.onFailed(0, ErrorCodes.ERR_NETWORK, ErrorCodes.MSG_NETWORK_ERROR);
		}
	}
}
