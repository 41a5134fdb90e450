/*
 * Builds the GET request to the vote URL for an article, gallery or video identified by a key,
 * with no body and no extra headers.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;

import com.zendalia.common.ApiUrls;
import com.zendalia.data.content.raw.HjVoteType;
import com.zendalia.network.LaunchMode;
import com.zendalia.network.NetTask;
import com.zendalia.network.RequestType;

import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;

public class VoteTask extends NetTask {

	private String keyword;
	private HjVoteType voteType;

	/**
	 * These are the path segments getURL puts before the key, one per vote type.
	 */
	private final String articleType = "article";
	private final String galleryType = "gallery";
	private final String videoType = "video";
	
	public VoteTask(Context context,String keyword,HjVoteType type) {
		super(context, RequestType.Get);
		// The key is URL-encoded once here so it can be placed in the URL as is.
		this.keyword = URLEncoder.encode(keyword);
		this.voteType = type;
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
		return "HjRequestVoteTask";
	}

	@Override
	protected String getURL() {
		if (voteType == HjVoteType.article) {
			return  String.format(ApiUrls.VOTE_URL,articleType,keyword);
		} else if (voteType == HjVoteType.gallery) {
			return String.format(ApiUrls.VOTE_URL,galleryType,keyword);
		} else if (voteType == HjVoteType.video) {
			return String.format(ApiUrls.VOTE_URL,videoType,keyword);
		}
		// A null vote type, or any value other than the three checked, yields an empty URL.
		return "";
	}

	@Override
	protected void onAddHeaders(HttpUriRequest res) {
	}
}
