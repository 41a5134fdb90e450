/*
 * Static helpers that install, uninstall and move packages through the system PackageManager,
 * report results as broadcasts limited to this app, and record counter events. An install records
 * a task event, packs the package name, version, source, position and type into a JSON string,
 * records a second event, and passes the APK URI, install flags and an observer holding that
 * string to SessionInstaller. installToInternalBySystem and the two trackSlientInstall methods
 * read a JSON string with the same PACKAGE_* keys, so those keys must stay in step with
 * buildAppData. A failed install leads either to an uninstall or to an
 * ACTION_PACKAGE_INSTALL_FAILED broadcast.
 */
package com.lenovo.gamecenter.platform.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.lps.reaper.sdk.a_2;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class PackageManagement {

    private static final String TAG = "PackageManagement";
    
    /**
     * Index values given as the first argument of each params.a call. Every event here uses 1 to 5
     * for package name, version code, a third field (error code or channel), position and source,
     * in that order.
     */
    private static final int TRACKER_PARAM_1 = 1;
    private static final int TRACKER_PARAM_2 = 2;
    private static final int TRACKER_PARAM_3 = 3;
    private static final int TRACKER_PARAM_4 = 4;
    private static final int TRACKER_PARAM_5 = 5;
    
    public static final String ACTION_PACKAGE_INSTALL_COMPLETED = "com.lenovo.magicdownload.intent.action.PACKAGE_INSTALL_COMPLETED";
    
    public static final String ACTION_PACKAGE_INSTALL_FAILED = "com.lenovo.magicdownload.intent.action.PACKAGE_INSTALL_FAILED";

    // Key of the position in the app data JSON
    public static final String PACKAGE_POSITION = "position";
    // Key of the source in the app data JSON
    public static final String PACKAGE_SOURCE = "source";
    // Key of the package name in the app data JSON and the broadcasts
    public static final String PACKAGE_NAME = "packageName";
    // Key of the version code in the app data JSON
    public static final String PACKAGE_VERSION = "versionCode";
    // Key of the type in the app data JSON
    public static final String PACKAGE_TYPE = "type";
    // Key of the error code in the install-failed broadcast
    public static final String PACKAGE_ERROR_CODE = "errorCode";

    /**
     * Negative install error codes with the same values as the platform PackageManager
     * INSTALL_FAILED_* codes of the same names.
     */
    public static final int INSTALL_FAILED_INSUFFICIENT_STORAGE = -4;
    
    public static final int INSTALL_FAILED_INVALID_APK = -2;
    
    public static final int INSTALL_FAILED_DEXOPT = -11;

    /**
     * Holds only static members, so the private constructor stops anyone from creating an
     * instance.
     */
    private PackageManagement() {
    }

    /**
     * Packs the five install fields into one JSON string. For example ("com.x", "12", "s", "3",
     * 10) gives packageName com.x, versionCode "12" as a string, source s, position 3 and the int
     * type 10. Passing null as a value to JSONObject.put removes that key, so a reader later gets
     * null back for it. If put throws, the keys already added are kept and that partial object is
     * returned.
     */
    private static String buildAppData(String packagename, String versioncode, String source, String position, int type) {
    	JSONObject object = new JSONObject();
    	try {
    		object.put(PACKAGE_NAME, packagename);
			object.put(PACKAGE_VERSION, versioncode);
			object.put(PACKAGE_SOURCE, source);
			object.put(PACKAGE_POSITION, position);
			object.put(PACKAGE_TYPE, type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return object.toString();
    }
    
    /**
     * Returns 0 when the object or key is null or the key is missing, and also when getInt throws.
     * A stored 0 therefore looks the same as a missing or non-numeric value. getInt converts
     * numeric strings, so "10" gives 10.
     */
    public static int getIntFromJSONObject(JSONObject object, String key) {
        int result = 0;
        if (null == object || null == key || !object.has(key)) {
            return result;
        }
        
        try {
            result = object.getInt(key);
           
        } catch (JSONException e) {
            Log.e(TAG, "getStringFromJSONObject failed", e);
        }
        return result;
    }

    /**
     * Returns null for a null or malformed string. The getters below accept that null and treat it
     * as a missing key.
     */
    public static JSONObject getJSONObjectFromString(String str) {
        JSONObject jObj = null;
        if (null != str) {
            try {
                jObj = new JSONObject(str);
            } catch (JSONException e) {
                Log.e(TAG, "getJSONObjectFromString failed", e);
            }
        }
        return jObj;
    }
    
    /**
     * Returns null for a null object or key or a missing entry. getString converts non-string
     * values, so an int type of 10 comes back as "10".
     */
    public static String getStringFromJSONObject(JSONObject object, String key) {
        String result = null;
        if (null == object || null == key || !object.has(key)) {
            return result;
        }
        
        try {
            result = object.getString(key);
           
        } catch (JSONException e) {
            Log.e(TAG, "getStringFromJSONObject failed", e);
        }
        return result;
    }
    

    /**
     * Handles a failure in one of two ways. With isNeedDiscard the package is uninstalled and no
     * broadcast goes out. Otherwise ACTION_PACKAGE_INSTALL_FAILED is sent with reason as its error
     * code. packageVersion is only taken in and never read. A null context or package name stops
     * the call after the log line.
     */
    static void handleInstallFailed(Context context, String packageName, String packageVersion, boolean isNeedDiscard, int reason) {

        Log.i(TAG, "sendInstallErrorIntent packageName=" + packageName + "   isNeedDiscard=" + isNeedDiscard + "   reason=" + reason);
        
        if ((null == context) || (null == packageName)) {
            return;
        }
        
        if (isNeedDiscard) {
            uninstall(context, packageName);
        } else {
            sendInstallFailedIntent(context, packageName, reason);
        }
        
    }
    
    /**
     * Public entry point. It always passes isInternal false, so INSTALL_INTERNAL is not set on
     * this path.
     */
    public static void install(Context context, File apk, String packagename, String versioncode, String source, String position, int type) {
            installBySystem(context, apk, packagename, versioncode, source, position, type, false);
    }

    /**
     * Installs the apk file through the system package manager.
     */
    private final static void installBySystem(Context context, File apk, String packagename, String versioncode, String source, String position, int type, boolean isInternal) {

        Log.i(TAG, "installBySystem packageName=" + packagename + "   installToInternal=" + isInternal);
        // This task event is recorded before any package lookup, and TotalSilentInstallNum is
        // recorded just before the session starts. Both are therefore counted even if the
        // installer then throws SecurityException.
        trackTotalSlientInstallTaskNum(packagename, versioncode, source, position, type);
        Uri packageURI = Uri.fromFile(apk);
        PackageManager pm = context.getPackageManager();

        int installFlags = 0;
        // Only installToInternalBySystem reaches this branch with isInternal true.
        if (isInternal) {
            installFlags |= PackageManager.INSTALL_INTERNAL;
        }

        // If PackageManager already knows the package, INSTALL_REPLACE_EXISTING is added. With
        // GET_UNINSTALLED_PACKAGES the lookup also finds packages removed but with their data
        // kept. NameNotFoundException just leaves the flag off. For example, an internal install
        // of an app already present gives INSTALL_INTERNAL | INSTALL_REPLACE_EXISTING.
        try {
            PackageInfo packinfo = pm.getPackageInfo(packagename, PackageManager.GET_UNINSTALLED_PACKAGES);
            if (null != packinfo) {
                installFlags |= PackageManager.INSTALL_REPLACE_EXISTING;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        Log.i(TAG, "installByLedroid installFlags=" + installFlags);

        // The same JSON shape is later parsed back by installToInternalBySystem and the
        // trackSlientInstall methods.
        String appdata = buildAppData(packagename, versioncode, source, position, type);
        trackTotalSlientInstallNum(packagename, versioncode, source, position, type);
        // The observer gets the context, APK file, package name and the JSON app data, plus a
        // fixed false and the same isInternal value used for the flags.
        PackageInstallObserver observer = new PackageInstallObserver();
        observer.setInstallParams(context, apk, packagename,  appdata, false,  isInternal);
        
        // Only SecurityException is caught, and it becomes an install-failed broadcast with error
        // code 0. Any other exception from installPackage reaches the caller.
        try {
            SessionInstaller.installPackage(context, packageURI, observer, installFlags, packagename);
        } catch (SecurityException e) {
            Log.i(TAG, "installBySystem SecurityException="+e);
            sendInstallFailedIntent(context, packagename, 0);
        }
    }

    /**
     * Runs a system install again with INSTALL_INTERNAL. Version, source, position and type are
     * read from packageVersion, which holds a JSON string in the buildAppData format. With a null
     * packageVersion the defaults are version "0", null source and position, and type 0. With
     * malformed JSON every getter returns null or 0, so versioncode ends up null rather than "0".
     */
    static void installToInternalBySystem(Context context, File apk, String packageName, String packageVersion) {
        Log.i(TAG, "installToInternalBySystem packageName=" + packageName + "  apk=" + apk);
        String versioncode = "0";
        String sourcecode = null;
        String position = null;
		int type = 0;
        if (null != packageVersion) {
            JSONObject jObj = getJSONObjectFromString(packageVersion);
            versioncode = getStringFromJSONObject(jObj, PackageManagement.PACKAGE_VERSION);
            sourcecode = getStringFromJSONObject(jObj, PackageManagement.PACKAGE_SOURCE);
            position = getStringFromJSONObject(jObj, PackageManagement.PACKAGE_POSITION);
            type = getIntFromJSONObject(jObj, PackageManagement.PACKAGE_TYPE);
        }
    	installBySystem(context, apk, packageName, versioncode, sourcecode, position, type, true);
    }

    /**
     * Does the move process between external sd card and internal nand.
     * 
     */
    public static final void moveToExternalBySystem(Context context, Handler downloader, String packageName) {
        PackageManager pm = context.getPackageManager();

        try {

            // MOVE_EXTERNAL_MEDIA is used only when the package is on internal storage, that is
            // when FLAG_EXTERNAL_STORAGE is clear. A package already external, or one not found,
            // leads to no call, and the handler is not touched.
            int installFlags = PackageManager.MOVE_EXTERNAL_MEDIA;

            PackageInfo packinfo = pm.getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            if (null != packinfo) {
                // Only move if the app is not already on external storage.
                if ((packinfo.applicationInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) == 0) {
                    PackageMoveObserver moveObserver = new PackageMoveObserver(downloader);
                    // The method name movePackage and its parameter types (String,
                    // IPackageMoveObserver, int) go to Invoker.invoke. The argument array must
                    // match those types in order.
                    Invoker.invoke(pm, "movePackage", new Class<?>[] { String.class,
                            android.content.pm.IPackageMoveObserver.class, int.class },
                            new Object[] { packinfo.applicationInfo.packageName, moveObserver, installFlags });
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
    }
    
    /**
     * Does the move process between external sd card and internal nand.
     * 
     */
    public static final void moveToInternalBySystem(Context context, Handler downloader, String packageName) {
        PackageManager pm = context.getPackageManager();

        try {

            // Mirrors moveToExternalBySystem. It uses MOVE_INTERNAL, acts only when
            // FLAG_EXTERNAL_STORAGE is set, and reports through a PackageMoveRetryObserver built
            // on the same handler.
            int installFlags = PackageManager.MOVE_INTERNAL;

            PackageInfo packinfo = pm.getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            if (null != packinfo) {
                // Only move if the app is currently on external storage.
                if ((packinfo.applicationInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
                    PackageMoveRetryObserver moveObserver = new PackageMoveRetryObserver(downloader);
                    Invoker.invoke(pm, "movePackage", new Class<?>[] { String.class,
                            android.content.pm.IPackageMoveObserver.class, int.class },
                            new Object[] { packinfo.applicationInfo.packageName, moveObserver, installFlags });
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
    }
    
    /**
     * Broadcasts ACTION_PACKAGE_INSTALL_COMPLETED with the package name under PACKAGE_NAME.
     * setPackage limits delivery to receivers inside this app's own package.
     */
    static void sendInstallCompletedIntent(Context context, String packageName) {
        Log.i(TAG, "sendInstallCompletedIntent packageName=" + packageName);
        if (null == context || null == packageName) {
            return;
        }
        
        Intent intent = new Intent(ACTION_PACKAGE_INSTALL_COMPLETED);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PackageManagement.PACKAGE_NAME, packageName);

        context.sendBroadcast(intent);

    }
    
    /**
     * Like sendInstallCompletedIntent, but also puts reason under PACKAGE_ERROR_CODE. The
     * SecurityException path in installBySystem sends 0 here.
     */
    private static void sendInstallFailedIntent(Context context, String packageName, int reason){
        
        Log.i(TAG, "sendInstallFailedIntent packageName=" + packageName + "   reason=" + reason);
        if (null == context || null == packageName) {
            return;
        }
        Intent intent = new Intent(ACTION_PACKAGE_INSTALL_FAILED);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PackageManagement.PACKAGE_NAME, packageName);
        intent.putExtra(PackageManagement.PACKAGE_ERROR_CODE, reason);

        context.sendBroadcast(intent);
        
    }

    /**
     * versioncode holds the JSON app-data string, not a bare version. Its fields are parsed and
     * sent with errorCode, which serves as the event's third argument and also as param 3. A null
     * string keeps version "0". A string that fails to parse gives a null version, source and
     * position and type 0.
     */
    static void trackSlientInstallFailed(String packagename, String versioncode, int errorCode) {
        Log.i(TAG, "trackSlientInstallFailed packageName=" + packagename + "  data=" +versioncode+"   errorCode=" + errorCode);

        String sourcecode = null, position = null, versioncodeStr = "0";
		int type = 0;
        
        if (null != versioncode) {
            JSONObject jObj =getJSONObjectFromString(versioncode);
            versioncodeStr = getStringFromJSONObject(jObj, PackageManagement.PACKAGE_VERSION);
            sourcecode = getStringFromJSONObject(jObj, PackageManagement.PACKAGE_SOURCE);
            position = getStringFromJSONObject(jObj, PackageManagement.PACKAGE_POSITION);
            type = getIntFromJSONObject(jObj, PackageManagement.PACKAGE_TYPE);
        }

        
    	// Sends one DownMngr event, with the current time from AppUtil.getCurrentMills cast to int
    	// as the fourth argument.
    	a_2 mTracker = a_2.a();
    	com.lenovo.lps.reaper.sdk.b.a params = new com.lenovo.lps.reaper.sdk.b.a();
    	params.a(TRACKER_PARAM_1, "packagename", packagename);
    	params.a(TRACKER_PARAM_2, "versioncode", versioncodeStr);
    	params.a(TRACKER_PARAM_3, "errorCode", String.valueOf(errorCode));
    	params.a(TRACKER_PARAM_4, "position", position);
    	params.a(TRACKER_PARAM_5, "source", sourcecode);

    	mTracker.a("DownMngr", "TotalSilentInstallFailNum", String.valueOf(errorCode), (int)(AppUtil.getCurrentMills()), params);

		// type 10 is tracked again as a big game
		if (type == 10) {
	    	// A new params object is built with the same content, so the second event does not
	    	// share state with the first.
	    	mTracker = a_2.a();
	    	params = new com.lenovo.lps.reaper.sdk.b.a();
	    	params.a(TRACKER_PARAM_1, "packagename", packagename);
	    	params.a(TRACKER_PARAM_2, "versioncode", versioncodeStr);
	    	params.a(TRACKER_PARAM_3, "errorCode", String.valueOf(errorCode));
	    	params.a(TRACKER_PARAM_4, "position", position);
	    	params.a(TRACKER_PARAM_5, "source", sourcecode);

	    	mTracker.a("BigGameDownMngr", "TotalSilentInstallFailNum", String.valueOf(errorCode), (int)(AppUtil.getCurrentMills()), params);
		}
    
    }

    
    /**
     * Parses the JSON app data the same way as trackSlientInstallFailed. The differences are that
     * param 3 carries the app channel from GameWorld and the third event argument is null. A type
     * of 10 sends the event again under BigGameDownMngr, so those installs are counted in both
     * categories.
     */
    static void trackSlientInstallOK(String mPackageName, String versioncode) {
        Log.i(TAG, "trackSlientInstallOK mPackageName=" + mPackageName+ "  data="+versioncode);

        String versioncodeStr = "0";
        String sourcecode = null, position = null;
		int type = 0;
        if (null != versioncode) {
            JSONObject jObj =getJSONObjectFromString(versioncode);
            versioncodeStr = getStringFromJSONObject(jObj, PackageManagement.PACKAGE_VERSION);
            sourcecode = getStringFromJSONObject(jObj, PackageManagement.PACKAGE_SOURCE);
            position = getStringFromJSONObject(jObj, PackageManagement.PACKAGE_POSITION); 
            type = getIntFromJSONObject(jObj, PackageManagement.PACKAGE_TYPE);
        }

    	a_2 mTracker = a_2.a();
    	com.lenovo.lps.reaper.sdk.b.a params = new com.lenovo.lps.reaper.sdk.b.a();
    	params.a(TRACKER_PARAM_1, "packagename", mPackageName);
    	params.a(TRACKER_PARAM_2, "versioncode", versioncodeStr);
    	params.a(TRACKER_PARAM_3, "channel", GameWorld.getApplication().getChannel());
    	params.a(TRACKER_PARAM_4, "position", position);
    	params.a(TRACKER_PARAM_5, "source", sourcecode);

    	mTracker.a("DownMngr", "TotalSilentInstallOkNum", null, (int)(AppUtil.getCurrentMills()), params);
	
		if (type == 10) {
	    	mTracker = a_2.a();
	    	params = new com.lenovo.lps.reaper.sdk.b.a();
	    	params.a(TRACKER_PARAM_1, "packagename", mPackageName);
	    	params.a(TRACKER_PARAM_2, "versioncode", versioncodeStr);
	    	params.a(TRACKER_PARAM_3, "channel",  GameWorld.getApplication().getChannel());
	    	params.a(TRACKER_PARAM_4, "position", position);
	    	params.a(TRACKER_PARAM_5, "source", sourcecode);

	    	mTracker.a("BigGameDownMngr", "TotalSilentInstallOkNum", null, (int)(AppUtil.getCurrentMills()), params);
		}

    }

    /**
     * Takes the fields directly rather than as JSON. installBySystem calls it right before the
     * install session starts, after the flags are worked out.
     */
    private static void trackTotalSlientInstallNum(String mPackageName, String versioncode, String sourcecode,
    		String position, int type) {
    	Log.i(TAG, "trackTotalSlientInstallNum mPackageName=" + mPackageName + "  versionCode=" + versioncode);
    	a_2 mTracker = a_2.a();
    	com.lenovo.lps.reaper.sdk.b.a params = new com.lenovo.lps.reaper.sdk.b.a();
    	params.a(TRACKER_PARAM_1, "packagename", mPackageName);
    	params.a(TRACKER_PARAM_2, "versioncode", versioncode);
    	params.a(TRACKER_PARAM_3, "channel", GameWorld.getApplication().getChannel());
    	params.a(TRACKER_PARAM_4, "position", position);
    	params.a(TRACKER_PARAM_5, "source", sourcecode);

    	mTracker.a("DownMngr", "TotalSilentInstallNum", null, (int)(AppUtil.getCurrentMills()), params);

		if (type == 10) {
	    	mTracker = a_2.a();
	    	params = new com.lenovo.lps.reaper.sdk.b.a();
	    	params.a(TRACKER_PARAM_1, "packagename", mPackageName);
	    	params.a(TRACKER_PARAM_2, "versioncode", versioncode);
	    	params.a(TRACKER_PARAM_3, "channel",  GameWorld.getApplication().getChannel());
	    	params.a(TRACKER_PARAM_4, "position", position);
	    	params.a(TRACKER_PARAM_5, "source", sourcecode);

	    	mTracker.a("BigGameDownMngr", "TotalSilentInstallNum", null, (int)(AppUtil.getCurrentMills()), params);
		}
    }
    
    
    /**
     * The first event recorded in installBySystem, before the package lookup. Like the others, a
     * type of 10 also sends it under BigGameDownMngr.
     */
    private static void trackTotalSlientInstallTaskNum(String mPackageName, String versioncode, String sourcecode, String position, int type) {
        Log.i(TAG, "trackTotalSlientInstallTaskNum mPackageName=" + mPackageName + "  versionCode=" + versioncode);
      
    	a_2 mTracker = a_2.a();
    	com.lenovo.lps.reaper.sdk.b.a params = new com.lenovo.lps.reaper.sdk.b.a();
    	params.a(TRACKER_PARAM_1, "packagename", mPackageName);
    	params.a(TRACKER_PARAM_2, "versioncode", versioncode);
    	params.a(TRACKER_PARAM_3, "channel", GameWorld.getApplication().getChannel());
    	params.a(TRACKER_PARAM_4, "position", position);
    	params.a(TRACKER_PARAM_5, "source", sourcecode);
    	mTracker.a("DownMngr", "TotalSilentInstallTaskNum", null, (int)(AppUtil.getCurrentMills()), params);
	
		if (type == 10) {
	    	mTracker = a_2.a();
	    	params = new com.lenovo.lps.reaper.sdk.b.a();
	    	params.a(TRACKER_PARAM_1, "packagename", mPackageName);
	    	params.a(TRACKER_PARAM_2, "versioncode", versioncode);
	    	params.a(TRACKER_PARAM_3, "channel",  GameWorld.getApplication().getChannel());
	    	params.a(TRACKER_PARAM_4, "position", position);
	    	params.a(TRACKER_PARAM_5, "source", sourcecode);
	
	    	mTracker.a("BigGameDownMngr", "TotalSilentInstallTaskNum", null, (int)(AppUtil.getCurrentMills()), params);
		}
    }

    /**
     * Delegates to uninstallBySystem. handleInstallFailed calls it when a failed package must be
     * discarded.
     */
    public static void uninstall(Context context, String packagename) {
          uninstallBySystem(context, packagename);
    }

    /**
     * Calls deletePackage with flags 0 and a PackageDeleteObserver. A SecurityException is only
     * logged, so the caller gets no sign that nothing was removed.
     */
    private final static void uninstallBySystem(Context context, String packagename) {

        try {
            PackageDeleteObserver observer = new PackageDeleteObserver();
            context.getPackageManager().deletePackage(packagename, observer, 0);
        } catch (SecurityException e) {
            Log.i(TAG, "uninstallBySystem SecurityException="+e);
        }

    }
}
