package com.pelvera.response;

import com.pelvera.engine.PreDownloadData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预下载列表的返回数据：是否成功和要预下载的广告
 */
public final class PreDownloadResponse {

	public boolean success;

	public List<PreDownloadData> ads = new ArrayList<PreDownloadData>();

	/**
	 * A body that is not JSON, or lacks "result": true, leaves success false. Entries without an
	 * "images" array are skipped.
	 */
	public void parse(String result) {
		success = false;
		ads.clear();
		if (result == null) {
			return;
		}
		try {
			JSONObject json = new JSONObject(result);
			JSONArray array = json.optJSONArray("ads");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					if (item.optJSONArray("images") != null) {
						ads.add(new PreDownloadData(item));
					}
				}
			}
			success = json.optBoolean("result");
		} catch (JSONException e) {
			success = false;
		}
	}
}
