/*
 * Turns a reply's "list" array into a RecGameList of game and package names. Entries missing
 * either name are skipped. An empty body, text that is not JSON, a missing "list" or a non-object
 * entry makes parseResponse return null instead.
 */
package com.zendalia.data.content.raw.request;

import android.text.TextUtils;

import com.zendalia.common.CursorCloser;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.info.HjRecGameDetail;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐游戏列表解析
 */
public class RecGameListParser extends ResponseParser {

	/**
	 * Returns null when game_name or package_name is missing, which tells the caller to skip the
	 * entry.
	 */
	private static HjRecGameDetail parseRecGame(JSONObject obj) {
		HjRecGameDetail item = new HjRecGameDetail();
		try {
			item.game_name = obj.getString("game_name");
			item.package_name = obj.getString("package_name");

		} catch (JSONException e) {
			e.printStackTrace();
			item = null;
		}

		return item;
	}

	public RecGameList parseResponse(HttpResponse message) {
		RecGameList recList = null;

		String str = CursorCloser.readBody(message);
		if (TextUtils.isEmpty(str)) {
			return null;
		}

		try {
			JSONObject obj = new JSONObject(str);

			recList = new RecGameList();

			JSONArray list = obj.getJSONArray("list");
			int len = list.length();
			for (int i = 0; i < len; ++i) {
				HjRecGameDetail item = parseRecGame(list.getJSONObject(i));
				if (item != null) {
					recList.getList().add(item);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			recList = null;
		}

		return recList;
	}

	@Override
	public Object parseBody(HttpResponse message) {
		return parseResponse(message);
	}
}
