/*
 * Static helpers that start activities: the app's home screen at a chosen tab, tagged with the
 * source of the request, or another app's launcher activity. Home intents use a custom action
 * limited to the package from AppUtil.getOwnPkgname, so they resolve only there. CLEAR_TOP removes
 * any activities above an existing home instance.
 */
package com.lenovo.gamecenter.phone.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.util.List;

public class HomeLauncher {
	
	/**
	 * Opens the home activity on tab index with src as the view source. NEW_TASK lets this start
	 * from a context that is not an activity.
	 */
	public static void openHomeTab(Context mContext,int index,String src){
		Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("key_view_source1", src);
        intent.setAction("com.lenovo.gamecenter.action.HOMEACTIVITY");
        String packageName = AppUtil.getOwnPkgname(mContext);
        intent.setPackage(packageName);
        intent.putExtra("index_tab_id", index);
        Log.i("push", "==homeindex==="+index);
        Log.i("push", "==source==="+src);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
	}
	/**
	 * A null source opens nothing. "DownloadNotify" builds the same intent as openHomeTab with tab
	 * 0, only without logging. Any other source calls openHomeTab with tab 0, so every non-null
	 * source lands on tab 0.
	 */
	public static void openHome(Context mContext,String src){
		String source = src;
        if (source == null) {
            return;
        }
        if (source.equals("DownloadNotify")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.putExtra("key_view_source1", "DownloadNotify");
            intent.setAction("com.lenovo.gamecenter.action.HOMEACTIVITY");
            String packageName = AppUtil.getOwnPkgname(mContext);
            intent.setPackage(packageName);
            intent.putExtra("index_tab_id", 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intent);
        } else {
        	openHomeTab(mContext,0,src);
        }
	}
	/**
	 * Launches the first launcher activity found for packageName. It does nothing if none resolves
	 * or the first match has no activity name. NEW_TASK with RESET_TASK_IF_NEEDED brings an
	 * existing task of that app forward.
	 */
	public static void returnToGame(Context mContext,String packageName) {
        PackageManager packageManager = mContext.getPackageManager();
        ComponentName cn = null;
        Intent nIntent = new Intent(Intent.ACTION_MAIN);
        nIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        nIntent.setPackage(packageName);
        List<ResolveInfo> qapps = packageManager.queryIntentActivities(
                nIntent, 0);
        if ((qapps != null) && (qapps.size() > 0)) {
            ResolveInfo appinfo = qapps.get(0);
            if (appinfo.activityInfo != null
                    && appinfo.activityInfo.name != null) {
                Intent mainActivity = new Intent(Intent.ACTION_MAIN);
                mainActivity.addCategory(Intent.CATEGORY_LAUNCHER);
                cn = new ComponentName(packageName,
                        qapps.get(0).activityInfo.name);
                mainActivity.setComponent(cn);
                mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                Log.i("001", "return2Game==packageName====="+packageName);
                mContext.startActivity(mainActivity);
            }
        }
    }
}
