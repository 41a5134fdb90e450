/*
 * Parses the "list" array of a JSON body into HjInfoListItem objects that carry only a title and
 * an id.
 */
package com.zendalia.data.content.raw.request;

import android.text.TextUtils;

import com.zendalia.common.CursorCloser;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.info.HjInfoListItem;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoListParser2 extends ResponseParser {

	public ArrayList<HjInfoListItem> parseResponse(HttpResponse res) {
		ArrayList<HjInfoListItem> infoList = null;
		String resStr = CursorCloser.readBody(res);
		if (!TextUtils.isEmpty(resStr)) {
			try {
				JSONObject json = new JSONObject(resStr);
				// Without a "list" key, or with an empty body, the result is null; an empty array
				// gives an empty list.
				if (json.has("list")) {
					JSONArray listArray = json.getJSONArray("list");
					infoList = new ArrayList<HjInfoListItem>();
					int length = listArray.length();
					for (int i = 0; i < length; i++) {
						JSONObject data = listArray.getJSONObject(i);
						HjInfoListItem item = new HjInfoListItem();
						item.title = data.getString("title");
						item.id = data.getString("id");
						infoList.add(item);
					}
				}
			} catch (JSONException e) {
				// The list is created before the loop, so a JSON error on entry i returns the
				// entries before i rather than null. An error before that point returns null.
				e.printStackTrace();
			}
		}
		return infoList;
	}

	@Override
	public Object parseBody(HttpResponse res) {
		return parseResponse(res);
	}

}
