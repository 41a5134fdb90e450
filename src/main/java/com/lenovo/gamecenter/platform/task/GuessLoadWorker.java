/*
 * As a Runnable, refreshes the guess cache. It collects package names from installed rows and
 * favorite games in the content provider, joins them into one comma list, and posts that list with
 * device parameters to the server. It then stores each returned game that is not already cached or
 * installed. The shared task object carries the state: isRunning is set at the start and cleared
 * at the end, pck holds installed names during the run, and value is the code passed to
 * notifyMessage.
 */
package com.lenovo.gamecenter.platform.task;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.Settings;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GuessLoadWorker implements Runnable
{
	final GuessLoadTask task;
	boolean networkAvailable;
	private Context context;

	GuessLoadWorker(GuessLoadTask task, Context context)
	{
		this.task = task;
		this.networkAvailable = true;
		this.context = context;
	}

	@Override
	public void run()
	{
		Log.d("GuessLoadTask", "GuessLoadTask doing : ");

		task.isRunning = true;
		this.networkAvailable = NetworkUtil.checkNetwork(context);
		// pck is emptied before it is filled so names left from an earlier run cannot make a
		// favorite look installed.
		if (!task.pck.isEmpty()) {

			task.pck.clear();
		}
		if (this.networkAvailable) {

			DataCache dataCache = DataCache.getInstance(context);
			// With no cache instance there is nowhere to store results, so it reports 200 and
			// returns straight away.
			if (dataCache == null) {
				task.value = 200;
				task.notifyMessage(task.value);
				return;
			}
			else {
				String pkgList = "";
				ContentResolver cr = context.getContentResolver();
				try {

					Cursor cursor = cr.query(Tables.Installed.CONTENT_URI, Tables.Installed.COLUMNS, null, null, null);
					if (cursor != null) {

						String pkgname = null;
						while (cursor.moveToNext()) {
							// Column 1 of both projections is read as the package name; rows with
							// a null name are skipped.
							pkgname = cursor.getString(1);
							if (pkgname != null) {
								pkgList += pkgname + ",";
								task.pck.add(pkgname);
							}
						}
						cursor.close();
					}
				} catch (Exception e) {

					Log.i("GuessLoadTask", " quert Install failed " + e.toString());
				}

				try {

					Cursor cursor = cr.query(Tables.Game.CONTENT_URI, Tables.Game.COLUMNS, "gm_favorite=?", new String[]{
							String.valueOf(1)
					}, null);
					if (cursor != null) {

						String pkgname = null;
						while (cursor.moveToNext()) {
							pkgname = cursor.getString(1);
							if (pkgname != null) {

								// A favorite is appended only if no installed name matches, so a
								// game that is both installed and a favorite is listed once.
								// Favorites are not added to pck, so repeated favorite rows are
								// each appended.
								boolean isIn = false;
								int size = task.pck.size();
								for (int i = 0; i < size; i++) {

									if (pkgname.equals(task.pck.get(i))) {
										isIn = true;
									}
								}
								if (!isIn) {
									pkgList += pkgname + ",";
								}
							}
						}
						cursor.close();
					}
				} catch (Exception e) {

					Log.i("GuessLoadTask", " quert favorite failed " + e.toString());
				}

				// Example: installed a,b and favorites b,c build "a,b,c,", which is trimmed to
				// "a,b,c"; an empty list stays empty.
				int len = pkgList.length();
				if ((len > 1) && (pkgList.endsWith(","))) {
					len--;
					pkgList = pkgList.substring(0, len);
				}
				Log.d("GuessLoadTask", "GuessLoadTask doing pkgList: " + pkgList);

				String jActionString = Settings.GW_SERVER + "/app!" + "guessULove.action?";
				String jParams = String.format("perf=%s&dev=%s", new Object[]{
						GameWorld.getApplication().getPerformance(), Constants.Server.DEV
				});
				jParams = jParams + "&pns=" + pkgList + "&s=0&t=15";
				// context is cast to Activity here, so the worker must be built with an Activity
				// context or this line throws ClassCastException.
				jParams = jParams + AppUtil.getDevParam((Activity) context);
				jParams = jParams + AppUtil.getCpuModelOs();
				Log.d("GuessLoadTask", "GuessLoadTask doing jActionString: " + jActionString + jParams);
				String[] js_data = AppUtil.getPostJson(jActionString, jParams);
				// js_data[0] is the status string that selects the branch below, and js_data[1] is
				// the response body.
				Log.d("GuessLoadTask", "GuessLoadTask doing js_data[0]: " + js_data[0] + " js_data[1]:" + js_data[1]);
				if (js_data[0].equals("200")) {

					if (AppUtil.ensureJson(js_data[1])) {
						try {

							JSONObject json = new JSONObject(js_data[1]);
							JSONArray jarray = json.getJSONArray("datalist");

							int N = jarray.length();
							// Old guess data is cleared only after the body parses and has a
							// datalist array, so a response missing that array leaves the previous
							// cache in place.
							dataCache.ClearGuessData();
							Log.d("GuessLoadTask", "GuessLoadTask doing jarray.length(): " + jarray.length());
							for (int i = 0; i < N; i++) {

								Game g = Game.createFromJson(jarray.getJSONObject(i));
								// Null games, packages already cached (duplicates in the list) and
								// installed packages are skipped; the rest get their download
								// state refreshed before being stored.
								if ((g != null) && (!dataCache.isGuessAdded(g.mPackageName))) {

									if ((AppUtil.isPackageInstall(context, g.mPackageName))) {
										continue;
									}
									g.updateDownloadState(context);
									dataCache.putGuess(g.mPackageName, g);

									Log.d("GuessLoadTask", "GuessLoadTask doing game: " +  g.toString());
								}
							}
						} catch (JSONException e) {

							Log.e("GuessLoadTask", "can not parse latest: " + e.getMessage());
							task.value = 201;
						}
						
					} else {

						Log.e("GuessLoadTask", "can not parse MSG_GUESS_LOAD_JSONA_EXCEPTION");
						task.value = 201;
					}
				} else {

					if (js_data[0].equals("308")) {

						Log.e("GuessLoadTask", "can not parse STATUS_CODE_REREGISTER");
						task.value = 104;
					} else {

						Log.e("GuessLoadTask", "can not parse MSG_GUESS_LOAD_FAILED");
						task.value = 202;
					}
				}
			}
		} else {

			Log.e("GuessLoadTask", "no NetWork");
			task.value = 202;
		}

		// The success path assigns no value, so value keeps what it held before run; a negative
		// value is replaced by 203 before being reported.
		if (task.value < 0) {
			task.value = 203;
		}
		
		if (!task.pck.isEmpty()) {

			task.pck.clear();
		}
		task.isRunning = false;
		task.notifyMessage(task.value);
	}
}
