/*
 * Requests one page of galleries for a keyword and reports it to an optional
 * IHjRequestItemListListener. AlbumListTask sends the keyword, page size, page and sort type, and
 * GalleryListParser turns the body into a GalleryListResult. onDataReceived accepts a result only
 * when it has items and its album type is "gallery"; any other result counts as empty. Parse and
 * HTTP errors go to onFailed.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;

import com.zendalia.data.content.raw.base.BaseRequest;
import com.zendalia.data.content.raw.base.ErrorInfo;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.info.HjInfoListItem;
import com.zendalia.data.content.raw.listener.IHjRequestItemListListener;
import com.zendalia.network.NetTask;

import org.apache.http.HttpResponse;

/**
 * 获取某个关键词下的图集列表的功能类，可设置监听器IHjRequestItemListListener来监听状态变化，也可通过派生自本类来派生其他类实现其他自定义的功能。
 */
public class RequestItemList extends BaseRequest<GalleryListResult> {
	private Context context = null;
	private String keyword = "";
	private int pageSize = 10;
	private int page = 1;
	private int sortType = 0;
	
	/**
	 * 构创函数。建议context使用getApplicationContext()更安全
	 * @param pageSize 取结果的数量
	 * @param page 取第几页
	 * @param sortType 排序方式
	 */
	public RequestItemList(Context context, String keyword, int pageSize,
			int page, int sortType) {
		// The application context is stored rather than the caller's context.
		this.context = context.getApplicationContext();
		this.keyword = keyword;
		this.pageSize = pageSize;
		this.page = page;
		this.sortType = sortType;
	}

	@Override
	protected NetTask createRequest() {
		return new AlbumListTask(this.context,this.keyword, this.pageSize, this.page, this.sortType);
	}
	
	private IHjRequestItemListListener<HjInfoListItem> listener;
	/**
	 * 设置监听器，可实时获取任务的状态变化
	 */
	public void setListener(IHjRequestItemListListener<HjInfoListItem> listener){
		this.listener = listener;
	}

	@Override
	protected ResponseParser<GalleryListResult> createParser() {
		return new GalleryListParser(context);
	}

	@Override
	public void onDataReceived(HttpResponse response) {
		if(null != listener){
			GalleryListResult result = parser.parseBody(response);
			if(result != null){
				// The size test runs first, so an empty list is reported as empty before the album
				// type is read. A non-empty result whose type is anything but "gallery", for
				// example "video", is also reported through onEmpty.
				if(result.items.size() == 0 || !result.albumInfo.type.equals("gallery")){
					listener.onEmpty();
				}else{
					// The third argument is always null; the listener gets the total, the
					// more-pages flag, the album info and the items.
					listener.onSuccess(result.totalCount, result.hasMore,null,result.albumInfo,result.items);
				}
			}else{
					listener.onFailed(response.getStatusLine().getStatusCode(), com.zendalia.common.ErrorCodes.ERR_PARSE, com.zendalia.common.ErrorCodes.MSG_PARSE_ERROR);
			}
		}
	}

	@Override
	public void onErrorReceived(HttpResponse response) {
		if(null != listener){
			// The error body is parsed first; without an ErrorInfo, the failure falls back to the
			// generic network error code.
			ErrorInfo errorInfo = parser.parseError(response);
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
			// No response is available here, so the status passed is 0.
			listener.onFailed(0, com.zendalia.common.ErrorCodes.ERR_NETWORK, com.zendalia.common.ErrorCodes.MSG_NETWORK_ERROR);
		}
	}
}
