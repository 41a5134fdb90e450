/*
 * Stores home data fetched for the intro activity in private preferences. The full data is written
 * as JSON under a file keyed by the first title's id. Titles and hot words are written as JSON
 * under a shared tabs file. Each write carries the current time as its check time.
 */
package com.lenovo.game.phone.introduce;

import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lenovo.gamecenter.platform.parsejson.model.home.HomeData;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class IntroHomeDataCallback extends IApiCallback.Stub {
	
	final IntroduceActivtiy activity;

	IntroHomeDataCallback(IntroduceActivtiy a) {
		super();
		activity = a;
	}
	
	@Override
	public void onSuccess(Result result) {
		HomeData homeData = (HomeData) result.getSerializableResult();

		// When the data is null, nothing is written.
		if (homeData != null) {
			String JSON_DATA = "";
			// A serialisation error is logged and leaves an empty string for the full data. The
			// tab and hot-word entries are still saved.
			try {
				JSON_DATA = JSON.toJSONString(homeData);
			} catch (Exception e) {
				Log.i("test","==e=="+e.toString());
			}
			String hometab = JSON.toJSONString(homeData.getTitle());
			String hotwords = JSON.toJSONString(homeData.hotWords);
			// The first title's id picks the file, e.g. id 7 writes key_home_data_shareprefs_7.
			SharedPreferences sharedPrefs = activity.getSharedPreferences("key_home_data_shareprefs_" + homeData.getTitle().get(0).getId(), activity.MODE_PRIVATE);// 存储json文件
			SharedPreferences.Editor editor = sharedPrefs.edit();
			editor.putString("key_home", JSON_DATA);
			editor.putLong("key_home_check_time", System.currentTimeMillis());
			editor.commit();
			// 存储homepage title;
			sharedPrefs = activity.getSharedPreferences("key_home_tabs_shareprefs", activity.MODE_PRIVATE);
			editor = sharedPrefs.edit();
			editor.putString("key_home_tabs", hometab);
			editor.putString("key_home_hotwords", hotwords);
			editor.putLong("key_home_check_time", System.currentTimeMillis());
			editor.commit();
		}
		
	}

	/**
	 * Failures are ignored, so earlier cached data stays.
	 */
	@Override
	public void onFailure(Result result) {
		
	}

}
