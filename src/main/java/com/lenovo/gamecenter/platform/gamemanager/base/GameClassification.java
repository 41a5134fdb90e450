/*
 * Splits the device's launchable user apps into games and other apps, using the native game list
 * locally and an API sub-service for packages the local database does not know.
 * callApiFromService, needRecheck and init start from the candidate names produced by
 * getFilterApps. getLocalGames seeds the list file once, then asks AppsClassificationJNI which
 * launcher apps are games. init fills caller-supplied lists and the instance's own lists from that
 * answer. needRecheck compares the candidates with the DataCache lists, and callApiFromService
 * sends unrecognised names to the service. One instance is shared through getInstance.
 */
package com.lenovo.gamecenter.platform.gamemanager.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.gamemanager.LocalGameManager;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.service.GCService;
import com.lenovo.gamecenter.platform.service.impl.GCApiService;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameClassification {
    private static final String TAG = "GameClassification";

    Context mContext;
    ArrayList<String> mInstalledGames;
    ArrayList<String> mNormalApps;
    private StringBuilder mPkBuilder;
    private AppsClassificationJNI mAppsJNI = null;
    private boolean mHasInited;
    /**
     * Lazily created shared instance; the context from the first getInstance call is kept for its
     * lifetime.
     */
    private static GameClassification mInstance = null;

    private GameClassification(Context context) {
        mContext = context;
        mPkBuilder = new StringBuilder();
        mInstalledGames = new ArrayList<String>();
        mNormalApps = new ArrayList<String>();
        mHasInited = false;
    }
    
    /**
     * Synchronized on the class so concurrent first calls create only one instance; later calls
     * ignore their context argument.
     */
    public static final synchronized GameClassification getInstance(Context context){
    	if(mInstance == null){
    		mInstance = new GameClassification(context);
    	}
    	return mInstance;
    }

    /**
     * Collects the non-empty "packageName" strings from the objects in the array under typeName; a
     * null json or a missing array yields an empty list, and an element that is not an object
     * throws JSONException. Example: {"games":[{"packageName":"a.b"},{"packageName":""}]} with
     * typeName "games" gives [a.b].
     */
    final ArrayList<String> getGameType(JSONObject json, String typeName)
            throws JSONException {
        ArrayList<String> apps = new ArrayList<String>();
        if (json != null) {
            JSONArray pkgListJs = json.optJSONArray(typeName);
            if (pkgListJs != null) {
                for (int i = 0; i < pkgListJs.length(); i++) {
                    JSONObject pkgObj = pkgListJs.getJSONObject(i);
                    if (pkgObj != null) {
                        String pkgName = pkgObj.optString("packageName");
                        if (!TextUtils.isEmpty(pkgName)) {
                            apps.add(pkgName);
                        }
                    }
                }
            }
        }
        return apps;
    }

    private ArrayList<String> getGamesPkgNameFromDBTable(Uri uri,
            String[] columns) {
        ArrayList<String> pkgNameList = new ArrayList<String>();

        Cursor cursor = mContext.getContentResolver().query(uri, columns, null,
                null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String pkgName = cursor.getString(1);
                pkgNameList.add(pkgName);
            }
            cursor.close();
        }

        return pkgNameList;
    }

    /**
     * Sends the server only launchable user apps absent from the local game database, joined with
     * a trailing comma such as "a.b,c.d,". Synchronized on the instance, so calls run one at a
     * time.
     */
    public synchronized void callApiFromService(GCService gcService) {
        if (gcService != null) {
            ArrayList<String> allFitedApps = getFilterApps();
            StringBuilder pkBuilder = new StringBuilder();
            ArrayList<String> gamesInDB = LocalGameManager.getInstalledGames(mContext);

            for (String string : allFitedApps) {
                if(!gamesInDB.contains(string)){
                    pkBuilder.append(string);
                    pkBuilder.append(",");
                }
            }
            
            // An empty builder means every candidate is already in the database, so no request is
            // made.
            if (TextUtils.isEmpty(pkBuilder.toString())) {
                Log.v(TAG,"all install packages has recognized, no need to check from server");
            } else {

                // The API sub-service is looked up by name on each call; when it is absent the
                // request is skipped without logging.
                GCApiService mGcApiService = (GCApiService) gcService
                        .getSubService("gamecenter_api");
                if (mGcApiService != null) {
                    try {
                        mGcApiService.getGames(pkBuilder.toString(),
                                new ClassificationCallback(this));
                    } catch (RemoteException e) {
                        Log.i(TAG, " Call get games RemoteException", e);
                    }
                }
            }
        }
    }

    /**
     * Re-queries launcher apps and the native list on every call instead of caching; a null result
     * from a missing library counts as not a game.
     */
    public boolean isLocalGame(String pkgName) {
        HashSet<String> localGames = getLocalGames();
        if (localGames != null && localGames.contains(pkgName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true as soon as one candidate is in neither the cached games nor the cached
     * non-games; with both caches empty any candidate triggers a recheck, and with no candidates
     * the answer is false.
     */
    public boolean needRecheck() {
        DataCache instance = DataCache.getInstance(mContext);
        ArrayList<Installed> gamesFromCache = instance.getGamesFromCache();
        ArrayList<String> pkgNames = new ArrayList<String>();
        for (Installed installed : gamesFromCache) {
            pkgNames.add(installed.mPackageName);
        }

        ArrayList<String> notGamesFromCache = instance.getNotGamesFromCache();

        ArrayList<String> allFitedApps = getFilterApps();
        for (String string : allFitedApps) {
            if (!pkgNames.contains(string)) {
                if (!notGamesFromCache.contains(string)) {
                    Log.v(TAG, ">>>>>>need to recheck");
                    return true;
                }
            }
        }

        Log.v(TAG, ">>>>>>no need to recheck");
        return false;
    }

    /**
     * The list file is seeded at most once per instance, and the JNI wrapper is created lazily and
     * reused. The games come from all launcher apps, system ones included, not from the
     * getFilterApps candidates, and the result is null when the native library could not be
     * loaded.
     */
    public HashSet<String> getLocalGames() {
        if (!mHasInited) {
            GameListUpdate listUpdate = new GameListUpdate(mContext);
            listUpdate.init();
            mHasInited = true;
        }
        if (mAppsJNI == null) {
            mAppsJNI = new AppsClassificationJNI(mContext);
        }
        return mAppsJNI.getGames(mContext);
    }

    /**
     * installed and temp are only appended to, so repeated calls with the same lists accumulate
     * duplicates; the method returns true in every case.
     */
    public boolean init(int type, ArrayList<String> installed, ArrayList<String> temp) {
        Log.i(TAG, "=== init: type" + type);
        ArrayList<String> allFitedApps = getFilterApps();

        Log.i(TAG, "=== init: all apps number is " + allFitedApps.size());

        // Reset first so the builder holds only the current candidates, each followed by a comma.
        mPkBuilder.delete(0, mPkBuilder.length());
        for (String string : allFitedApps) {
            mPkBuilder.append(string);
            mPkBuilder.append(",");
        }
        mInstalledGames.clear();
        mNormalApps.clear();
        // Only types 0 and 1 classify; for any other type the two member lists stay empty after
        // clearing.
        if (type == 0 || type == 1) {
            Log.i(TAG, "GameListUpdate init");
            HashSet<String> localGames = getLocalGames();
            // If no local games are found, temp is left as the caller passed it and mNormalApps
            // copies that content.
            if (localGames != null && !localGames.isEmpty()) {
                installed.addAll(localGames);

                mInstalledGames.addAll(localGames);

                // Example: candidates [a, b, c] and local games {b, x} add b and x to installed
                // and a and c to temp; x can be a system game that is not a candidate.
                for (int i = 0; i < allFitedApps.size(); i++) {
                    String pkgString = allFitedApps.get(i);
                    if (!localGames.contains(pkgString)) {
                        temp.add(pkgString);
                    }
                }
            }
            
            mNormalApps.addAll(temp);
        }

        return true;
    }

    private ArrayList<String> getAllFiltedApps() {
        ArrayList<PackageInfo> appList = new ArrayList<PackageInfo>();
        try {
            final PackageManager packageManager = mContext.getPackageManager();
            List<PackageInfo> packageInfoList = packageManager
                    .getInstalledPackages(0);
            int count = 0;
            if (null != packageInfoList) {
                count = packageInfoList.size();
            }
            boolean isUserApp;
            for (int i = 0; i < count; i++) {
                PackageInfo applicationInfo = packageInfoList.get(i);
                isUserApp = (applicationInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
                        ? true
                        : (applicationInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                                ? true
                                : applicationInfo.packageName
                                        .equals(mContext.getPackageName());
                if (isUserApp) {
                    if (!applicationInfo.packageName.equals(mContext
                            .getPackageName())) {
                        Intent hasLaunchAct = new Intent(Intent.ACTION_MAIN);
                        hasLaunchAct.addCategory(Intent.CATEGORY_LAUNCHER);
                        hasLaunchAct.setPackage(applicationInfo.packageName);
                        List<ResolveInfo> appList1 = packageManager
                                .queryIntentActivities(hasLaunchAct, 0);
                        if (appList1.size() > 0) {
                            appList.add(applicationInfo);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        ArrayList<String> appDataList = new ArrayList<String>();
        for (PackageInfo packageInfo : appList) {
            appDataList.add(packageInfo.packageName);
        }
        return appDataList;
    }


    /**
     * Keeps a package that is an updated system app or not a system app, is not this app, and has
     * at least one launcher activity. Example: an untouched preinstalled app has FLAG_SYSTEM only
     * and is dropped; once updated it gains FLAG_UPDATED_SYSTEM_APP and is kept if launchable.
     */
    final ArrayList<String> getFilterApps() {
        ArrayList<String> appList = new ArrayList<String>();
        try {
            PackageManager packageManager = mContext.getPackageManager();
            List<ApplicationInfo> packageInfoList = packageManager
                    .getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
            if (packageInfoList != null && packageInfoList.size() > 0) {
                int count = packageInfoList.size();
                boolean isUserApp;
                for (int i = 0; i < count; i++) {
                    ApplicationInfo applicationInfo = packageInfoList.get(i);
                    int flags = applicationInfo.flags;
                    // The third branch is true only for this app itself, which the next test
                    // removes, so a system app that was never updated is always left out.
                    isUserApp = (applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
                            ? true
                            : (flags & ApplicationInfo.FLAG_SYSTEM) == 0
                                    ? true
                                    : applicationInfo.packageName
                                            .equals(mContext.getPackageName());
                    if (isUserApp) {
                        if (!applicationInfo.packageName.equals(mContext
                                .getPackageName())) {
                            Intent hasLaunchAct = new Intent(Intent.ACTION_MAIN);
                            hasLaunchAct.addCategory(Intent.CATEGORY_LAUNCHER);
                            hasLaunchAct.setPackage(applicationInfo.packageName);
                            List<ResolveInfo> appList1 = null;
                            // A failure for one package is swallowed so the remaining packages are
                            // still checked; a failure in the outer query returns whatever was
                            // collected before it.
                            try {
                                appList1 = packageManager
                                        .queryIntentActivities(hasLaunchAct, 0);
                                if (appList1 != null && appList1.size() > 0) {
                                    appList.add(applicationInfo.packageName);
                                }
                            } catch (Throwable t) {
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }

        return appList;
    }
    
    private void sendUpgradeBroadcast(){
    	Log.e("push", "sendUpgradeBroadcast");
    	Intent intent = new Intent();
    	intent.setAction("com.lenovo.gameworld.pullupgradeagain");
    	if(mContext != null){
    	    intent.setPackage(AppUtil.getOwnPkgname(mContext));
            mContext.sendBroadcast(intent);
    	}
    }
}
