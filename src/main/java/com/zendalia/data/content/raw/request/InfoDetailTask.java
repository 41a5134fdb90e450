/*
 * Builds the GET request for one article detail by id and type. It uses the same article template
 * that AlbumListParser fills in with type 0.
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

class InfoDetailTask extends NetTask {

	/**
	 * Holds the URL-encoded form of the id given to the constructor, which always overwrites this
	 * default.
	 */
	private String encodedId = "1";
	private int type = 0;
	private Context context;

	public InfoDetailTask(Context context, String encodedid, int type) {
		super(context, RequestType.Get);
		encodedId = URLEncoder.encode(encodedid);
		this.context = context;
		this.type = type;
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
		return "HjRequestInfoDetailTask";
	}

	@Override
	protected String getURL() {
		return String.format(ApiUrls.ARTICLE_BY_ID_URL, encodedId,type);
	}

	@Override
	protected void onAddHeaders(HttpUriRequest req) {
	}

}
