package com.zendalia.data.content.raw.video;

import android.content.Context;

import com.zendalia.common.ApiUrls;
import com.zendalia.network.LaunchMode;
import com.zendalia.network.NetTask;
import com.zendalia.network.RequestType;

import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;

class VideoListTask extends NetTask {

	private String encodedKeyword = "";
	private int pageSize = 10;
	private int page = 1;
	private int offset = 0;

	public VideoListTask(Context context, String keyword, int pagesize,
			int page, int offset) {
		super(context, RequestType.Get);
		// The keyword is URL-encoded because it is placed inside the request URL.
		this.encodedKeyword = URLEncoder.encode(keyword);
		this.pageSize = pagesize;
		this.page = page;
		this.offset = offset;
	}

	@Override
	protected LaunchMode getLaunchMode() {
		return LaunchMode.addnew;
	}

	@Override
	protected String getURL() {
		// The argument order must match the placeholders of ALBUM_DETAIL_URL: keyword, page, page
		// size, offset.
		return String.format(ApiUrls.ALBUM_DETAIL_URL, encodedKeyword, page,
				pageSize, offset);
	}

	@Override
	public String getName() {
		return "HjRequestVideoListTask";
	}

	@Override
	protected HttpEntity getEntity() {
		return null;
	}

	@Override
	protected void onAddHeaders(HttpUriRequest request) {
	}
}
