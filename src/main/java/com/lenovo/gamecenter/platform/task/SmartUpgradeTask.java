/*
 * Runs on a background thread and refreshes upgrade data for the packages listed in the installed
 * table, at most once per Settings.CHECK_INTERVAL since the time stored under key_game_check_time.
 * It removes rows for packages no longer on the device. For the rest it posts each package's
 * version code, signature MD5 and APK MD5 to the upgrade service, merges any upgrades it gets back
 * into the rows, and rebuilds the NotExist table from the reply. Every surviving package is then
 * pushed into DataCache and broadcast with PACKAGE_ADDED, and the handler receives message 128 at
 * the end.
 */
package com.lenovo.gamecenter.platform.task;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Handler;
import android.util.Log;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.Settings;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.Md5Util;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.gamecenter.platform.utils.SigntureUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor only stores its arguments; all the work happens in run, so the thread must be
 * started for anything to happen.
 */
public class SmartUpgradeTask extends Thread{
	private final Context mContext;
	private final Handler mHandler;
	
	public SmartUpgradeTask(Context context, Handler handler) {
		super("SmartUpgradeTask");
		mContext = context;
		mHandler = handler;
	}
	
	@Override
	public void run() {
		super.run();
		
		SharedPreferences prefs = AppUtil.getDefaultSharedPreferences(mContext);
		long current = AppUtil.getCurrentMills();
		long last = prefs.getLong("key_game_check_time", 0L);
		// The check time is saved at the end of this branch even when there is no network or the
		// request fails, so a failed attempt still waits a full interval before the next one.
		if((current - last) > Settings.CHECK_INTERVAL) {
			ContentResolver cr = mContext.getContentResolver();
			
			String clientid = prefs.getString("key_clientid", null);
			String partnercode = prefs.getString("key_pa", null);
			
			ArrayList<Installed> installedList = new ArrayList<Installed>();
			ArrayList<String> packageNameList = new ArrayList<String>();
			
			// A query failure is swallowed and leaves the list empty or partly filled, which just
			// makes this run check fewer packages.
			try {
				Cursor c = cr.query(Tables.Installed.CONTENT_URI, Tables.Installed.COLUMNS_PACKAGE_NAME, null, null, null);
				if(c != null) { 
					while(c.moveToNext()) {
						// Column index 1 of the COLUMNS_PACKAGE_NAME projection holds the package
						// name.
						packageNameList.add(c.getString(1));
					}
					c.close();
				}
			} catch (Exception e) {
				
			}
			
			// drop records of packages that are no longer installed
			for(String pkgname : packageNameList) {
				if(AppUtil.isPackageInstall(mContext, pkgname)) {
					// The signatures flag is needed because the signature hash below reads them
					// from this PackageInfo.
					installedList.add(new Installed(pkgname, AppUtil.getPackageInfo(mContext, pkgname, PackageManager.GET_SIGNATURES)));
				} else {
					cr.delete(Tables.Installed.CONTENT_URI, "it_package_name=?", new String[]{pkgname});
				}
			}
			
			packageNameList.clear();
			
			int size = installedList.size();
			
			if(size > 0) {
				
				JSONArray ja = new JSONArray();
				for(int i=0; i<size; i++) {
					Installed installed = installedList.get(i);
					JSONObject jo = new JSONObject();
					try {
						jo.put("packagename", installed.mPackageName);
						// The service receives the version code as a string, not a number.
						jo.put("versioncode", String.valueOf(installed.mPkgInfo.versionCode));
						String sig = SigntureUtil.getSinglePublicKeyString(installed.mPkgInfo);
						// A package with no readable public key is sent with an empty signature
						// rather than being left out.
						if(sig == null) {
							jo.put("signture", "");
						} else {
							jo.put("signture", Md5Util.getStringMd5(sig));
						}
						
						File f = new File(installed.mPkgInfo.applicationInfo.sourceDir);
						// The APK hash is kept on the object because it is also written back to
						// the row later, whether or not an upgrade is found.
						installed.mLmd5 = Md5Util.getFileMd5(f);
						
						jo.put("lmd5", installed.mLmd5);
							
					} catch (JSONException e) {
						Log.e("gw", "can not build smart query info: " + e.getMessage());
					}
					
					ja.put(jo);
				}
				
				// Without a network both maps stay empty, so every row only gets its lmd5
				// refreshed and the NotExist table ends up cleared.
				boolean hasNetwork = NetworkUtil.checkNetwork(mContext);
				
				HashMap<String, Installed> upgradables = new HashMap<String, Installed>();
				HashMap<String, Integer> notExistVersionCodes = new HashMap<String, Integer>();
				
				if(hasNetwork) {
					
					String url = "https://ams.appstore.example/ams/api/queryupgradeSmart.do?l="
							+ GameWorld.getApplication().getLocale()
							+ "&palg=xd3&pa=" + partnercode;
					
					String[] result = AppUtil.getData(url, ja, "application/x-www-form-urlencoded", clientid);
					// result[0] holds the HTTP status as a string and result[1] the body.
					if(result[0].equals("200") && AppUtil.ensureJson(result[1])) {
						// A JSONException on any entry stops all further parsing, but entries read
						// before it stay in the maps; if the third dataList entry lacks app_size,
						// the first two are still applied and existList is skipped.
						try {
							JSONObject jo = new JSONObject(result[1]);
							if(jo.has("dataList")) {
								
								JSONArray upgrades = jo.getJSONArray("dataList");
								
								int asize = upgrades.length();
								
								for(int i=0; i<asize; i++) {
									JSONObject obj = upgrades.getJSONObject(i);
									Installed installed = new Installed();
									
									installed.mPackageName = obj.getString("package_name");
									installed.mUpgradable = 1;
									installed.mNewVersionName = obj.getString("app_version");
									installed.mNewVersionCode = obj.getInt("app_versioncode");
									installed.mNewAppSize = obj.getLong("app_size");
									installed.mNewAppPublishDate = obj.getLong("app_publishdate");
									
									String smart = obj.getString("isSmart");
									// A non-numeric isSmart leaves mIsSmart at whatever default
									// Installed has.
									if(AppUtil.isInteger(smart)) {
										installed.mIsSmart = Integer.parseInt(smart);
									}
									
									// The target MD5 and patch size are read only for smart
									// upgrades.
									if(installed.mIsSmart == 1) {
										installed.mTmd5 = obj.getString("tmd5");
										String pl = obj.getString("patch_size");
										if(AppUtil.isInteger(pl)) {
											installed.mPatchSize = Long.parseLong(pl);
										}
									}
									
									
									// If a package appears twice in dataList, the later entry
									// wins.
									upgradables.put(installed.mPackageName, installed);
								}
							}
							
							if(jo.has("existList")) {
								JSONArray existList = jo.getJSONArray("existList");
								
								int esize = existList.length();
								
								for(int i=0; i<esize; i++) {
									JSONObject obj = existList.getJSONObject(i);
									String packageName = obj.getString("package_name");
									int versionCode = 0;
									
									String versioncode = obj.getString("app_versioncode");
									// A non-numeric version code is stored as 0.
									if(AppUtil.isInteger(versioncode)) {
										versionCode = Integer.parseInt(versioncode);
									}
									
									boolean exist = obj.getBoolean("exist");
									// Only packages the server marks as not existing are recorded.
									if(!exist) {
										notExistVersionCodes.put(packageName, versionCode);
									}
								}
							}
						} catch (JSONException e) {
							Log.e("gw", "can not parse smart upgrade: " + e.getMessage());
						}
					} else if(result[0].equals("308")) {
						new RegisterTask(mContext).execute();
					}
					
				}
				
				for(int i=0; i<size; i++) {
					Installed installed = installedList.get(i);
					
					// Upgrade fields are copied onto the local object so that the same values go
					// into the row update.
					if(upgradables.containsKey(installed.mPackageName)) {
						
						Installed upgrade = upgradables.get(installed.mPackageName);
						
						installed.mUpgradable = upgrade.mUpgradable;
						installed.mNewVersionName = upgrade.mNewVersionName;
						installed.mNewVersionCode = upgrade.mNewVersionCode;
						installed.mNewAppSize = upgrade.mNewAppSize;
						installed.mNewAppPublishDate = upgrade.mNewAppPublishDate;
						installed.mIsSmart = upgrade.mIsSmart;
						installed.mTmd5 = upgrade.mTmd5;
						installed.mPatchSize = upgrade.mPatchSize;
						
						ContentValues values = new ContentValues();
						values.put("it_upgradable", installed.mUpgradable);
						values.put("it_new_version_name", installed.mNewVersionName);
						values.put("it_new_version_code", installed.mNewVersionCode);
						values.put("it_new_app_size", installed.mNewAppSize);
						values.put("it_publish_date", installed.mNewAppPublishDate);
						
						values.put("it_is_smart", installed.mIsSmart);
						values.put("it_lmd5", installed.mLmd5);
						values.put("it_tmd5", installed.mTmd5);
						values.put("it_patch_size", installed.mPatchSize);
						
						cr.update(Tables.Installed.CONTENT_URI, values, "it_package_name=?", new String[]{installed.mPackageName});
					} else {
						ContentValues values = new ContentValues();
						values.put("it_lmd5", installed.mLmd5);
						cr.update(Tables.Installed.CONTENT_URI, values, "it_package_name=?", new String[]{installed.mPackageName});
					}
					
					// This runs for every package still installed, whether or not it was updated.
					DataCache.getInstance(mContext).putInstalled(mContext, installed.mPackageName);
					Intent intent = new Intent("com.lenovo.gameworld.action.PACKAGE_ADDED");
					intent.putExtra("pkgname", installed.mPackageName);
					mContext.sendBroadcast(intent);
				}
				
				
				// Clearing the whole table before inserting makes it reflect only the latest
				// reply.
				cr.delete(Tables.NotExist.CONTENT_URI, null, null);
				
				if(notExistVersionCodes.size() > 0) {
					for(Map.Entry<String, Integer> entry : notExistVersionCodes.entrySet()) {
						String packageName = entry.getKey();
						int versionCode = entry.getValue();
						
						ContentValues values = new ContentValues();
						values.put("ne_package_name", packageName);
						values.put("ne_version_code", versionCode);
						cr.insert(Tables.NotExist.CONTENT_URI, values);
					}
				}
				
				
			}
			
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong("key_game_check_time", current);
			editor.commit();
			
		} else {
			
			// When the interval has not passed, the thread waits briefly before signalling the
			// handler.
			try {
				sleep(200);
			} catch (InterruptedException e) {
				
			}
			
		}
		mHandler.sendEmptyMessage(128);
	}
}
