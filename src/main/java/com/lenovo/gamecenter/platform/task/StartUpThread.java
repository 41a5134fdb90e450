/*
 * Classifies the device's launchable apps as games or non-games by posting their package names to
 * the server, then records the split in the Installed and NotGame content tables. Afterwards it
 * prepares local data and reports status through the Handler. run picks a full resync
 * (checkAllInstalled, which rebuilds both tables) when the stored check time is over a day old,
 * and otherwise an incremental pass (checkInstalled) that sends only packages missing from both
 * tables. mIsFrist, set through setmIsFrist before start, selects which message codes are sent on
 * failure and at the end.
 */
package com.lenovo.gamecenter.platform.task;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.Settings;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class StartUpThread extends Thread{
	
	
	private final Context mContext;
	private final ContentResolver mCR;
	private final String mGameWorldPackageName;
	private final SharedPreferences mPrefs;
	private final Handler mHandler;
	private final PackageManager mPM;
	
	private boolean mNetworkStatus = false;
	private boolean mAppInited = false;
	/**
	 * Read only inside run on the worker thread; setting it before start() makes the value visible
	 * there. It picks 1004/1003 instead of 103/1002.
	 */
	private boolean mIsFrist;
	
	// Moment of the last incremental games query.
	private long time = 0;
	
	
	public StartUpThread(Context ctx, Handler handler){
		super("StartUpThread");
		mContext = ctx;
		mCR = mContext.getContentResolver();
		mGameWorldPackageName = mContext.getPackageName();
		mPrefs = AppUtil.getDefaultSharedPreferences(ctx);
		mHandler = handler;
		mPM = mContext.getPackageManager();
	}
	
	
	/**
	 * Incremental pass: loads the names already stored in both tables, posts only launchable
	 * candidates found in neither, and appends rows without deleting any. Returns true when there
	 * was nothing new to send or the server answered 200, and false for any other response.
	 */
	private final boolean checkInstalled() {
		final HashSet<String> installedPackageNameSet = new HashSet<String>();
		final HashSet<String> notGamePacakgeNameSet = new HashSet<String> ();
		
		Cursor installedCursor = null;
		Cursor notGameCursor = null;
		try {
			installedCursor = mCR.query(Tables.Installed.CONTENT_URI, Tables.Installed.COLUMNS_PACKAGE_NAME, null, null, null);
			if (installedCursor != null) {
				while (installedCursor.moveToNext()) {
					// Column 1 of each projection is read as the package name, since these sets
					// are matched against PackageInfo.packageName below.
					installedPackageNameSet.add(installedCursor.getString(1));
				}
			}
			
			notGameCursor = mCR.query(Tables.NotGame.CONTENT_URI,
					Tables.NotGame.COLUMNS, null, null, null);
			if (notGameCursor != null) {
				while (notGameCursor.moveToNext()) {
					notGamePacakgeNameSet.add(notGameCursor.getString(1));
				}
			}
		} catch (Exception e) {
			// A failed query leaves the sets partial or empty, so more packages count as new and
			// are sent again.
			e.toString();
		} finally {
			if (installedCursor != null) {
				installedCursor.close();
			}
			if (notGameCursor != null) {
				notGameCursor.close();
			}
		}
		
		final List<PackageInfo> installedList = mPM.getInstalledPackages(0);
		final ArrayList<PackageInfo> knownAppList = new ArrayList<PackageInfo>();
		final int count = installedList.size();
		for (int i = 0; i < count; i++) {
			final PackageInfo info = installedList.get(i);
			// True for an updated system app, for any non-system app, and for an untouched system
			// app only if it is this app itself. For example, a preinstalled system app that was
			// never updated is false.
			boolean knownApp = ((info.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)
					? true
							: ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
							? true
									: info.packageName.equals(mGameWorldPackageName);
			if (knownApp && !installedPackageNameSet.contains(info.packageName)
					&& !notGamePacakgeNameSet.contains(info.packageName)) {
				// This app's own package is dropped here, even though it can pass the knownApp
				// test above.
				if (!info.packageName.equals(mGameWorldPackageName)) {
					//有启动页面的才收集上报
					Intent tempLaunch = new Intent(Intent.ACTION_MAIN);
					tempLaunch.addCategory(Intent.CATEGORY_LAUNCHER);
					tempLaunch.setPackage(info.packageName);
					List<ResolveInfo> mApps = mPM.queryIntentActivities(tempLaunch, 0 );
					// Only packages with a MAIN/LAUNCHER activity are reported.
					if (mApps.size() > 0 ) {
						knownAppList.add(info);
					}
				}
			}
		}
		
		boolean success = true;
		 // With no new candidates, no request is made and the method returns true.
		 if (knownAppList.size() > 0) {
			final StringBuilder querybuilder = new StringBuilder();
			final ArrayList<String> pkgNames = new ArrayList<String>();
			for (PackageInfo info: knownAppList) {
				// Each name gets a trailing comma: for com.a and com.b the body becomes
				// "pns=com.a,com.b,".
				querybuilder.append(info.packageName).append(',');
				pkgNames.add(info.packageName);
			}
			final List<String> installedPackageNameList = new ArrayList<String>();
			final List<String> notGamePacakgeNameList = new ArrayList<String>();
			final String params = Settings.GW_SERVER + "/app!getGames.action?" +
									"cpu=" + AppUtil.getCpuAbi() +
									"&model=" + AppUtil.getModel() +
									"&os=" + Build.VERSION.RELEASE;
			time = System.currentTimeMillis();
			final String[] postJson = AppUtil.getPostJson(params, GET_GAMES_POST_SERVER + querybuilder.toString());
			
			final String responseCode = postJson[0];
			// getPostJson returns the response code at index 0 and the body at index 1.
			if (responseCode.equals("200")) {
				//analyze the status then update the database
				try {
					if (!TextUtils.isEmpty(postJson[1])) {
						JSONArray jsonArray = new JSONArray(postJson[1]);
						int len = jsonArray.length();
						for (int i = 0; i < len; i++) {
							String packageName = jsonArray.getString(i);
							installedPackageNameList.add(packageName);
							
							// Every name the server returns is a game; removing it leaves only
							// non-games in pkgNames. For example, sending [a,b,c] with reply ["b"]
							// gives installed [b] and not-game [a,c].
							pkgNames.remove(packageName);
						}
					}
					notGamePacakgeNameList.addAll(pkgNames);
				} catch (JSONException ex) {
					Log.e("gw", "can not parse all installed packages: " + ex.getMessage());
				}
			} else if (responseCode.equals("308")) {
				(new RegisterTask(mContext)).execute();
				// Code 308 starts a RegisterTask, and the pass is reported as failed so the check
				// time is not refreshed.
				success = false;
			} else {
				success = false;
			}
			// On a non-200 response both lists are empty, so these loops insert nothing.
			final ContentValues values = new ContentValues();
			// Add all installed.
			for (int i = 0; i < installedPackageNameList.size(); i++) {
				values.clear();
				values.put("it_package_name", installedPackageNameList.get(i));
				mCR.insert(Tables.Installed.CONTENT_URI, values);
			}
			// Add all not games.
			for (int i = 0; i < notGamePacakgeNameList.size(); i++) {
				values.clear();
				values.put("ng_package_name", notGamePacakgeNameList.get(i));
				mCR.insert(Tables.NotGame.CONTENT_URI, values);
			}
			Log.e("gw", "installed games: " + installedPackageNameList.toString());
			knownAppList.clear();
			installedPackageNameList.clear();
		}
		return success;
	}
	
	/**
	 * Full resync: uses the same candidate filter but ignores stored rows, and always posts, even
	 * an empty "pns=" body. Only after a 200 response with a parseable body does it wipe both
	 * tables and refill them, so a failure keeps the old data. A 308 response starts a
	 * RegisterTask and returns false.
	 */
	private final boolean checkAllInstalled(){
		Log.d("hehe", "checkAllInstalled ................ ");
		boolean success = false;
		final List<PackageInfo> installedList = mPM.getInstalledPackages(0);
		final ArrayList<PackageInfo> knownAppList = new ArrayList<PackageInfo>();
		final int count = installedList.size();
		for (int i = 0; i < count; i++) {
			final PackageInfo info = installedList.get(i);
			boolean knownApp = ((info.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)
					? true
							: ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) 
							? true 
									: info.packageName.equals(mGameWorldPackageName);
			if (knownApp) {
				if (!info.packageName.equals(mGameWorldPackageName)) {
					//有启动页面的才收集上报
					Intent tempLaunch = new Intent(Intent.ACTION_MAIN);
					tempLaunch.addCategory(Intent.CATEGORY_LAUNCHER);
					tempLaunch.setPackage(info.packageName);
					List<ResolveInfo> mApps = mPM.queryIntentActivities(tempLaunch, 0 );
					if (mApps.size() > 0 ) {
						knownAppList.add(info);
					}
				}
			}
		}
		
		final String params = Settings.GW_SERVER + "/app!getGames.action?" +
								"cpu=" + AppUtil.getCpuAbi() +
								"&model=" + AppUtil.getModel() +
								"&os=" + Build.VERSION.RELEASE;
		final List<String> applist = new ArrayList<String>();
		final StringBuilder querybuilder = new StringBuilder();
		for (PackageInfo info: knownAppList) {
			querybuilder.append(info.packageName).append(',');
			applist.add(info.packageName);
		}
		final String[] postJson = AppUtil.getPostJson(params, GET_GAMES_POST_SERVER + querybuilder.toString());
		
		final String responseCode = postJson[0];
		final List<String> installedPackageNameList = new ArrayList<String>();
		final List<String> notGamePacakgeNameList = new ArrayList<String>();
		if (responseCode.equals("200")) {
			//analyze the status then update the database
			try {
				if (!TextUtils.isEmpty(postJson[1])) {
					JSONArray jsonArray = new JSONArray(postJson[1]);
					int len = jsonArray.length();
					for (int i = 0; i < len; i++) {
						String packageName = jsonArray.getString(i);
						installedPackageNameList.add(packageName);
						applist.remove(packageName);
					}
				}
				notGamePacakgeNameList.addAll(applist);
			} catch (JSONException ex) {
				Log.e("gw", "can not parse all installed packages: " + ex.getMessage());
				return success;
			}
			if (mContext != null) {
				ContentResolver cr = mContext.getContentResolver();
				// Set all uninstalled games or soft.
				cr.delete(Tables.NotGame.CONTENT_URI, null, null); 
				cr.delete(Tables.Installed.CONTENT_URI, null, null);
				// Add all installed.
				for (int i = 0; i < installedPackageNameList.size(); i++) {
					final ContentValues values = new ContentValues();
					values.put("it_package_name", installedPackageNameList.get(i));
					cr.insert(Tables.Installed.CONTENT_URI, values);
				}
				// Add all not games.
				for (int i = 0; i < notGamePacakgeNameList.size(); i++) {
					final ContentValues values = new ContentValues();
					values.put("ng_package_name", notGamePacakgeNameList.get(i));
					cr.insert(Tables.NotGame.CONTENT_URI, values);
				}
			}
			success = true;
		} else if (responseCode.equals("308")) {
			(new RegisterTask(mContext)).execute();
		}
		return success;
	}
	
	
	/**
	 * Skips sending when no Handler was supplied.
	 */
	private void notifyMsg(int what){
		if(mHandler!=null){
			 mHandler.sendEmptyMessage(what);
		}
	 }
	
	
	@Override
	public void run() {
		super.run();
		
		mAppInited = mPrefs.getBoolean("key_app_inited", false);
		mNetworkStatus = NetworkUtil.checkNetwork(mContext);
		if(mNetworkStatus){
			// If the key is missing the stored value is -1, so the difference is about the current
			// time, which is far above 86,400,000 ms (24 h), and a full check runs.
			long check_time = AppUtil.getCurrentMills() - mPrefs.getLong("key_app_inited_time",-1);
			boolean need_check_all = false;
			if(check_time > 24*60*60*1000){ 
				need_check_all = true;
			}
			boolean result = false;
			SharedPreferences.Editor editor = mPrefs.edit();
			if (need_check_all) {
				result = checkAllInstalled();
			} else {
				result = checkInstalled();
			}
			// Any successful check, incremental ones included, refreshes the stamp. A full resync
			// therefore runs only after more than a day with no successful check.
			if(result){
				editor.putLong("key_app_inited_time", AppUtil.getCurrentMills());
				editor.commit();
			}
			Log.d("time", "doInBackground >> " + "result  : " + result);
	    	// Marked as initialised once a network check has run, whatever its result.
	    	if (!mAppInited) {
	    		editor.putBoolean("key_app_inited", true);
	    		editor.commit();
			}
	    	
	    	if (!result) {
	    		if (mIsFrist) {
	    			notifyMsg(1004);
	    		}else {
	    			notifyMsg(103);
				}
	    		
			}
		}
		// These steps run even without a network.
		DataCache.getInstance(mContext); 
		AppUtil.ensureAppFolders(mContext); 
		//查询剩余空间是否足够
		long space = AppUtil.getFreeSpace(AppUtil.getGameWorldPath(mContext));
		// 20 * 1024 * 1024 = 20,971,520 bytes; less free space than that sends message 108.
		if(space<20 * 1024 * 1024){
			mHandler.sendEmptyMessage(108);
		}
		// One of these final messages is sent on every run, after any failure message above.
		if(mIsFrist){
			notifyMsg(1003);
		}else{
			 notifyMsg(1002);
		}
	}
	public void setmIsFrist(boolean mIsFrist) {
		this.mIsFrist = mIsFrist;
	}
	/**
	 * Form field prefix for the comma-separated package list posted to getGames.action.
	 */
	private final static String GET_GAMES_POST_SERVER = "pns=";
}
