/*
 * Requests video lists for several packages in one call and parses the reply itself rather than
 * through a ResponseParser. The constructor joins the ids into one comma-separated string for
 * BatchVideoTask. onDataReceived walks the outer "list" array, making one HjBatchVideoItem per
 * package, and then each package's inner "list" of videos. Every callback uses the listener
 * without a null check, so setListener must run before the request can complete.
 */
package com.zendalia.data.content.raw.request;

import android.content.Context;

import com.zendalia.common.CursorCloser;
import com.zendalia.data.content.raw.base.BaseRequest;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.info.HjBatchInfoItem;
import com.zendalia.data.content.raw.info.HjBatchVideoItem;
import com.zendalia.data.content.raw.info.HjVideoItem;
import com.zendalia.data.content.raw.listener.HjRequestBatchListListener;
import com.zendalia.network.NetTask;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestBatchList extends BaseRequest<ArrayList<HjBatchInfoItem>> {

	private HjRequestBatchListListener<HjBatchVideoItem> listener;
	private Context context;
	private int pageSize;
	private String ids;
	

	/**
	 * Builds the id string: ["7","9"] gives "7,9" once the trailing comma is removed, and an empty
	 * list gives "".
	 */
	public RequestBatchList(Context context, int pageSize, ArrayList<String> ids) {
		this.context = context;
		this.pageSize = pageSize;
		StringBuffer sb = new StringBuffer();
		for (String string : ids) {
			sb.append(string);
			sb.append(",");
		}
		if (sb.length() > 0 && sb.charAt(sb.length() - 1) == ',') {
			sb.deleteCharAt(sb.length() - 1);
		}
		this.ids = sb.toString();
	}

	@Override
	protected NetTask createRequest() {
		return new BatchVideoTask(context, pageSize, ids);
	}

	public void setListener(HjRequestBatchListListener<HjBatchVideoItem> listener) {
		this.listener = listener;
	}

	@Override
	protected ResponseParser createParser() {
		return null;
	}

	@Override
	public void onDataReceived(HttpResponse response) {
		String json = CursorCloser.readBody(response);
		JSONArray array;
		try {
			// json is the raw body; a body that cannot be parsed throws JSONException and ends in
			// onFailed.
			JSONObject jsonObject2 = new JSONObject(json);
			array = jsonObject2.getJSONArray("list");
			if (array == null) {
				listener.onEmpty();
			} else {
				ArrayList<HjBatchVideoItem> items = new ArrayList<HjBatchVideoItem>();
				JSONObject jsonObject;
				JSONArray list;
				JSONObject jsonObject1;

				int size = array.length();
				for (int i = 0; i < size; i++) {
					jsonObject = array.getJSONObject(i);
					HjBatchVideoItem item = new HjBatchVideoItem();
					item.setPackage_name(jsonObject.getString("package_name"));
					// Each package entry holds its own nested "list" of videos, parsed in the
					// inner loop.
					list = jsonObject.getJSONArray("list");
					int s = list.length();
					ArrayList<HjVideoItem> videos = new ArrayList<HjVideoItem>();
					for (int j = 0; j < s; j++) {
						jsonObject1 = list.getJSONObject(j);
						HjVideoItem videoItem = new HjVideoItem();
						// Read as a string and multiplied by 1000, so "1500000000" becomes
						// 1500000000000. A non-numeric value throws NumberFormatException, which
						// the JSONException handler does not catch.
						videoItem.setCtime(Long.valueOf(jsonObject1.getString("ctime")) * 1000);
						videoItem.setId(jsonObject1.getString("id"));
						videoItem.setGame_id(jsonObject1.getString("game_id"));
						videoItem.setTitle(jsonObject1.getString("title"));
						videoItem.setSource(jsonObject1.getString("source"));
						videoItem.setKeywords(jsonObject1.getString("keywords"));
						videoItem.setPreview(jsonObject1.getString("preview"));
						videoItem.setType_tag(jsonObject1.getString("type_tag"));
						videoItem.setV_cnt(jsonObject1.getString("v_cnt"));
						videos.add(videoItem);
					}
					item.setList(videos);
					items.add(item);
				}
				listener.onSuccess(items);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// The listener receives only the name of the failing callback as text, with no status
			// code.
			listener.onFailed("onDataReceived");
		}
	}

	@Override
	public void onErrorReceived(HttpResponse response) {
		listener.onFailed("onErrorReceived");
	}

	@Override
	public void onNetworkError() {
		// Reports failure with a plain string, like the other two failure paths.
		listener.onFailed("onNetworkError");
	}
}
