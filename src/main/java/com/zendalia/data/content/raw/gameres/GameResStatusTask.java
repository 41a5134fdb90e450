package com.zendalia.data.content.raw.gameres;

import android.content.Context;

import com.zendalia.common.ApiUrls;
import com.zendalia.network.LaunchMode;
import com.zendalia.network.NetTask;
import com.zendalia.network.RequestType;

import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * @ClassName:   GameResStatusTask
 * @Description: 请求游戏资源条数
 */
public class GameResStatusTask extends NetTask {
	private String encodedPkgName;

	public GameResStatusTask(Context context, String pkgName) {
		super(context, RequestType.Get);
		// Encoded with the single-argument URLEncoder.encode because the package name goes into
		// the URL.
		this.encodedPkgName = URLEncoder.encode(pkgName);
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
		return "HjRequestResStatusTask";
	}

	@Override
	protected String getURL() {
		// Placeholders are filled in this order: encoded package name, app id, then a fixed
		// literal.
		return String.format(ApiUrls.GAME_RESCNT_URL, encodedPkgName,
				this.getAppID(), "20001a");
	}
	
	@Override
	protected void onAddHeaders(HttpUriRequest request) {
	}
}
