/*
 * Describes a GET request for one page of an album list. The network layer reads its URL, entity,
 * launch mode and name through these overrides, and the request sends no body and adds no extra
 * headers.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;

import com.zendalia.common.ApiUrls;
import com.zendalia.network.LaunchMode;
import com.zendalia.network.NetTask;
import com.zendalia.network.RequestType;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * 网络请求,任务,专辑列表
 */
public class AlbumListTask2 extends NetTask {

	private int channelId = 1;
	private int pageSize = 10;
	private int pageIndex = 0;

	public AlbumListTask2(Context context, int size, int id, int index) {
		super(context, RequestType.Get);
		pageSize = size;
		channelId = id;
		pageIndex = index;
	}

	@Override
	protected HttpEntity getEntity() {
		return null;
	}

	@Override
	protected LaunchMode getLaunchMode() {
		return LaunchMode.addnew;
	}

	@Override
	public String getName() {
		return "HjRequestAlbumListTask";
	}

	@Override
	protected String getURL() {
		// The arguments go in channel, size, index order, which differs from the constructor's
		// (size, id, index) order; e.g. new AlbumListTask2(ctx, 20, 3, 1) formats the URL with 3,
		// 20, 1.
		String url = String.format(ApiUrls.ALBUM_LIST_URL, channelId, pageSize,
				pageIndex);
		return url;
	}

	@Override
	protected void onAddHeaders(HttpUriRequest request) {

	}

}
