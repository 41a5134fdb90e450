package com.zendalia.data.content.raw.video;

import android.content.Context;

import com.zendalia.common.ErrorCodes;
import com.zendalia.data.content.raw.base.BaseRequest;
import com.zendalia.data.content.raw.base.ErrorInfo;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.listener.IHjRequestItemListListener;
import com.zendalia.data.content.raw.request.SearchInfoListTask;
import com.zendalia.data.content.raw.video.HjVideoListItem;
import com.zendalia.network.NetTask;

import org.apache.http.HttpResponse;

/**
 * @ClassName:   VideoSearchRequest
 * @Description: 视频列表搜索接口封装类
 */
public class VideoSearchRequest extends BaseRequest<VideoListResult>{
	/**
	 * Holds the application context rather than the one passed in, so this request never keeps an
	 * activity alive.
	 */
	private Context context = null;
	private String keyword = "";
	private String tag = "";
	private int pageSize = 10;
	private int page = 1;
	private int channel = 1;
	private int filter = 0;
	private String sourceType = null;
	
	private boolean simpleMode = true;
	private IHjRequestItemListListener<HjVideoListItem> listener = null;
	
	public VideoSearchRequest(Context context,int channel,String keyword,
			String tag,String sourceType,int pageSize,int page,int filter, boolean simpleMode) {
		this.context = context.getApplicationContext();
		this.channel = channel;
		this.keyword = keyword;
		this.tag = tag;
		this.sourceType = sourceType;
		this.pageSize = pageSize;
		this.page = page;
		this.filter = filter;
		this.simpleMode = simpleMode;
	}

	@Override
	protected NetTask createRequest() {
		return new SearchInfoListTask(context, channel, keyword, tag, sourceType, pageSize, page, filter, simpleMode);
	}

	public void setListener(IHjRequestItemListListener<HjVideoListItem> listener) {
		this.listener = listener;
	}
	
	@Override
	protected ResponseParser<VideoListResult> createParser() {
		// simpleMode goes to the parser, which then skips "package_name" on every item.
		return new VideoListParser(simpleMode);
	}


	/**
	 * With no listener set the body is never parsed. Otherwise the listener gets onEmpty when the
	 * body parsed but held no items, or onSuccess with tags and album info. If parsing returned
	 * null, it gets onFailed with the HTTP status and ERR_PARSE.
	 */
	@Override
	public void onDataReceived(HttpResponse response) {
		if (listener != null) {
			VideoListResult result = parser.parseBody(response);
			if (result != null) {
				if (result.items.size() == 0) {
					listener.onEmpty();
				} else {
					listener.onSuccess(result.totalCount,result.hasMore, result.tags,result.albumInfo,result.items);
				}
			} else {
				listener.onFailed(response.getStatusLine().getStatusCode(), ErrorCodes.ERR_PARSE, ErrorCodes.MSG_PARSE_ERROR);
			}
		}
	}

	@Override
	public void onErrorReceived(HttpResponse response) {
		if (listener != null) {
			// When the error body yields no ErrorInfo, the failure is reported as ERR_NETWORK with
			// the HTTP status.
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
			// Status 0 means no HTTP response arrived at all.
			listener.onFailed(0, ErrorCodes.ERR_NETWORK, ErrorCodes.MSG_NETWORK_ERROR);
		}
	}
}
