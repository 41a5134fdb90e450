/*
 * Receives the home-page advert result from the API service and caches it in the guide activity's
 * preferences. The advert's timing, icon URL, link content and link type are written only when the
 * icon URL differs from the stored one. The splash image and its display time are rewritten on
 * every success. The fields keep the values of the last result.
 */
package com.lenovo.game.phone.introduce;

import android.content.SharedPreferences;
import android.util.Log;

import com.lenovo.gamecenter.platform.api.ApiConstants;
import com.lenovo.gamecenter.platform.parsejson.model.HomeAdvert;
import com.lenovo.gamecenter.platform.parsejson.model.HomePageAdvert;
import com.lenovo.gamecenter.platform.parsejson.model.HomeSplashing;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class AdvertCallback extends IApiCallback.Stub {
	final GuideActivity activity;

	AdvertCallback(GuideActivity a) {
		super();
		activity = a;
	}

	/**
	 * These values are copied from the last successful result and stay on the callback afterwards.
	 */
	HomeAdvert advert;
	HomeSplashing splash;
	int maxShowTime;
	int minShowTime;
	String iconUrl;
	String linkContent;
	int linkType;
	SharedPreferences.Editor editor;

	@Override
	public void onFailure(Result result) {
		// A failure is only logged, and the cached values stay as they are.
		Log.i("advert", "-----onFailureresult----------" + result);
	}

	@Override
	public void onSuccess(Result result) {
		int showTime = 0;
		String image = "";
		HomePageAdvert homepageadvert = (HomePageAdvert) result.getSerializableResult();
		advert = new HomeAdvert();
		splash = new HomeSplashing();
		splash = homepageadvert.getSplash();
		showTime = splash.getShowTime();
		image = splash.getImage();

		advert = homepageadvert.getAdvert();
		// With no advert, blank values are used, so an empty icon URL is what gets compared and
		// possibly stored.
		if (advert != null) {
			maxShowTime = advert.getMaxShowTime();
			minShowTime = advert.getMinShowTime();
			iconUrl = ApiConstants.GAME_CENTER_SERVER + advert.getIcon();
			linkContent = advert.getLinkContent();
			linkType = advert.getLinkType();
		} else {
			maxShowTime = 0;
			minShowTime = 0;
			iconUrl = "";
			linkContent = "";
			linkType = 0;
		}

		editor = activity.prefs.edit();
		String savedicon = activity.prefs.getString("icon", "null");
		// The stored default is the text "null", so the first result is saved whether or not it
		// has an advert.
		if (!iconUrl.equals(savedicon)) {
			// The minimum show time is stored under "showTime" and the maximum under
			// "maxshowTime".
			editor.putInt("showTime", minShowTime);
			editor.putInt("maxshowTime", maxShowTime);
			editor.putString("icon", iconUrl);
			editor.putString("linkcontent", linkContent);
			editor.putInt("linkType", linkType);
			editor.commit();
		} else {
			Log.i("advert", "-----广告图片数据没有改变----------");
		}

		// A missing or empty image clears the splash key and zeroes its display time. Otherwise
		// the image path gets the server base prefix, as the icon does.
		if (image == null || image.isEmpty()) {
			editor.putString("key_splash", "");
			editor.putLong("key_splash_display_time", 0);
			editor.commit();
		} else {
			editor.putString("key_splash",ApiConstants.GAME_CENTER_SERVER+ image);
			editor.putLong("key_splash_display_time", showTime);
			editor.commit();
		}
	}

}
