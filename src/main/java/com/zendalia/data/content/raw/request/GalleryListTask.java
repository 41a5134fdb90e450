/*
 * GET task for one page of the gallery channel; its URL is ApiUrls.CHANNEL_GALLERY_URL filled by
 * String.format, and it sends no body and no extra headers.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;

import com.zendalia.common.ApiUrls;
import com.zendalia.network.LaunchMode;
import com.zendalia.network.NetTask;
import com.zendalia.network.RequestType;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;

public class GalleryListTask extends NetTask {

	private int page = 1;
	private int pageSize = 10;
	private int offset = 0;

	/**
	 * The constructor takes page size before page, the reverse of the order they go into the URL.
	 */
	public GalleryListTask(Context context, int pagesize, int page, int offset) {
		super(context, RequestType.Get);
		this.pageSize = pagesize;
		this.page = page;
		this.offset = offset;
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
		return "HjRequestGalleryListTask";
	}

	@Override
	protected String getURL() {
		// Values fill the format's placeholders in page, page size, offset order, so page 2, size
		// 10, offset 0 yields the URL for the second page of ten.
		return String.format(ApiUrls.CHANNEL_GALLERY_URL, page, pageSize,
				offset);
	}

	@Override
	protected void onAddHeaders(HttpUriRequest request) {
	}
}
