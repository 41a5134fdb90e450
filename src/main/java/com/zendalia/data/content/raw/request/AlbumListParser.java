/*
 * Turns an album-list JSON body into an AlbumList. parseResponse reads total_cnt, has_more and the
 * "list" array, and passes each entry to parseItem. parseItem fills an HjAlbumListItem and builds
 * a detail URL for entries whose is_list is 0. The context used to build URLs is a static field,
 * so all instances share the one passed to the latest constructor.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;
import android.text.TextUtils;

import com.zendalia.common.ApiUrls;
import com.zendalia.common.CommonInfo;
import com.zendalia.common.CursorCloser;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.info.HjAlbumListItem;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlbumListParser extends ResponseParser {

	private static Context appContext = null;

	public AlbumListParser(Context context) {
		appContext = context;
	}

	public AlbumList parseResponse(HttpResponse res) {
		AlbumList albumList = null;
		String resStr = CursorCloser.readBody(res);
		if (!TextUtils.isEmpty(resStr)) {
			try {
				JSONObject json = new JSONObject(resStr);
				// Without total_cnt the result is null. A total of 0 or less returns an empty
				// AlbumList without reading has_more or the list.
				if (json.has("total_cnt")) {
					albumList = new AlbumList();
					String totalCount = json.getString("total_cnt");
					albumList.setTotalCount(totalCount);
					long count = Long.parseLong(totalCount);
					if (count > 0) {
						int hasMore = json.getInt("has_more");
						if (hasMore == 1) {
							albumList.setHasMore(true);
						} else {
							albumList.setHasMore(false);
						}
						JSONArray listArray = json.getJSONArray("list");
						int length = listArray.length();
						for (int i = 0; i < length; i++) {
							JSONObject data = listArray.getJSONObject(i);
							HjAlbumListItem item = parseItem(data);
							// A null item means only that entry failed, and it is skipped.
							if (item != null) {
								// Entries of module type "game" are dropped, so items can be fewer
								// than the array length.
								if(!"game".equals(item.getModule_type()))
									albumList.getItems().add(item);
							}
						}
					}
				}
			} catch (JSONException e) {
				// A JSON error outside parseItem, such as a missing has_more or list, discards the
				// whole result, including items already added.
				e.printStackTrace();
				albumList = null;
			}
		}
		return albumList;
	}

	private static HjAlbumListItem parseItem(JSONObject json) {
		HjAlbumListItem item = new HjAlbumListItem();
		try {
			item.setId(json.getString("id"));
			item.setName(json.getString("name"));
			item.setCover(json.getString("cover"));
			item.setIs_list(json.getString("is_list"));
			item.setModule_type(json.getString("module_type"));
			item.setModule_id(json.getString("module_id"));
			item.setItem_cnt(json.getString("item_cnt"));
			item.setDesc(json.getString("desc"));
			// Only entries with is_list 0 get a detail URL. Video uses the video template and any
			// other type the article template, both filled with module_id and 0.
			if (Integer.parseInt(item.getIs_list()) == 0) {
				String url = null;
				if (item.getModule_type().equals("video")) {
					url = String.format(ApiUrls.VIDEO_BY_ID_URL, item
							.getModule_id(),0);
				} else {
					url = String.format(ApiUrls.ARTICLE_BY_ID_URL, item
							.getModule_id(),0);
				}
				item.setDetaid_url(CommonInfo.getInstance(appContext)
						.appendPageParams(url));
			}
			// package_name is optional. Failing to read it is caught here, so the item is still
			// kept.
			try {
				item.setPackage_name(json.getString("package_name"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			item = null;
		}
		return item;
	}

	@Override
	public Object parseBody(HttpResponse res) {
		return parseResponse(res);
	}
}
