/*
 * Opens the app's own web and home-fun screens through intents limited to this package and started
 * from the application context. getFeatureUrl reads the feature switch and URL from the client
 * config preferences. startHomeFunActivity(source) feeds that URL into the three-argument
 * overload, which picks the sales page or the home fun page.
 */
package com.lenovo.gamecenter.platform.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.GameWorld;

public class LauncherActivityUtil {

	/**
	 * Home_Fun的精品推荐内容
	 */
	public static String getFeatureUrl() {
		SharedPreferences sp = AppUtil.getSharedPreferences(
				"key_gameworld_client_config", GameWorld
						.getApplication().getApplicationContext());
		boolean recommendFeatureSwitch = sp.getBoolean(
				"key_gamecenter_home_feature_rec_switch", true);

		String homeFeatureRecommendUrl = sp.getString(
				"key_gamecenter_home_feature_url", null);

		// Switch off gives null; switch on with no stored URL gives the built-in default; switch
		// on with a stored URL returns that URL.
		if (!recommendFeatureSwitch
				|| TextUtils.isEmpty(homeFeatureRecommendUrl)) {
			if (recommendFeatureSwitch) {
				homeFeatureRecommendUrl = Constants.ClientUrl.HOME_FEATURE_RECOMEND;
			} else {
				homeFeatureRecommendUrl = null;
			}
		}

		return homeFeatureRecommendUrl;
	}

	/**
	 * A null param does nothing; the three param fields go into extras unchanged.
	 */
	public static void startCommonWebViewActivity(LauncherActivityUtil.CommWebParam param) {
		if (param != null) {
			Context context = GameWorld.getApplication()
					.getApplicationContext();

			Intent intent = new Intent();
			intent.setAction("com.lenovo.gamecenter.phone.action.ACTION_START_WEB_VIEW");
			intent.putExtra("key_html_content_url", param.url);
			intent.putExtra("key_view_source1", param.source);
			intent.putExtra("key_base_web_title", param.title);
			intent.setPackage(context.getPackageName());
			// NEW_TASK is needed because the activity is started from the application context, not
			// from an activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);

			context.startActivity(intent);
		}
	}

	public static void startHomeFunActivity(String source) {
		String featureUrl = getFeatureUrl();
		// Passing true means a null feature URL, as when the switch is off, still opens the home
		// fun page.
		startHomeFunActivity(source, featureUrl, true);
	}

	/**
	 * Opens the sales page for the given url, or the home fun page when there
	 * is no url and succeedIfNoUrl is set.
	 */
	public static void startHomeFunActivity(String source, String url,
			boolean succeedIfNoUrl) {
		Intent intent = null;
		Context context = GameWorld.getApplication().getApplicationContext();

		// Example: url "" with succeedIfNoUrl false returns without starting anything.
		if (!TextUtils.isEmpty(url)) {
			intent = new Intent("com.lenovo.gamecenter.action.SALESHTMLAREA");
			intent.putExtra("key_html_content_url", url);
			intent.putExtra("key_view_source1", source);
		} else if (succeedIfNoUrl) {
			intent = new Intent("com.lenovo.gamecenter.action.HOMEFUN");
			intent.putExtra("key_view_source1", source);
		} else {
			return;
		}

		intent.setPackage(context.getPackageName());
		intent.putExtra("pos", 3);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addCategory("android.intent.category.DEFAULT");

		context.startActivity(intent);
	}

    public static class CommWebParam {
    	public String source;
    	public String title;
    	public String url;
    }
}
