package com.pelvera.response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开屏广告请求的返回数据：展示时长和广告列表
 */
public final class SplashAdResponse {

	/** Seconds after which the ad closes by itself. */
	public int minAutoCloseDuration;

	/** Seconds the ad stays before it may be skipped. */
	public int minShowDuration;

	public Data[] datas;

	/**
	 * One ad of the response.
	 */
	public static final class Data {
		public String adId;
		public String clickUrl;
		/** Hit when the ad is clicked. */
		public String clickTrackUrl;
		/** Hit when the ad is shown. */
		public String impressUrl;
		public String portraitImageUrl;
		public String landscapeImageUrl;

		@Override
		public String toString() {
			return "Data [adId=" + adId + ", clickUrl=" + clickUrl + ", portraitImageUrl=" + portraitImageUrl
					+ ", landscapeImageUrl=" + landscapeImageUrl + "]";
		}
	}

	/**
	 * Reads the durations and the "data" array. A response without any ad throws, so callers
	 * report it as a parse failure.
	 */
	public void parse(JSONObject response) throws JSONException {
		minAutoCloseDuration = response.optInt("minAutoCloseDuration");
		minShowDuration = response.optInt("minShowDuration");
		JSONArray array = response.getJSONArray("data");
		if (array.length() == 0) {
			throw new JSONException("no ad in response");
		}
		datas = new Data[array.length()];
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			Data data = new Data();
			data.adId = item.optString("adid");
			data.clickUrl = item.optString("clickUrl");
			data.clickTrackUrl = item.optString("clickTrackUrl");
			data.impressUrl = item.optString("impressUrl");
			data.portraitImageUrl = item.optString("portraitImageUrl");
			data.landscapeImageUrl = item.optString("landscapeImageUrl", data.portraitImageUrl);
			datas[i] = data;
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("SplashAdResponse [minAutoCloseDuration=").append(minAutoCloseDuration)
				.append(", minShowDuration=").append(minShowDuration).append(", datas=");
		if (datas != null) {
			for (Data d : datas) {
				sb.append(d).append(' ');
			}
		}
		return sb.append(']').toString();
	}
}
