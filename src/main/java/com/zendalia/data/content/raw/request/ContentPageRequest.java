/*
 * Fetches one page of list items for a keyword and turns the HTTP outcome into listener callbacks.
 * createRequest builds an InfoAlbumListTask from the stored keyword, page size, page and offset,
 * and createParser supplies the AlbumListParser2 whose ContentPage result onDataReceived inspects.
 * Results go to the listener given through setListener as onEmpty, onSuccess or onFailed; when no
 * listener is set, no response is parsed at all.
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

public class ContentPageRequest extends BaseRequest<ContentPage> {

	// 请求的内容
	private Context context = null;
	private String keyword = "";
	private int pageSize = 10;
	private int page = 1;

	// 响应的回调
	private IHjRequestItemListListener<HjInfoListItem> listener = null;

	private int offset = 0;

	public ContentPageRequest(Context context, String keyword, int pageSize,
			int page, int offset) {
		// The application context is kept rather than the caller's, so a pending request does not
		// hold on to a shorter-lived component.
		this.context = context.getApplicationContext();
		this.keyword = keyword;
		this.pageSize = pageSize;
		this.page = page;
		this.offset = offset;
	}

	@Override
	protected NetTask createRequest() {
		return new InfoAlbumListTask(this.context, this.keyword, this.pageSize,
				this.page, this.offset);
	}

	public void setListener(
			IHjRequestItemListListener<HjInfoListItem> onListListener) {
		this.listener = onListListener;
	}

	@Override
	protected ResponseParser<ContentPage> createParser() {
		return new AlbumListParser2(this.context);
	}

	@Override
	public void onDataReceived(HttpResponse response) {
		if (this.listener != null) {
			ContentPage data = this.parser.parseBody(response);
			if (data != null) {
				// A page whose album type is gallery, video or game goes to onEmpty even when it
				// has items, so only other types with at least one item reach onSuccess.
				if (data.items.size() == 0
						|| data.albumInfo.type.equals("gallery")
						|| data.albumInfo.type.equals("video") || data.albumInfo.type.equals("game")) {
					this.listener.onEmpty();
				} else {
					this.listener.onSuccess(data.totalCount, data.hasMore,
							null, data.albumInfo, data.items);
				}
			} else {
				// A null parse result is reported as a parse error together with the real HTTP
				// status code.
				this.listener.onFailed(response.getStatusLine().getStatusCode(),
						ErrorCodes.ERR_PARSE, ErrorCodes.MSG_PARSE_ERROR);
			}
		}
	}
	
	@Override
	public void onErrorReceived(HttpResponse response) {
		if (this.listener != null) {
			// The server's own error code and message are used when the error body parses;
			// otherwise generic network codes are sent.
			ErrorInfo error = this.parser.parseError(response);
			if (error != null) {
				this.listener.onFailed(response.getStatusLine().getStatusCode(),
						error.errorCode, error.errorMessage);
			} else {
				this.listener.onFailed(response.getStatusLine().getStatusCode(),
						ErrorCodes.ERR_NETWORK, ErrorCodes.MSG_NETWORK_ERROR);
			}
		}
	}

	@Override
	public void onNetworkError() {
		if (this.listener != null) {
			// Status 0 is passed because no HTTP response exists for a network failure.
			this.listener.onFailed(0, ErrorCodes.ERR_NETWORK,
					ErrorCodes.MSG_NETWORK_ERROR);
		}
	}
}
