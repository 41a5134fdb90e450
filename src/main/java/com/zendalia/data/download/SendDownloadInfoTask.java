/*
 * GET task that sends the URL-encoded package name as a query parameter to a fixed reporting
 * address, with no body and no extra headers.
 */
package com.zendalia.data.download;

import android.content.Context;

import com.zendalia.network.LaunchMode;
import com.zendalia.network.NetTask;
import com.zendalia.network.RequestType;

import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;

public class SendDownloadInfoTask extends NetTask {
	private String packageName = "";
	public SendDownloadInfoTask(Context context,String packageName) {
		super(context,RequestType.Get);
		// Encoding keeps characters in the name from breaking the query string; a null name throws
		// NullPointerException.
		this.packageName = URLEncoder.encode(packageName);
	}

	@Override
	public String getName() {
		return "HjSendDownloadInfoTask";
	}

	@Override
	protected LaunchMode getLaunchMode() {
		return LaunchMode.addnew;
	}

	@Override
	protected void onAddHeaders(HttpUriRequest req) {
		//不需要添加http头
	}

	@Override
	protected HttpEntity getEntity() {
		return null;
	}

	@Override
	protected String getURL() {
		// The single %s takes the package name, which is already encoded.
		return String.format("http://data.sdk-api.example?a=reportdownload&c=sdk&package=%s", packageName);
	}
	
}
