/*
 * Requests one page of a channel's items and reports the outcome to an IHjRequestItemListListener.
 * createRequest supplies an InfoListTask and createParser an AlbumListParser2. The callbacks map a
 * parsed page, an HTTP error or a network failure onto onSuccess, onEmpty or onFailed, and do
 * nothing when no listener is set.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;

import com.zendalia.common.ErrorCodes;
import com.zendalia.data.content.raw.base.BaseRequest;
import com.zendalia.data.content.raw.base.ErrorInfo;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.info.HjInfoListItem;
import com.zendalia.data.content.raw.listener.IHjRequestItemListListener;
import com.zendalia.network.NetTask;

import org.apache.http.HttpResponse;

public class InfoListRequest extends BaseRequest<ContentPage> {

	private Context appContext = null;
	private int pageSize = 10;
	private int page = 1;
	private int channelId = 1;
	private int sortType = 0;
	private IHjRequestItemListListener<HjInfoListItem> listener = null;

	public InfoListRequest(Context context, int channelId, int pageSize,
			int page, int sortType) {
		// Stores the application context rather than the one passed in, so the request does not
		// keep a shorter-lived context such as an activity alive.
		appContext = context.getApplicationContext();
		this.channelId = channelId;
		this.pageSize = pageSize;
		this.page = page;
		this.sortType=sortType;
	}

	@Override
	protected NetTask createRequest() {
		// channelId is the value InfoListTask uses to pick its URL template.
		return new InfoListTask(appContext, channelId, pageSize, page,sortType);
	}

	public void setListener(IHjRequestItemListListener<HjInfoListItem> listener) {
		this.listener = listener;
	}

	@Override
	protected ResponseParser<ContentPage> createParser() {
		return new AlbumListParser2(appContext);
	}

	@Override
	public void onDataReceived(HttpResponse res) {
		if (listener != null) {
			// A null page means the body could not be parsed, and it is reported as a parse error
			// with the HTTP status.
			ContentPage albumList = parser.parseBody(res);
			if (albumList != null) {
				if (albumList.items.size() == 0) {
					listener.onEmpty();
				} else {
					listener.onSuccess(albumList.totalCount, albumList.hasMore,albumList.tags,albumList.albumInfo,albumList.items);
				}
			} else {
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
				// When the error body yields no ErrorInfo, the failure is reported as a network
				// error with the HTTP status.
				listener.onFailed(res.getStatusLine().getStatusCode(),
						ErrorCodes.ERR_NETWORK, ErrorCodes.MSG_NETWORK_ERROR);
			}
		}
	}

	@Override
	public void onNetworkError() {
		if (listener != null) {
			// No HTTP response exists here, so 0 is passed as the status.
			listener.onFailed(0, ErrorCodes.ERR_NETWORK,
					ErrorCodes.MSG_NETWORK_ERROR);

		}
	}

}
