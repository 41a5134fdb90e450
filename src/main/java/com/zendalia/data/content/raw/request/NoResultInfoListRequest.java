/*
 * Requests a filtered page of items by channel, keyword, category, tag and flag, and reports to an
 * IHjRequestNoResultItemListListener. Beyond the usual callbacks, that listener has onResultEmpty
 * for pages that carry items but a zero total. createRequest builds a RequestInfoListTask and
 * createParser an AlbumListParser2, and all callbacks are skipped when no listener is set.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;

import com.zendalia.common.ErrorCodes;
import com.zendalia.data.content.raw.base.BaseRequest;
import com.zendalia.data.content.raw.base.ErrorInfo;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.info.HjInfoListItem;
import com.zendalia.data.content.raw.listener.IHjRequestNoResultItemListListener;
import com.zendalia.network.NetTask;

import org.apache.http.HttpResponse;

public class NoResultInfoListRequest extends BaseRequest<ContentPage> {
	
	private Context appContext = null;
	private String keyword = "";
	private String category = "";
	private int pageSize = 10;
	private int page = 1;
	private int channelId = 1;
	private int sortType = 0;
	private int flag = 0;
	private String tag = null;
	private IHjRequestNoResultItemListListener<HjInfoListItem> listener = null;

	public NoResultInfoListRequest(Context context, int channelId, int sortType,
            String keyword, String category, String tag, int pageSize,
            int page, int flag) {
		super();
		// Keeps the application context so the request does not hold on to the caller's
		// shorter-lived context.
		appContext = context.getApplicationContext();
		this.channelId = channelId;
		this.keyword = keyword;
		this.tag = tag;
		this.category = category;
		this.pageSize = pageSize;
		this.page = page;
		this.sortType=sortType;
		this.flag = flag;
	}

	@Override
	protected NetTask createRequest() {
		// RequestInfoListTask takes the sort type first and the context second, unlike the
		// constructor here.
		return new RequestInfoListTask(sortType, appContext, channelId, keyword, category, tag, pageSize, page, flag);
	}

	public void setListener(
			IHjRequestNoResultItemListListener<HjInfoListItem> listener) {
		this.listener = listener;
	}

	@Override
	protected ResponseParser<ContentPage> createParser() {
		return new AlbumListParser2(appContext);
	}

	@Override
	public void onDataReceived(HttpResponse res) {
		if (listener != null) {
			ContentPage albumList = parser.parseBody(res);
			if (albumList != null) {
				// No items mean nothing was found, even when the total is not zero.
				if (albumList.items.size() == 0) {
					listener.onEmpty();
				} else if(albumList.items.size() != 0 && albumList.totalCount==0) {
					// Items with a zero total go to onResultEmpty, which receives only the total,
					// tags and items, not hasMore or the album info.
					listener.onResultEmpty(albumList.totalCount, albumList.tags, albumList.items);
				} else if(albumList.items.size() != 0 && albumList.totalCount!=0) {
					listener.onSuccess(albumList.totalCount, albumList.hasMore,albumList.tags,albumList.albumInfo,albumList.items);
				}
			} else {
				// A null page is reported as a parse error with the HTTP status.
				listener.onFailed(res.getStatusLine().getStatusCode(),
						ErrorCodes.ERR_PARSE, ErrorCodes.MSG_PARSE_ERROR);
			}
		}
	}

	@Override
	public void onErrorReceived(HttpResponse res) {
		if (listener != null) {
			ErrorInfo error = parser.parseError(res);
			if (error != null) {
				listener.onFailed(res.getStatusLine().getStatusCode(),
						error.errorCode, error.errorMessage);
			} else {
				// When the error body yields no ErrorInfo, the HTTP status is reported with the
				// network error code.
				listener.onFailed(res.getStatusLine().getStatusCode(),
						ErrorCodes.ERR_NETWORK, ErrorCodes.MSG_NETWORK_ERROR);
			}
		}
	}

	@Override
	public void onNetworkError() {
		if (listener != null) {
			// With no HTTP response there is no status, so 0 is passed.
			listener.onFailed(0, ErrorCodes.ERR_NETWORK,
					ErrorCodes.MSG_NETWORK_ERROR);
		}
	}
}
