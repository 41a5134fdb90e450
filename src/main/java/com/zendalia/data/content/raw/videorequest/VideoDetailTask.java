package com.zendalia.data.content.raw.videorequest;

import android.content.Context;

import com.zendalia.common.ApiUrls;
import com.zendalia.network.LaunchMode;
import com.zendalia.network.NetTask;
import com.zendalia.network.RequestType;

import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;

class VideoDetailTask extends NetTask {
	/**
	 * Overwritten in the constructor, so this initial value is never sent.
	 */
	private String encodedVideoId = "1";
	private Context context;
	private int albumId;

	public VideoDetailTask(Context context, String id, int albumId) {
		super(context, RequestType.Get);
		// The id goes into the URL, so it is encoded with the single-argument URLEncoder.encode
		// and the platform default charset.
		this.encodedVideoId = URLEncoder.encode(id);
		this.context = context;
		this.albumId = albumId;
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
		return "HjRequestVideoDetailTask";
	}

	@Override
	protected String getURL() {
		// Placeholders are filled in this order: encoded id, then album id.
		return String.format(ApiUrls.VIDEO_BY_ID_URL, encodedVideoId, albumId);
	}

	@Override
	protected void onAddHeaders(HttpUriRequest request) {
		
	}

}
