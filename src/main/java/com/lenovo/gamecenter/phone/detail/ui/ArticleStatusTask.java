/*
 * Checks in the background whether the game detail page can be shown from stored data or must be
 * requested again, then acts on the outcome on the main thread. onPreExecute hides the error view
 * and shows the loading view, doInBackground delegates to checkArticleStatus, and onPostExecute
 * passes its status code to onResult. onResult either posts a DetailHandler message or calls
 * callAfterReady with code 78. All state it reads and writes lives on the shared
 * GameDetailActivity.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.content.Context;
import android.os.AsyncTask;

import com.lenovo.gamecenter.platform.Settings;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;

import org.json.JSONObject;

public final class ArticleStatusTask extends
		AsyncTask<Void, Integer, Integer> {

	final GameDetailActivity activity;
	private final Context context;
	private final String packageName;
	private final int versionCode;
	/**
	 * The three status codes are compared by value in onResult, and resultSuccess is also the
	 * starting value in checkArticleStatus.
	 */
	private int resultSuccess = 0;
	private int resultNoNetwork = 1;
	private int resultRetry = 2;

	public ArticleStatusTask(GameDetailActivity activity,
			Context context, String packageName, int versionCode) {
		this.activity = activity;
		this.context = context;
		this.packageName = packageName;
		this.versionCode = versionCode;
	}

	protected Integer checkArticleStatus(Void... args) {
		int status = resultSuccess;
		// Type 3 games skip the cache check: with a network they always go to the reload path, and
		// without one they report no network.
		if (activity.gameType == 3) {
			if (NetworkUtil.checkNetwork(context)) {
				status = resultRetry;
			} else {
				status = resultNoNetwork;
			}
		} else if (activity.isCacheStale(this.context,packageName)) {
			if (NetworkUtil.checkNetwork(context)) {
				String artilceUrl = Settings.GW_SERVER
						+ "/wanka!getArticleStatus.action";
				String[] apiResult = AppUtil.getJson(artilceUrl);
				// apiResult[0] is read as the HTTP status text and apiResult[1] as the body. A
				// non-200 reply or a parse error leaves loadCount unchanged.
				if (apiResult[0].equals("200")) {
					try {
						JSONObject obj = new JSONObject(apiResult[1]);
						if (obj != null) {
							activity.loadCount = obj.getInt("articleStatus");
						}
					} catch (Exception e) {

					}
				}
				// Retry is returned whether or not the article fetch worked, so a stale cache
				// always leads to a fresh detail request.
				status = resultRetry;
			} else {
				status = resultNoNetwork;
			}
		} else {
			// Fresh cache: install state is filled onto the cached game on the worker thread
			// before MESSAGE_LOAD_FINISH posts detailData.
			activity.fillInstallStateFor(activity.detailData.game, packageName);
			status = resultSuccess;
		}
		return status;
	}

	protected void onResult(Integer result) {
		int res = result;
		if (resultSuccess == res) {
			activity.uiHandler.obtainMessage(DetailHandler.MESSAGE_LOAD_FINISH, activity.detailData).sendToTarget();
		} else if (resultRetry == res) {
			// A versionCode of -1 is sent as an empty string; 7 would be sent as "7".
			activity.callAfterReady(78, packageName, versionCode == -1 ? "" : String.valueOf(versionCode),
					activity.gameType, activity.uid, activity.hasCachedDetail);
		} else if (resultNoNetwork == res) {
			activity.uiHandler.obtainMessage(DetailHandler.MESSAGE_LOAD_ERROR).sendToTarget();;
		}
	}

	@Override
	protected Integer doInBackground(Void... args) {
		return checkArticleStatus(args);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		// Cancelling only hides the loading view; no result message is posted.
		activity.toggleDetailLoadingView(false);
	}

	@Override
	protected void onPostExecute(Integer result) {
		onResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.toggleErrorView(false);
		activity.toggleDetailLoadingView(true);
	}
}
