package com.zendalia.data.content.raw.video;

import android.text.TextUtils;

import com.zendalia.common.CursorCloser;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.video.HjVideoListItem;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VideoListParser extends ResponseParser<VideoListResult> {
	
	/**
	 * Per instance, so each parser applies the flag it was built with.
	 */
	private final boolean omitPackageName;
	public VideoListParser(boolean omitPackageName) {
		this.omitPackageName = omitPackageName;
	}

	/**
	 * Returns null, so the item is dropped, when id, title, source, type_tag, preview or ctime is
	 * missing. package_name and v_cnt are optional and keep their defaults.
	 */
	private HjVideoListItem parseVideoItem(JSONObject json_data) {
		HjVideoListItem videoItem = new HjVideoListItem();
		try {
			videoItem.id = json_data.getString("id");
			videoItem.title = json_data.getString("title");
			videoItem.source = json_data.getString("source");
			videoItem.tag = json_data.getString("type_tag");
			videoItem.previewUrl = json_data.getString("preview");
			if (!omitPackageName) {
				try {
					videoItem.package_name = json_data.getString("package_name");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			try {
				videoItem.vcnt = json_data.getLong("v_cnt");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// ctime arrives in seconds and is multiplied in long arithmetic to milliseconds, e.g.
			// 1500000000 becomes 1500000000000.
			videoItem.ctime = json_data.getLong("ctime")*1000;
		} catch (JSONException e) {
			e.printStackTrace();
			videoItem = null;
		}
		return videoItem;
	}
	
	/**
	 * Returns null for an empty body, for a body without "total_cnt", or when "has_more" or "list"
	 * is missing or the JSON is malformed.
	 */
	public VideoListResult parseVideoList(HttpResponse response) {
		VideoListResult result = null;
		// 获取response的body部分
		String strResult = CursorCloser.readBody(response);
		if (!TextUtils.isEmpty(strResult)) {
			try {
				JSONObject json_data = new JSONObject(strResult);
				if (json_data.has("total_cnt")) {
					result = new VideoListResult();
					result.totalCount = json_data.getLong("total_cnt");
					// Only the exact value 1 means more pages follow.
					if(json_data.getInt("has_more") == 1){
						result.hasMore = true;
					} else{
						result.hasMore = false;
					}
					JSONArray json_array = json_data.getJSONArray("list");
					int len = json_array.length();
					for (int i = 0; i < len; i++) {
						json_data = json_array.getJSONObject(i);
						HjVideoListItem videoItem = parseVideoItem(json_data);
						if (videoItem != null) {
							result.items.add(videoItem);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				result = null;
			}
		}
		return result;
	}

	@Override
	public VideoListResult parseBody(HttpResponse response) {
		return parseVideoList(response);
	}
}
