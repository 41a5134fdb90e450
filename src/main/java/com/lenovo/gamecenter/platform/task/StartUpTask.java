/*
 * Runs start-up work off the main thread and reports a result code to a Handler. If there is a
 * network, checkInstalled classifies newly seen launchable packages as games or non-games through
 * a server request and stores both sets. Cache and folder setup then follows, with a low-space
 * warning and padding so that the background work takes at least about one second. setmIsFrist
 * must be called before execute, because mIsFrist selects which result codes are returned.
 */
package com.lenovo.gamecenter.platform.task;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.lenovo.gamecenter.platform.Settings;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.database.DatabaseHelper;
import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class StartUpTask extends AsyncTask<Void, Void, Integer> {
	
	private boolean mNetworkStatus = false;
	private boolean mAppInited = false;
	private boolean mIsFrist;
	private final Context mContext;
	private final ContentResolver mCR;
	private final PackageManager mPM;
	private final Handler mHandler;
	private final String mGameWorldPackageName;
	private final SharedPreferences mPrefs;
	/**
	 * Used only to time the games request for logging; the local time in doInBackground shadows
	 * it.
	 */
	private long time = 0;
	public StartUpTask(Context context, Handler handler) {
		mContext = context;
		mCR = mContext.getContentResolver();
		mGameWorldPackageName = mContext.getPackageName();
		mPrefs = AppUtil.getDefaultSharedPreferences(mContext);
		mHandler = handler;
		mPM = mContext.getPackageManager();
	}
	
	/**
	 * Returns false only when a non-empty candidate list was sent and the server replied with
	 * anything other than 200; when there are no candidates it returns true without any request.
	 */
	private final boolean checkInstalled() {
		boolean result = true;
		
		Cursor cursor = mCR.query(Tables.Installed.CONTENT_URI, Tables.Installed.COLUMNS_PACKAGE_NAME, null, null, null);
		HashSet<String> installedSet = new HashSet<String>();
		if(cursor != null) {
			while(cursor.moveToNext()) {
				installedSet.add(cursor.getString(1));
			}
			cursor.close();
		}
		
		HashSet<String> notGameSet = new HashSet<String>();
		
		cursor = mCR.query(Tables.NotGame.CONTENT_URI, Tables.NotGame.COLUMNS, null, null, null);
		if(cursor != null) {
			while(cursor.moveToNext()) {
				notGameSet.add(cursor.getString(1));
			}
			
			cursor.close();
		}
		
		List<PackageInfo> ipis = mPM.getInstalledPackages(0);
		ArrayList<PackageInfo> piList = new ArrayList<PackageInfo>();
		
		int total = ipis.size();
		
		for(int i=0; i<total; i++) {
			PackageInfo pi = ipis.get(i);
			
			// A package is a candidate if it is an updated system app, a non-system app, or this
			// app itself, although this app is excluded again below.
			boolean isPackageInfo = (pi.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
			
			if(!isPackageInfo) {
				if((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
					isPackageInfo = true;
				} else {
					if(pi.packageName.equals(mGameWorldPackageName)) {
						isPackageInfo = true;
					}
				}
			}
			
			if(isPackageInfo) {
				// Packages already listed in either table are skipped, so each package is sent to
				// the server only until it has been classified once.
				if(!installedSet.contains(pi.packageName) && !notGameSet.contains(pi.packageName)
						&& !pi.packageName.equals(mGameWorldPackageName)) {
					Intent mainIntent = new Intent(Intent.ACTION_MAIN);
					mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
					mainIntent.setPackage(pi.packageName);
					
					List<ResolveInfo> activityList = mPM.queryIntentActivities(mainIntent, 0);
					
					// Only packages with a launcher activity are candidates.
					if(activityList.size() > 0) {
						piList.add(pi);
					}
				}
			}
		}
		
		
		total = piList.size();
		
		if(total > 0) {
			
			StringBuilder sb = new StringBuilder();
			ArrayList<String> allPackages = new ArrayList<String>();
			
			for(PackageInfo pi : piList) {
				sb.append(pi.packageName).append(",");
				allPackages.add(pi.packageName);
			}
			
			ArrayList<String> games = new ArrayList<String>();
			ArrayList<String> notGames = new ArrayList<String>();
			
			
			StringBuilder url = new StringBuilder();
			url.append(Settings.GW_SERVER);
			// The %s placeholder receives the comma-joined names; with packages a.b and c.d it
			// becomes pns=a.b,c.d, with a trailing comma.
			url.append("/app!getGames.action?pns=%s").append(AppUtil.getCpuModelOs());
			String newUrl = String.format(url.toString(), sb.toString());
			time = System.currentTimeMillis();
			Log.d("time", " request  game ........  :  "
					+ time);

			String[] js_games = AppUtil.getJson(newUrl);
			Log.d("time", " request  js_games[0]  :  "
					+ js_games[0]);
			Log.d("time"," request  game >> cost time : "+(System.currentTimeMillis() - time)/1000 +" s");
			
			if(js_games[0].equals("200")) {
				try {				
					JSONArray jaGames = new JSONArray(js_games[1]);
					int m = jaGames.length();
					
					for(int j=0; j<m; j++) {
						String pkgName = jaGames.getString(j);
						games.add(pkgName);
						// Removing returned names from allPackages leaves the unreturned ones as
						// non-games; a returned name that was never sent is still added to games.
						allPackages.remove(pkgName);
					}
					
					// This runs only after the whole array parses, so a parse error keeps the
					// games found so far and records no non-games.
					notGames.addAll(allPackages);
					
				} catch (JSONException e) {
					Log.e("gw", "can not parse all installed packages: " + e.getMessage());
				}
			} else if(js_games[0].equals("308")) {
				new RegisterTask(mContext).execute();
				result = false;
			} else {
				result = false;
			}
			
			SQLiteDatabase db = DatabaseHelper.getInstance(mContext).getWritableDatabase();
			
			db.beginTransaction();
			
			try {
				
				// The NOT EXISTS guard makes the insert skip names already present, which is why
				// the name is bound twice.
				String insert_installed = "INSERT INTO tb_installed(it_package_name) SELECT(?) WHERE NOT EXISTS (SELECT 1 FROM tb_installed WHERE it_package_name =?)";
				SQLiteStatement in_installed = db.compileStatement(insert_installed);
				
				
				int m = games.size();
				
				for(int k=0; k<m; k++) {
					in_installed.bindString(1, games.get(k));
					in_installed.bindString(2, games.get(k));
					in_installed.execute();
				}
				
				String insert_notgame = "INSERT INTO tb_notgame(ng_package_name) SELECT(?) WHERE NOT EXISTS (SELECT 1 FROM tb_notgame WHERE ng_package_name =?)";
				SQLiteStatement in_notgame = db.compileStatement(insert_notgame);
				
				m = notGames.size();
				
				for(int k=0; k<m; k++) {
					in_notgame.bindString(1, notGames.get(k));
					in_notgame.bindString(2, notGames.get(k));
					in_notgame.execute();
				}
				
				in_notgame.close();
				in_installed.close();
				
				// Without this call endTransaction rolls back every insert.
				db.setTransactionSuccessful();
				
			} finally {
				db.endTransaction();
			}
			
			Log.e("gw", "installed games: " + games.toString());
			
			piList.clear();
			games.clear();
		}
				
		return result;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		long current = AppUtil.getCurrentMills();
		
		// mAppInited is set to true after the first online check, whatever its result.
		mAppInited = mPrefs.getBoolean("key_app_inited", false);
		mNetworkStatus = NetworkUtil.checkNetwork(mContext);
		// With no network the classification step is skipped and start-up continues as normal.
		if (mNetworkStatus) {
			SharedPreferences.Editor prefsEdit = mPrefs.edit();
			boolean result = checkInstalled();

			Log.d("time", "doInBackground >> result  : " + result);
			if (!mAppInited) {
				prefsEdit.putBoolean("key_app_inited", true);
				prefsEdit.commit();
			}
			if (!result) {
				// On failure the task returns early and skips cache, folder, space and delay
				// handling.
				return mIsFrist ? 1004
						: 103;
			}
		}
		// Called only so that the cache instance exists before start-up finishes.
		DataCache.getInstance(mContext);
		AppUtil.ensureAppFolders(mContext);
		long free = AppUtil.getFreeSpace(AppUtil.getGameWorldPath(mContext));
		// warn when less than 20 MB is free
		if (free < 20971520L) {
			mHandler.sendEmptyMessage(108);
		}
		
		long end = AppUtil.getCurrentMills();
		long intervel = end - current;
		//检测时间低于1s  time = 1000-intervel不为负数，时间大于1s，time为负值；
		long time = 1000L - intervel;
		if (time > 0) {
			try {
				Thread.sleep(time);
			} catch (InterruptedException e) {
			}
		}

		return mIsFrist ? 1003
				: 1002;
	}
	
	@Override
	protected void onPostExecute(Integer result) {
		if (mHandler != null) {
			mHandler.sendEmptyMessage(result.intValue());
		}
	}

	/**
	 * Selects between the first-run codes (1003 and 1004) and the others (1002 and 103).
	 */
	public void setmIsFrist(boolean mIsFrist) {
		this.mIsFrist = mIsFrist;
	}

}
