/*
 * Handles a newly installed package: it decides whether the package is a game, records it in the
 * Installed table, announces it, and then asks the store server for an upgrade. run first checks
 * LocalGameManager, then the local Game table, and, if both miss and the network is up, the
 * findGames server call, whose reply getGameType parses. For a game it stores the APK's MD5,
 * broadcasts PACKAGE_ADDED and sends message type 125 through DownloadManager, then calls
 * doUpgrade. A 308 status from doUpgrade leads to one retry once registration info exists.
 */
package com.lenovo.gamecenter.platform.task;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.Settings;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.gamemanager.LocalGameManager;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.service.DownloadManager;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.Md5Util;
import com.lenovo.gamecenter.platform.utils.MoreCloseables;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.gamecenter.platform.utils.SigntureUtil;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackageAddTask implements Runnable {
	private final Context mContext;
	private final String mPackageName;
	private String TAG = null;
	
	private DownloadManager mDM = null;
	private final DataCache mDataCache;

    public PackageAddTask(Context context,final String packageName) {
        mContext = context;
        TAG =  PackageAddTask.class.getSimpleName();
        mPackageName = packageName;
        mDM=DownloadManager.getInstance(context);
        mDataCache=DataCache.getInstance(mContext);
    }

    /**
     * Sends a one-element JSON array describing the installed package to the smart-upgrade
     * endpoint and returns the status string from the first slot of the getData result, whatever
     * the body held. Upgrade fields are written only when dataList holds exactly one entry; an
     * empty or longer list leaves the database unchanged.
     */
    private String doUpgrade(ContentResolver resolver, PackageInfo info, String pkg, String local_md5) {
        SharedPreferences prefs = AppUtil.getDefaultSharedPreferences(mContext);
        String clientid = prefs.getString("key_clientid", null);
		String pa = prefs.getString("key_pa", null);
        
        JSONObject jobj_post = null;
        JSONArray jarray_post = new JSONArray();
        try {
            jobj_post = new JSONObject();
            jobj_post.put("packagename", pkg);
			jobj_post.put("versioncode", String.valueOf(info.versionCode));
			String hash = SigntureUtil.getSinglePublicKeyString(info);
			// Without a readable signing key, the signature is sent as an empty string rather than
			// as an MD5.
			if (hash == null) {
                jobj_post.put("signture", "");
            } else {
                jobj_post.put("signture", Md5Util.getStringMd5(hash));
            }
            jobj_post.put("lmd5", local_md5);
        } catch (JSONException e) {
            Log.e("gw", "can not build smart query info: " + e.getMessage());
        }
        jarray_post.put(jobj_post);

        String smart_url = "http://ams.store.example/ams/api/queryupgradeSmart.do" +
        		"?l=" + GameWorld.getApplication().getLocale() +
				"&palg=xd3" + "&pa=" + pa;
        String[] js = AppUtil.getData(smart_url, jarray_post, "application/x-www-form-urlencoded", clientid);
        if (js[0].equals("200") && AppUtil.ensureJson(js[1])) {
            try {
                JSONObject jobj = new JSONObject(js[1]);
                if (jobj.has("dataList")) {
                    JSONArray jarr = jobj.getJSONArray("dataList");
                    if (jarr.length() == 1) {
                        jobj = jarr.getJSONObject(0);
                        Installed smart = new Installed();
                        smart.mPackageName = jobj.getString("package_name");
                        smart.mUpgradable = 1;
                        smart.mNewVersionName = jobj.getString("app_version");
                        smart.mNewVersionCode = jobj.getInt("app_versioncode");
                        smart.mNewAppSize = jobj.getLong("app_size");
                        smart.mNewAppPublishDate = jobj.getLong("app_publishdate");
                        String isSmart = jobj.getString("isSmart");
                        // isSmart arrives as a string; a non-integer value leaves mIsSmart unset.
                        // Only the value 1 causes tmd5 and patch_size to be read, and a
                        // non-integer patch_size is likewise skipped.
                        if(AppUtil.isInteger(jobj.getString("isSmart"))){
                            smart.mIsSmart = Integer.parseInt(isSmart);
                        }
                        if(smart.mIsSmart == 1){
                            smart.mTmd5 = jobj.getString("tmd5");
                            String patchSize = jobj.getString("patch_size");
                            if(AppUtil.isInteger(patchSize)){
                                smart.mPatchSize = Long.parseLong(patchSize);
                            }

                        }
                        ContentValues cv = new ContentValues();
                        cv.put("it_upgradable", smart.mUpgradable);
                        cv.put("it_new_version_name", smart.mNewVersionName);
                        cv.put("it_new_version_code", smart.mNewVersionCode);
                        cv.put("it_new_app_size", smart.mNewAppSize);
                        cv.put("it_publish_date", smart.mNewAppPublishDate);
                        cv.put("it_is_smart", smart.mIsSmart);
                        cv.put("it_tmd5", smart.mTmd5);
                        cv.put("it_patch_size", smart.mPatchSize);
                        // The row is matched by the package name the server returned, while the
                        // cache, broadcast and message below use mPackageName.
                        resolver.update(Tables.Installed.CONTENT_URI, cv, "it_package_name=?", new String[] { smart.mPackageName });

                        // The cache update, broadcast and message 125 repeat what run already
                        // sent, so listeners hear about the package a second time once the upgrade
                        // data is stored.
                        mDataCache.putInstalled(mContext, mPackageName);

                        Intent addIntent = new Intent("com.lenovo.gameworld.action.PACKAGE_ADDED");
                        addIntent.putExtra("pkgname", mPackageName);
                        mContext.sendBroadcast(addIntent);

                        Bundle bundle = new Bundle();
                        bundle.putString("key_package_name", mPackageName);
                        bundle.putInt("key_message_type", 125);
                        Log.d("devtag1", "  if (js_data[0].equals(Constants.Status.STATUS_CODE_OK)) Constants.Message.MSG_PACKAGE_CHANGED");
                        bundle.putInt("key_message_extra", 1);
                        mDM.sendMessage(bundle);
                    }
                }
            } catch (JSONException e) {
                Log.e("gw", "can not parse smart upgrade: " + e.getMessage());
            }
        }
        return js[0];
    }

    /**
     * Collects the non-empty packageName values from the array under key. A null object or a
     * missing key gives an empty list, and an element that is not an object throws JSONException
     * to the caller.
     */
    private ArrayList<String> getGameType(JSONObject jsonobject,String key) throws JSONException{
        ArrayList<String> pkgs = new ArrayList<String>();
        if(jsonobject!=null){
            JSONArray jarray = jsonobject.optJSONArray(key);
            if(jarray!=null){
                for(int j = 0, len = jarray.length(); j < len; j++){
                    JSONObject jsub = jarray.getJSONObject(j);
                    if(jsub!=null)
                    {
                        String pkgName=jsub.optString("packageName");
                        if(!TextUtils.isEmpty(pkgName))
                            pkgs.add(pkgName);
                    }
                }
            }
        }
        return pkgs;
    }
    /**
     * 注册失败重试
     * msg: 注册失败被标记为308, 重试
     */
    private void retry(ContentResolver resolver, PackageInfo info, String pkg, String local_md5){
        // doUpgrade is repeated, once, only when SynchronousRegister holds both register values;
        // its status is discarded, so a second 308 gets no further retry.
        String register[]=SynchronousRegister.getInstance().getRegisterInfo();
        if(register!=null&&register[0]!=null&&register[1]!=null){
            doUpgrade(resolver,info,pkg,local_md5);
        }
    }

	@Override
	public void run() {
		final ContentResolver resolver = mContext.getContentResolver();
        Cursor cursor = null;
        // hasGame starts from LocalGameManager; the table query and the server lookup below run
        // only while it is still false.
        boolean hasGame = LocalGameManager.getInstance(mContext).isLocalGame(mPackageName);

    	Log.v(TAG, "Pkg:" + mPackageName + " isGame:" + hasGame);
        
    	boolean isLargeGame = false;
    	
    	if (!hasGame) {
    		String[] columns = {"gm_game_type"};
        	// A matching row in the Game table counts as a game, and gm_game_type 2 marks it as a
        	// large game, which later stores it_type 2.
        	cursor = resolver.query(Tables.Game.CONTENT_URI, columns, "gm_package_name=?", new String[] {mPackageName}, null);
        	if (cursor != null) {
        		hasGame = cursor.getCount() > 0;
                if (cursor.moveToFirst()) {
                    int gtype = cursor.getInt(0);
                    if (gtype == 2) {
                        isLargeGame = true;
                    }
                }
        	}

            MoreCloseables.closeQuietly(cursor);
    	}
        
		boolean isNetWork = NetworkUtil.checkNetwork(mContext);
        // The server is asked only when no local source knows the package and a network is
        // available.
        if(!hasGame&&isNetWork){
        	String url = Settings.GW_SERVER + "/app!findGames.action";
        	String params="pns=" + mPackageName + AppUtil.getCpuModelOs() ;
        	String[] js_data = AppUtil.getPostJson(url,params);
            // Any status other than 200, or a body that is not JSON, leaves hasGame false, so
            // nothing is recorded.
            if (js_data[0].equals("200")) {
                if (AppUtil.ensureJson(js_data[1])) {//是json格式
                    try {
                        String info = js_data[1];
                        if(!TextUtils.isEmpty(info)){
                            JSONObject jobj = new JSONObject(info);
                            ArrayList<String> smalls = getGameType(jobj, "app");
                            ArrayList<String> larges = getGameType(jobj,"largeApp");
                            int largeSize = larges.size();
                            if(largeSize>0){
                                isLargeGame = true;
                            }
                            // Example: a reply with an empty app array and one largeApp entry
                            // gives smalls size 0 and larges size 1, so isLargeGame and hasGame
                            // both become true.
                            if(smalls.size()>0||isLargeGame){
                                hasGame=true;
                            }else{
                                hasGame=false;
                            }
                        }
                    }catch (JSONException e){
                        Log.e(TAG,"parse json failed",e);
                        // A malformed reply ends the task without touching the database or sending
                        // anything.
                        return;
                    }
                }

            }
        }else{
        	Log.d(TAG,"network null");
        }
        
        if (hasGame) {
        	String localmd5 = "";
        	PackageInfo info = AppUtil.getPackageInfo(mContext, mPackageName, PackageManager.GET_SIGNATURES);
        	// localmd5 stays empty when the package info or its APK path is unavailable; the empty
        	// value is still stored and later sent to doUpgrade.
        	if (info != null && info.applicationInfo != null && !TextUtils.isEmpty(info.applicationInfo.sourceDir)) {
                localmd5 = Md5Util.getFileMd5(new File(info.applicationInfo.sourceDir));
            }

            ContentValues cv = new ContentValues();
            cv.put("it_package_name", mPackageName);
            cv.put("it_lmd5", localmd5);
            if (isLargeGame) {
                cv.put("it_type", 2);
            }
		
            // The update runs first so that a reinstall reuses the existing row. Only when no row
            // matched is a new row inserted and the package passed to LocalGameManager in its
            // added list.
            int n = resolver.update(Tables.Installed.CONTENT_URI, cv, "it_package_name = ?",
                        new String[] {mPackageName});
            if (n < 1) {
            	ArrayList<String> updated = new ArrayList<String>();
            	ArrayList<String> added = new ArrayList<String>();
            	ArrayList<String> removed = new ArrayList<String>();
            	added.add(mPackageName);
            	resolver.insert(Tables.Installed.CONTENT_URI, cv);
            	LocalGameManager.getInstance(mContext).refreshDB(added, removed, updated, false);
            }

            // These notifications go out before the network upgrade query, so listeners learn of
            // the install without waiting on the server.
            mDataCache.putInstalled(mContext, mPackageName);
            
            Intent addIntent = new Intent("com.lenovo.gameworld.action.PACKAGE_ADDED");
            addIntent.putExtra("pkgname", mPackageName);
            mContext.sendBroadcast(addIntent);

            Bundle bundle = new Bundle();
            bundle.putString("key_package_name", mPackageName);
            bundle.putInt("key_message_type", 125);
            
            bundle.putInt("key_message_extra", 1);
            mDM.sendMessage(bundle);
            
            // The upgrade query needs both a network and package info, because doUpgrade reads
            // versionCode and the signature from info.
            if (isNetWork && info != null) {
                String status = doUpgrade(resolver, info, mPackageName, localmd5);
                if(TextUtils.equals(status, "308")){
                    retry(resolver,info,mPackageName,localmd5);
                }
            }
        }
	}
}
