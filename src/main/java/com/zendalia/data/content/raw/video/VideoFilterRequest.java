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

/**
 * @ClassName:VideoFilterRequest
 * @Description: <b>视频筛选结果的请求</b>
 */
public class VideoFilterRequest extends BaseRequest<VideoListResult> {
	private Context context = null;
	private String keyword = "";
	private int pageSize = 10;
	private int page = 1;
	private String tag = "";
	private String category = "";
	private int type = 0;
	private int sortOrder = 0;
	
	private IHjRequestItemListListener<HjVideoListItem> listener;

	/**
	 * The argument order differs from VideoFilterTask, which takes type first. Keep the two in
	 * step when adding parameters.
	 */
	public VideoFilterRequest(Context context,String keyword, String tag, 
			String category, int type, int pageSize,
			int page, int sortOrder) {
		this.context = context.getApplicationContext();
		this.keyword = keyword;
		this.tag = tag;
		this.category = category;
		this.pageSize = pageSize;
		this.page = page;
		this.type = type;
		this.sortOrder = sortOrder;
	}


	@Override
	protected NetTask createRequest() {
		return new VideoFilterTask(type,context, keyword, tag, category, pageSize, page, sortOrder);
	}

	
	public void setListener(IHjRequestItemListListener<HjVideoListItem> listener) {
		this.listener = listener;
	}

	@Override
	protected ResponseParser<VideoListResult> createParser() {
		// Parsed by VideoListResultParser, not VideoListParser, so no simple-mode switch applies
		// to this request.
		return new VideoListResultParser(context);
	}

	/**
	 * Same outcome rules as the search request. Zero items gives onEmpty, and a null parse gives
	 * onFailed with ERR_PARSE. Tags and album info are passed through on success.
	 */
	@Override
	public void onDataReceived(HttpResponse response) {
		if (listener != null) {
			VideoListResult result = parser.parseBody(response);
			if (result != null) {
				if (result.items.size() == 0) {
					listener.onEmpty();
				} else {
					listener.onSuccess(result.totalCount, result.hasMore, result.tags, result.albumInfo, result.items);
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
		}	}
}
