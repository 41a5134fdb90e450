/*
 * Classifies installed launcher apps as games through a native library that reads a binary game
 * list stored as "outbin" in the app's files directory. The constructor tries to load the library
 * and points the shared DBFILE path at that file. getGames collects launchable packages and drops
 * names rejected by AppsFilter. It hashes each remaining name with String.hashCode, makes sure the
 * list file exists, asks native code which hashes are games and maps them back to names.
 * getVersion reads the list's version from the same file, and when the file is first seeded from
 * assets that version is stored in the "gamelistinfo" preferences.
 */
package com.lenovo.gamecenter.platform.gamemanager.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class AppsClassificationJNI {
    private static final String TAG = "AppsClassificationJNI";

    private Context mContext;
    private List<String> mAppsList;
    /**
     * Static and rewritten by each constructor, so every instance uses the path built most
     * recently.
     */
    private static String DBFILE;
    private Comparator<AppInfo> sort = new HashcodeComparator(this);
    /**
     * Static, so once a load succeeds no later constructor tries again; after a failed load the
     * next constructor retries.
     */
    private static boolean mIsLoaded = false;

    /**
     * Pairs a package name with its String.hashCode, the number getGames passes to native code.
     */
    public static class AppInfo {
        String pkgName;
        int hashcode;

        public AppInfo(String pkg) {
            pkgName = pkg;
            hashcode = pkg.hashCode();
        }
    }

    public AppsClassificationJNI(Context context) {
        mContext = context;
        DBFILE = mContext.getFilesDir().getPath() + File.separator + "outbin";
        Log.i(TAG, " DBFILE is " + DBFILE);
        if (!mIsLoaded) {
            try {
                // Throwable is caught so a missing or broken native library leaves mIsLoaded false
                // instead of crashing; getVersion and getGames then take their fallback paths.
                System.loadLibrary("AppClassification");
                mIsLoaded = true;
            } catch (Throwable e) {
                mIsLoaded = false;
                Log.e(TAG, "loadLibrary AppClassification failed", e);
            }
        }
    }

    public AppsClassificationJNI(Context context, List<String> appList) {
        this(context);
        mAppsList = appList;
    }

    public int getVersion() {
        if (mIsLoaded) {
            return getGameDataVersion(DBFILE);
        } else {
            // Without the library the version is reported as Integer.MAX_VALUE; once stored as
            // "localversion", no network version can compare greater in
            // GameListUpdate.isNeedUpdate, so no list update is triggered.
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Records the list's checksum, skipped when null or empty, and the version read from the file
     * in the "gamelistinfo" preferences; commit writes them synchronously.
     */
    private void buildGameListInfo(String md5Str) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(
                GameListUpdate.gameInfoSp, Context.MODE_PRIVATE).edit();
        if (md5Str != null && !md5Str.equals("")) {
            editor.putString("md5", md5Str);
        }
        int local_version = getVersion();
        Log.i(TAG, " local version is: " + local_version);
        editor.putInt("localversion", local_version).commit();
    }

    private List<AppInfo> getApplication() {
        Iterator<String> it;
        it = mAppsList.iterator();
        String pkgName;
        ArrayList<AppInfo> installedPackages = new ArrayList<AppInfo>();
        if (mAppsList.size() != 0) {
            while (it.hasNext()) {
                pkgName = it.next();
                if (pkgName != null && !pkgName.equals("")
                        && !AppsFilter.filterPackageName(pkgName)) {
                    installedPackages.add(new AppInfo(pkgName));
                }
            }

            Collections.sort(installedPackages, sort);
        }
        return installedPackages;
    }

    /**
     * Adds one AppInfo per launcher activity, so a package with several launcher activities
     * appears more than once; getGames collapses the duplicates in its map. A failed query is
     * logged and returns what was gathered, possibly an empty list.
     */
    private List<AppInfo> getInstalledPackages(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        Iterator<ResolveInfo> it = null;
        ArrayList<AppInfo> installedPackages = new ArrayList<AppInfo>();
        try {
            List<ResolveInfo> apps = pm.queryIntentActivities(mainIntent, 0);
            it = apps.iterator();
            if (apps.size() != 0) {
                String pkgName;
                while (it.hasNext()) {
                    pkgName = it.next().activityInfo.packageName;
                    if (!AppsFilter.filterPackageName(pkgName)) {
                        installedPackages.add(new AppInfo(pkgName));
                    }
                }
                // Sorted with the shared comparator before getGames copies the hashes into the
                // array handed to native code.
                Collections.sort(installedPackages, sort);
            }
        } catch (Exception e) {
            Log.d(TAG, "query installed  package error !", e);
        }

        return installedPackages;
    }

    private boolean isSystemApp(Context context, String pkgName) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(pkgName, PackageManager.GET_CONFIGURATIONS);
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                Log.i("system", pkgName + " is system app flag is /" + info.applicationInfo.flags);
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Seeds the list file from the bundled asset of the same name only when it is absent, then
     * records its version without a checksum.
     */
    private void checkDBFile() {
        File file = new File(DBFILE);
        if (!file.exists()) {
            Log.i(TAG, "init: file not exist");
            GameListUpdate.copyGameList(mContext, "outbin");
            buildGameListInfo("");
        }
    }

    @SuppressLint("UseValueOf")
    public HashSet<String> getGames(Context context) {
        // Returns null, not an empty set, when the library is missing; the callers in
        // GameClassification test for null.
        if (!mIsLoaded)
            return null;
        List<AppInfo> appList = getInstalledPackages(context);
        HashSet<String> gameSet = new HashSet<String>();
        int appLen = appList.size();
        Log.d(TAG, "app list length = " + appLen);
        if (appLen == 0)
            return gameSet;

        // Maps each hash back to its package name; duplicate entries for one package collapse to a
        // single key.
        HashMap<Integer, String> checkMap = new HashMap<Integer, String>();
        int checkList[] = new int[appLen];
        for (int i = 0; i < appLen; i++) {
            checkList[i] = appList.get(i).hashcode;
            Log.d(TAG,
                    appList.get(i).pkgName + "   " + appList.get(i).hashcode
                            + "   "
                            + Integer.toHexString(appList.get(i).hashcode));
            checkMap.put(appList.get(i).hashcode, appList.get(i).pkgName);
        }

        // Must run before the native call so the list file exists; on a fresh install the file is
        // copied from assets here.
        checkDBFile();
        // The native side returns the hashes of the packages it recognizes as games.
        int resultCode[] = getAllGameApps(DBFILE, checkList);
        if (resultCode == null) {
            return null;
        }

        int resultLen = resultCode.length;
        // Example: packages with hashes 10 and 20 give checkList {10, 20}; if native code returns
        // {20, 99}, only 20 is a key in checkMap, so the set holds just the second package.
        for (int i = 0; i < resultLen; i++) {
            Integer key = Integer.valueOf(resultCode[i]);
            if (checkMap.containsKey(key)) {
                gameSet.add(checkMap.get(key));
            }
        }

        return gameSet;
    }

    /**
     * Both native methods come from the loaded library; calling one without a successful load
     * would throw UnsatisfiedLinkError, which is why getVersion and getGames check mIsLoaded
     * first.
     */
    public native int getGameDataVersion(String fileName);

    public native int[] getAllGameApps(String dbFile, int[] pkgHashNameList);
}
