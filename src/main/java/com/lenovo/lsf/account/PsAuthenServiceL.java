/*
 * Static entry point for account ticket requests, status lookups and the account page. Most calls
 * choose between UserAuthen and OldPsAuthenServiceL by asking PsCheckEnvUtil whether the ICS apk
 * is installed, and the asynchronous calls wrap the caller's OnAuthenListener in one of the
 * numbered adapters that report to analytics before forwarding. init may start an upgrade on a
 * worker thread and set initing; getStDataByQuickLogin waits on mLock while that flag is set, and
 * the upgrade listeners clear it. realm holds the appId of the most recent ticket request.
 */
package com.lenovo.lsf.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.lenovo.lps.reaper.sdk.a_2;
import com.lenovo.lps.reaper.sdk.b.a;
import com.lenovo.lsf.upgrade.ApkInstaller;
import com.lenovo.lsf.util.AnalyticsTracker;
import com.lenovo.lsf.util.DeviceInfo;
import com.lenovo.lsf.util.StorageUtil;
import com.lenovo.lsf.util.VersionChecker;

public class PsAuthenServiceL {
    
    private static final String TAG = "PsAuthenServiceL";

    /**
     * Used only in log lines, by the listener-based ticket calls and by showAccountPage.
     */
    private static final String SDK_VERSION = "V4.2.1";
    
    public static final String GET_ST_NO_FROM_CATCHE = "get_st_no_from_catche";
    public static final int LENOVOUSER_OFFLINE = 1;
    public static final int LENOVOUSER_ONLINE = 2;
    public static final String PRE_USERNAME = "username";
    /**
     * When a Bundle carries this key, both five-argument ticket calls add the account from the
     * token and skip every login-flow decision.
     */
    public static final String PRE_AUTHTOKEN = "authToken";
    /**
     * Read with a default of false. When true, getStData takes the old path unless the ICS apk is
     * installed and neither SSO nor no-UI applies.
     */
    public static final String PRE_AUTO_ONEKEY_LOGIN = "auto_onekey_login";
    /**
     * When true together with one-key login, getStData takes the old path even when the ICS apk is
     * installed; getStDataByQuickLogin only logs it.
     */
    static final String PRE_AUTO_ONEKEY_LOGIN_NO_UI_AND__SSO = "auto_onekey_login_no_ui_sso";
    public static final String PRE_AUTO_ONEKEY_LOGIN_TIME_OUT = "auto_onekey_login_time_out";		
    public static final String PRE_AUTO_ONEKEY_LOGIN_HANDLE_BY_SELF = "auto_onekey_login_handle_by_self";
    /**
     * Overwritten with the appId by each getStData variant and by getStDataByQuickLogin, and never
     * reset.
     */
    public static String realm = null;
    
    /**
     * Only calls into a_2; realm, initing and flag_onekey_login keep their values.
     */
    public static void exit() {
    	Log.i("FileEventDaoImpl", "LSF---exit!!!");
    	a_2.a().b(a_2.a().c());
    }
    
    /**
     * Like the other lookups below, it initializes the tracker and then asks whichever backend
     * PsCheckEnvUtil selects at call time, so the answer can change if the ICS apk is installed or
     * removed.
     */
    public static String getLastError(Context context){		
		AnalyticsTracker.initTracker(context);
		if(PsCheckEnvUtil.isICSApkInstalled(context))
			return UserAuthen.getLastError();
		else
			return OldPsAuthenServiceL.getLastError();
	}
    
    public static String getLastErrorString(Context context){	
		AnalyticsTracker.initTracker(context);
		if(PsCheckEnvUtil.isICSApkInstalled(context))
			return UserAuthen.getLastErrorString();
		else
			return OldPsAuthenServiceL.getLastErrorString();
	}

	public static String getMD5AuthToken(Context context, String rid) {
		AnalyticsTracker.initTracker(context);
		if(PsCheckEnvUtil.isICSApkInstalled(context))
			return UserAuthen.getMD5AuthToken(context, rid);
		else
			return OldPsAuthenServiceL.getMD5AuthToken(context, rid);
	}
	
	/**
	 * Unlike the other lookups, this always goes to OldPsAuthenServiceL, whatever is installed.
	 */
	public static String getRegistLogcation(Context context, String appId, String pkgName){	
		AnalyticsTracker.initTracker(context);
		return OldPsAuthenServiceL
				.getRegistLogcation(context, appId, pkgName);
	}

	/**
	 * Delegates with forceRefresh false; the callee sets realm and initializes the tracker again.
	 */
	public static String getStData(Context context, String appId){
		realm = appId;
		AnalyticsTracker.initTracker(context);
		return getStData(context, appId, false);
	}

	public static String getStData(Context context, String appId, boolean forceRefresh){
		realm = appId;
		AnalyticsTracker.initTracker(context);
		// The current user id is reported once before the ticket is fetched, and again below from
		// the ticket itself.
		a_2.a().e(UserAuthen.getUserId(context));
		Log.i("LenovoID:", "getStDataByRid_flag111:"+UserAuthen.getUserId(context));
		AnalyticsTracker.trackEvent("lenovoid_getst", "get_st", null, 0, new a());
		if(PsCheckEnvUtil.isICSApkInstalled(context)){
			String st = UserAuthen.getStData(context, appId, forceRefresh);
			if (st != null) {
				// A USS-0195 result skips the user-id and token reporting, but it is still
				// returned to the caller like any other string.
				if (!"USS-0195".equalsIgnoreCase(st)) {
					Log.i("LenovoID:", "getStDataByRid_flag:"+UserAuthen.getUserId(context, st, appId));
					a_2.a().e(UserAuthen.getUserId(context, st, appId));
					AnalyticsTracker.reviewNewToken(context, st, appId);
				}
			} else {
				// Only a null from UserAuthen counts as a get_userid_f failure here; the old path
				// below does no tracking of its own.
				AnalyticsTracker.trackEvent("lenovoid_getst", "get_userid_f", null, 0, new a());
				Log.i("LenovoID:", "PsAuthenServiceL----->st==null_RF");
			}
			
			return st;
		}else
			return OldPsAuthenServiceL.getStData(context, appId, forceRefresh);
	}

	/**
	 * Asynchronous form: the listener is wrapped in $1 for UserAuthen or $2 for the old SDK, and
	 * both do the user-id and analytics work before calling back.
	 */
	public static void getStData(final Context context, final String appId,
			final PsAuthenServiceL.OnAuthenListener callback) {
		Log.i("LenovoID:", "1128888888888888888888888888888");
		realm = appId;
		AnalyticsTracker.initTracker(context);
		AnalyticsTracker.trackEvent("lenovoid_getst", "get_st", null, 0, new a());
        Log.d("LenovoID", "Lsf sdk version is  "+SDK_VERSION); 

        if(PsCheckEnvUtil.isICSApkInstalled(context)){
        	UserAuthen.getStData(context, appId, new PsAuthenServiceL$1(context, appId, callback));
        }else{
        	OldPsAuthenServiceL.getStData(context, appId, new PsAuthenServiceL$2(context, appId, callback));
        }
	}

    /**
     * Same routing as the three-argument listener form, but forceRefrash is passed on and the
     * listener is wrapped in $3 or $4.
     */
    public static void getStData(final Context context, final String appId,
            final PsAuthenServiceL.OnAuthenListener callback, boolean forceRefrash) {
    	realm = appId;
		Log.i("LenovoID:", "getStDataByRid_flag111222:"+UserAuthen.getUserId(context));
		AnalyticsTracker.trackEvent("lenovoid_getst", "get_st", null, 0, new a());
        Log.d("LenovoID", "Lsf sdk version is  "+SDK_VERSION);         
        if(PsCheckEnvUtil.isICSApkInstalled(context)){
        	UserAuthen.getStData(context, appId, new PsAuthenServiceL$3(context, appId, callback), forceRefrash);
        }else{
        	OldPsAuthenServiceL.getStData(context, appId, new PsAuthenServiceL$4(context, appId, callback), forceRefrash);
        }
	
    }
    
    public static void getStData(final Context context,
            final String appId, final PsAuthenServiceL.OnAuthenListener callback,
            boolean forceRefrash, android.os.Bundle data) {
    	
    	realm = appId;
    	AnalyticsTracker.initTracker(context);
        AnalyticsTracker.trackEvent("lenovoid_getst", "get_st", null, 0, new a());
        Log.d("LenovoID", "Lsf sdk version is  "+SDK_VERSION); 
        // A null Bundle is replaced by an empty one, so every key below reads as absent or false.
        if (data == null) {
    		data = new Bundle();
    	}
		String pref_authToken = data.getString(PRE_AUTHTOKEN);
		// A supplied token takes priority over all other keys and always goes through
		// OldPsAuthenServiceL, whatever is installed.
		if (pref_authToken != null)
		{
			Log.d(TAG, "Lsf sdk  : pref_authToken received");      		
			OldPsAuthenServiceL.addAccountByToken(context, appId, pref_authToken,
					new PsAuthenServiceL$5(context, appId, callback));
		}else{
			boolean isOnekeyLogin = data.getBoolean(PRE_AUTO_ONEKEY_LOGIN, false);
            boolean isNoUi = data.getBoolean(PRE_AUTO_ONEKEY_LOGIN_NO_UI_AND__SSO,false);
            boolean isICSInstalled = PsCheckEnvUtil.isICSApkInstalled(context);
            boolean isCanSso = PsCheckEnvUtil.canSsoLogin(context);
            
            Log.d("yisongokb", "[sdk onekey background]"+" getStData(5+pram)");
            Log.d("yisongokb", "[sdk onekey background]"+" onekeyLogin = " + isOnekeyLogin);
            Log.d("yisongokb", "[sdk onekey background]"+" isNoUi = " + isNoUi);
            Log.d("yisongokb", "[sdk onekey background]"+" isICSInstalled = " + isICSInstalled);
            Log.d("yisongokb", "[sdk onekey background]"+" isCanSso = " + isCanSso);

        	// Examples: ICS installed with one-key false goes to UserAuthen; ICS installed with
        	// one-key true and SSO possible goes to the old path; ICS not installed always goes to
        	// the old path.
        	if (isICSInstalled && (!isOnekeyLogin || (isOnekeyLogin && !isCanSso && !isNoUi))) {
        		Log.i("LenovoID:", "in st method========================");
        	    Log.d("yisongokb", "[sdk onekey background]"+ " go into UserAuthen.getStData()");
        		UserAuthen.getStData(context, appId, new PsAuthenServiceL$6(context, appId, callback), forceRefrash, data);
        	} else {
        		Log.d("yisongokb", "[sdk onekey background]"+" go intoOldPsAuthenServiceL.getStData()");
        		// While an old-path request is running (the flag is set below and cleared by $7
        		// after its callback), a second call fails at once with the
        		// auto_oneKeyLogin_goinig string instead of starting another request.
        		if(flag_onekey_login){
        			callback.onFinished(false, context.getResources().getString(PsLoginActivity.getIdentifier(context, "string",
            		"auto_oneKeyLogin_goinig"))); 
        		}else{
        			flag_onekey_login = true;
        			OldPsAuthenServiceL.getStData(context, appId,
        	    			new PsAuthenServiceL$7(context, appId, callback), forceRefrash, data);
        		}

        	}
		}
		
	}
    
    /**
     * Quick-login form of getStData. It holds mLock for the whole call and first waits if init has
     * an upgrade running. Token handling matches the five-argument getStData, but the SSO route
     * depends only on PsCheckEnvUtil.isNewApkInstalled.
     */
    public static void getStDataByQuickLogin(final Context context,
            final String appId, final PsAuthenServiceL.OnAuthenListener callback,
            boolean forceRefrash, android.os.Bundle data) {
    	
    	realm = appId;
    	AnalyticsTracker.initTracker(context);
        AnalyticsTracker.trackEvent("lenovoid_getst", "get_st", null, 0, new a());
        synchronized (mLock) {
        	
        	// Waits once: the call goes on after the first notifyAll or an interrupt, without
        	// checking initing again.
        	if(initing){
        		try {
					// wait releases mLock, which lets the upgrade threads that synchronize on it
					// run and signal back.
					mLock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
        	}
        
        Log.d("LenovoID", "Lsf sdk version is  "+SDK_VERSION); 
        if (data == null) {
    		data = new Bundle();
    	}
		String pref_authToken = data.getString(PRE_AUTHTOKEN);
		if (pref_authToken != null)
		{
			Log.d(TAG, "Lsf sdk  : pref_authToken received");      		
			OldPsAuthenServiceL.addAccountByToken(context, appId, pref_authToken,
					new PsAuthenServiceL$8(context, appId, callback));
		}else{
			boolean isOnekeyLogin = data.getBoolean(PRE_AUTO_ONEKEY_LOGIN, false);
            boolean isNoUi = data.getBoolean(PRE_AUTO_ONEKEY_LOGIN_NO_UI_AND__SSO,false);
            // The route rests on isNewApkInstalled alone; the one-key, no-UI and SSO values read
            // here are only logged.
            boolean isICSInstalled = PsCheckEnvUtil.isNewApkInstalled(context);
            boolean isCanSso = PsCheckEnvUtil.canSsoLogin(context);
            
            Log.d("yisongokb", "[sdk onekey background]"+" getStData(5+pram)");
            Log.d("yisongokb", "[sdk onekey background]"+" onekeyLogin = " + isOnekeyLogin);
            Log.d("yisongokb", "[sdk onekey background]"+" isNoUi = " + isNoUi);
            Log.d("yisongokb", "[sdk onekey background]"+" isICSInstalled = " + isICSInstalled);
            Log.d("yisongokb", "[sdk onekey background]"+" isCanSso = " + isCanSso);
            
            if(isICSInstalled){
            	Log.d("yisongokb", "[sdk onekey background]"+ " go into UserAuthen.getStData()");
                UserAuthen.getStDataBysso(context, appId, new PsAuthenServiceL$9(context, appId, callback), forceRefrash, data);
            }else{
            	// Without it, the caller gets false and the fixed code USS-0x0002 on this thread,
            	// while mLock is still held.
            	callback.onFinished(false,"USS-0x0002");
            }        	
		}
		Log.i("LenovoID_upgrade", "quick end");
		// Wakes any other quick-login call waiting on mLock; it can proceed once this block
		// releases the lock.
		mLock.notifyAll();
        }	
    }
    
    private static String getUserId(Context context) {
    	AnalyticsTracker.initTracker(context);
    	if(PsCheckEnvUtil.isICSApkInstalled(context))
			return UserAuthen.getUserId(context);
		else
			return OldPsAuthenServiceL.getUserId(context);		
	}
    
    /**
     * On the old path, data and appId are ignored and the old SDK's current user id is returned.
     */
    public static String getUserId(Context context, String data, String appId) {
    	AnalyticsTracker.initTracker(context);
    	if(PsCheckEnvUtil.isICSApkInstalled(context))
			return UserAuthen.getUserId(context, data, appId);
		else
			return OldPsAuthenServiceL.getUserId(context);
	}

    public static String getUserName(Context context) {
    	AnalyticsTracker.initTracker(context);
    	if(PsCheckEnvUtil.isICSApkInstalled(context))
			return UserAuthen.getUserName(context);
		else
			return OldPsAuthenServiceL.getUserName(context);	
    }

    public static int getStatus(Context context) {
    	AnalyticsTracker.initTracker(context);
    	if(PsCheckEnvUtil.isICSApkInstalled(context))
			return UserAuthen.getStatus(context);
		else
			return OldPsAuthenServiceL.getStatus(context);
    }
    
    /**
     * Shared by init's upgrade threads and getStDataByQuickLogin; the upgrade steps hold it while
     * they run and call notifyAll when they succeed or finish installing.
     */
    static final Object mLock = new Object(); 
    /**
     * True from the moment init starts an upgrade until a success, install-finished or give-up
     * step clears it; while it is true, getStDataByQuickLogin waits on mLock.
     */
    static boolean initing = false;
    
    /**
     * Set by the five-argument getStData when it starts an old-path request, and cleared by $7
     * once that request has reported back.
     */
    static boolean flag_onekey_login = false;

	public static void init(final Context context, final String appId, final PsAuthenServiceL.OnInitFinishListener onInitFinishListener) {
		
		// context must be an Activity; the cast fails on the first line otherwise, before any
		// tracking is done.
		final Activity activity = (Activity) context;
		AnalyticsTracker.initTracker(context);
		AnalyticsTracker.trackEvent("lenovoid_init", "init", appId, 0, new a());
		Log.i("FileEventDaoImpl", "LSF---init!!!");
		Log.i("LenovoID_upgrade", "===========welcome to init method============");
		// The checks run in order and the first match wins: upgrade switched off, then 15 MB or
		// less of SD space, then an installed version that compares as 1 against V4.1.10, which
		// the log says also covers an exception. An upgrade starts only when none of them applies.
		if (!ApkInstaller.isUpgradeEnabled("upgrade_switch", context)) {
			Log.i("LenovoID_upgrade", "do not upgrade has configer in manifest");
			activity.runOnUiThread(new PsAuthenServiceL$10(onInitFinishListener));
		} else if (StorageUtil.getAvailableSdSpaceMb() <= 15) {
			Log.i("LenovoID_upgrade", "sd card Invalid");
			activity.runOnUiThread(new PsAuthenServiceL$11(onInitFinishListener));
			Log.i("LenovoID_upgrade", "sd card Invalid+return");
		} else if (VersionChecker.compareInstalledVersion(context,
				"V4.1.10") == 1) {

			Log.i("LenovoID_upgrade",
					"lsf version in phone is grater than destination version:V4.1.10or happening exception");
			activity.runOnUiThread(new PsAuthenServiceL$12(onInitFinishListener));

		} else {
			// Set before the thread starts, so a quick-login call made right after init returns
			// already sees it and waits.
			initing = true;
			// Versions of at least V4.1.13 go through the account-side upgrade ($13), which falls
			// back to a background upgrade if polling fails; older versions go straight to the
			// background upgrade ($14).
			if (VersionChecker
					.isInstalledVersionAtLeast(context, "V4.1.13")) {
				Log.i("LenovoID_upgrade",
						"###<<<<<<<<<<<<<<<<<<<go apk slilent upgrade>>>>>>>>>>>>>>>>>>>>>");
				new Thread(new PsAuthenServiceL$13(context, activity, onInitFinishListener, context)).start();

			}else{
				new Thread(new PsAuthenServiceL$14(context, activity, onInitFinishListener, context)).start();
			}

		}

	}
    
    /**
     * Opens the account page. When the ICS apk is installed, it targets that apk's settings
     * activity by explicit class name; otherwise it opens the SDK's MyAccountActivity with the old
     * SDK's user name. Both receive the app label, the appId as rid and the app version info.
     */
    public static void showAccountPage(Context context, String appId) {
		AnalyticsTracker.initTracker(context);
		String appName = null;
		PackageInfo packageInfo = null;
		try {
			// Only the label is used. A NameNotFoundException leaves appName null, and that null
			// is put into the intent as is.
			packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}
		if (packageInfo != null){
			appName =  packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
		}
		Log.d("LenovoID", "Lsf sdk version is  "+SDK_VERSION); 
		try {
		    Intent intent = null;
		    if(PsCheckEnvUtil.isICSApkInstalled(context)){
		    	intent = new Intent();
		    	intent.setClassName("com.lenovo.lsf", "com.lenovo.lsf.account.PsUserSettingActivity");
		    }else{
		    	intent = new Intent(context, MyAccountActivity.class);
		    	intent.putExtra("account", OldPsAuthenServiceL.getUserName(context));
		    }
		    intent.putExtra("appName", appName);
	        intent.putExtra("rid", appId);
            intent.putExtra("source", DeviceInfo.getAppVersionInfo(context));
            // Any exception from building or starting the intent, such as no matching activity, is
            // printed and swallowed, so the caller gets no signal.
            context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	

    /**
     * Called through the Runnables that init posts to the UI thread when no upgrade is started.
     */
    public static interface OnInitFinishListener {
    	void onInitFinish();
    }

    /**
     * Gets the service ticket (success true) or the error text (success false) of a getStData call.
     */
    public static interface OnAuthenListener {
    	/**
    	 * On the one-key guard and quick-login fallbacks, data is a message or code string with
    	 * success false, not a ticket.
    	 */
    	void onFinished(boolean success, String data);
    }
}
