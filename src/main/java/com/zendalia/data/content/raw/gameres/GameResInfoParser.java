package com.zendalia.data.content.raw.gameres;

import android.text.TextUtils;

import com.zendalia.common.CursorCloser;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.utility.HjGameResInfo;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameResInfoParser extends ResponseParser<HjGameResInfo>{

	@Override
	public HjGameResInfo parseBody(HttpResponse response) {
		return parseResponse(response);
	}
	
	
	/**
	 * Never returns null. An empty "info" array, or a missing count field, leaves the remaining
	 * totals at their defaults.
	 */
	private static HjGameResInfo parseInfo(JSONObject json_data){
		HjGameResInfo gameResInfo = new HjGameResInfo();
		try {
			JSONArray json_array = json_data.getJSONArray("info");
			if(0 < json_array.length()){
				json_data = json_array.getJSONObject(0);
				gameResInfo.mNewsTotalCnt = json_data.getInt("entertainment_cnt");
				gameResInfo.mVideoTotalCnt = json_data.getInt("video_cnt");
				gameResInfo.mStrategyTotalCnt = json_data.getInt("strategy_cnt");
				gameResInfo.mReviewTotalCnt = json_data.getInt("judgement_cnt");
				// The synthesize total leaves out video, e.g. news 5 + review 2 + strategy 3 = 10.
				gameResInfo.mSynthesizeTotalCnt = gameResInfo.mNewsTotalCnt + gameResInfo.mReviewTotalCnt + gameResInfo.mStrategyTotalCnt;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return gameResInfo;
	}
	
	/**
	 * @return 回包为空、没有info或解析异常时返回null
	 */
	public HjGameResInfo parseResponse(HttpResponse response){
		HjGameResInfo gameResInfo = null;
		String strResult = CursorCloser.readBody(response);
		if (!TextUtils.isEmpty(strResult)) {
			try {
				JSONObject json_data = new JSONObject(strResult);
				if (json_data.has("info")) {
					gameResInfo = parseInfo(json_data);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}
		return gameResInfo;
	}
}
