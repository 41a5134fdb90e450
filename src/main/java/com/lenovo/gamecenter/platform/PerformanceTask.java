/*
 * On a background thread, fetches performance settings from the gateway and then posts the app
 * list. The results are cached in shared preferences on the main thread. doInBackground fills the
 * pa and performance fields from the first response, and onPostExecute, which AsyncTask runs
 * afterwards, writes only the values that were actually received. A 308 status starts a
 * RegisterTask, and the app list is posted whatever the first request returned.
 */
package com.lenovo.gamecenter.platform;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.parsejson.model.platform.DeviceAdaptionInfo;
import com.lenovo.gamecenter.platform.task.RegisterTask;
import com.lenovo.gamecenter.platform.utils.AppUtil;

/**
 * 获取网关性能配置数据
 * 同时上传applist
 */
final class PerformanceTask extends AsyncTask<Void, Void, Boolean> {
	final GameWorld world;
	private static final String SP_DEVID_KEY = "key_clientid";
	/**
	 * Default for the client id lookup, so an absent key yields null.
	 */
	private static final String SP_DEVID_VALUE = null;
	private static final String SP_PERFORMANCE = "performance_sp";
	private static final String CACHE_PA = "pa";
	private static final String CACHE_PF = "performance";
	private static final String CACHE_TIME = "time";

	private final Context context;

	private int pa;
	private String performance;

	public PerformanceTask(GameWorld world, Context context) {
		this.world = world;
		this.context = context;
		// -1 and the empty string mean nothing was received, and onPostExecute skips storing them.
		this.pa = -1;
		performance = "";
	}

	@Override
	protected Boolean doInBackground(Void... args) {
		SharedPreferences sp = AppUtil.getDefaultSharedPreferences(context);
		String clientid = sp.getString(SP_DEVID_KEY, SP_DEVID_VALUE);
		// 首先获取网关性能配置数据
		String requestUrl = Settings.GW_SERVER
				+ "/device_adaption!getPerformance.action?";
		String params = world.getPerformanceUrl();
		Log.d("GameWorld", "GetPerformanceTask >> doInBackground >> paramObj : "
				+ params);
		// Element 0 holds the status code as text and element 1 the body, as the checks below read
		// them.
		String[] js_data = AppUtil.getPostJson(requestUrl, params);

		if (js_data[0].equals("200")) {
			Log.d("GameWorld", "GetPerformanceTask >> doInBackground"
					+ " >> js_data[1] : " + js_data[1]);
			// Parse type 48 yields a DeviceAdaptionInfo. A null result leaves pa and performance
			// at their initial values.
			DeviceAdaptionInfo dat = (DeviceAdaptionInfo) BaseUtils
					.parajsondata(context, 48, js_data[1]);
			if (dat != null) {
				pa = dat.getPa();
				performance = dat.getPerformance();

				Log.d("GameWorld", "GetPerformanceTask >> doInBackground"
						+ " >> mPf : " + performance);
			}
		} else if (js_data[0].equals("308")) {
			RegisterTask register = new RegisterTask(context);
			register.execute(new Void[0]);
		}

		// 上传应用列表
		requestUrl = Settings.GW_SERVER
				+ "/device_adaption!saveAppList.action?";
		// Runs after the first request whether it succeeded, failed or triggered registration.
		params = world.getApplistParam();

		Log.i("GameWorld", " applist param=" + params);
		js_data = AppUtil.getPostJson(requestUrl, params);
		if (js_data[0].equals("200")) {
			Log.d("GameWorld", "GetPerformanceTask >> saveAppList"
					+ " >> js_data[1] : " + js_data[1]);
		}
		// Returns true whatever the status codes were, and onPostExecute ignores ret.
		return true;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(Boolean ret) {
		SharedPreferences sp = AppUtil.getSharedPreferences(SP_PERFORMANCE,
				context);
		SharedPreferences.Editor editor = sp.edit();
		// Only a positive pa is stored, together with the current time. For example, a pa of 0 or
		// the initial -1 keeps the previously cached pa and time.
		if (pa > 0) {
			editor.putInt(CACHE_PA, pa);
			editor.putLong(CACHE_TIME, System.currentTimeMillis());
		}
		if (!TextUtils.isEmpty(performance)) {
			editor.putString(CACHE_PF, performance);
		}
		// commit writes synchronously on the main thread, where onPostExecute runs.
		editor.commit();
	}
}
