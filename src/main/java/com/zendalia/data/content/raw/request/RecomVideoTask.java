/*
 * Builds the GET request for the video recommendation template, keyed by a single value, with no
 * body and no extra headers.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;

import com.zendalia.common.ApiUrls;
import com.zendalia.network.LaunchMode;
import com.zendalia.network.NetTask;
import com.zendalia.network.RequestType;

import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;

public class RecomVideoTask extends NetTask {

	private String keyword;
	
	public RecomVideoTask(Context context,String keyword) {
		super(context, RequestType.Get);
		// The key is URL-encoded once here, so getURL puts it into the template unchanged.
		this.keyword = URLEncoder.encode(keyword);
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
		return "HjRequestRecomVideoTask";
	}

	@Override
	protected String getURL() {
		// The template takes this one argument only.
		return String.format(ApiUrls.VIDEO_COVER_REC_URL,keyword);
	}

	@Override
	protected void onAddHeaders(HttpUriRequest res) {
	}
}
