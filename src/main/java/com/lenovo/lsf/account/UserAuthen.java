/*
 * Entry points for the device account of type com.lenovo.lsf.account: login status, user name and
 * user id lookups, and service tickets by rid. Tickets come either blocking, from getStData
 * returning a String, or on a worker thread that reports to a listener. Failures from every ticket
 * path land in the static fields mErrorCode and mErrorString, which setErrorString turns into a
 * message from the host app's string resources. Callers read them back through getLastError and
 * getLastErrorString, so the values belong to whichever request failed last.
 */
package com.lenovo.lsf.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.lenovo.lsf.account.model.UserInfo;
import com.lenovo.lsf.util.MetaDataReader;

import java.io.IOException;

public class UserAuthen {

	/**
	 * 判断当前手机用户状态的返回值，如在线
	 */
	public static final int LENOVOUSER_ONLINE = 2;
	/**
	 * 判断当前手机用户状态的返回值，如离线
	 */
	public static final int LENOVOUSER_OFFLINE = 1;
	/** UserIDSvc result codes: the account's ticket is no longer valid (USS-0120). */
	public static final int GET_ACCOUNTS_STATUS_INVALID = 120;
	/**
	 * This has the same value as GET_ACCOUNTS_STATUS_INVALID, so a code of 120 matches both.
	 */
	public static final int GET_USERINFO_INVALID = 120;
	/** The status request worked but the server told no status. */
	public static final int GET_ACCOUNTS_STATUS_1 = 1;
	
	/**
	 * Written by every asynchronous entry point just before it reads the app name metadata.
	 */
	private static Context mContext;
	private static final String AUTO_SUSS = "okbSSO";
	private static final String accountType = "com.lenovo.lsf.account";
	private static final String TAG = "RK_PUSHSDK";
	public static final String ACCOUNT_EMAIL ="email";
	public static final String ACCOUNT_MSISDN ="msisdn";
	/**
	 * Shared error state: a code cut from a USS ticket after its fifth character, or "" for a
	 * missing ticket, plus its message. Concurrent requests overwrite each other, and the last
	 * writer wins.
	 */
	static String mErrorCode = null;
	static String mErrorString = null;
	private static String serviceTicket = null;

	public  static Account getAccount(Context context) {
		Account[] accounts = AccountManager.get(context)
				.getAccountsByType(accountType);
		// Only the first account of the type is used; this returns null when there is none.
		Account account = (accounts != null && accounts.length > 0) ? accounts[0]
				: null;
		return account;
	}

	public static String getLastError() {
		return mErrorCode;
	}

	/**
	 * authTokenType is the rid. The current token is fetched without notifying on failure and then
	 * invalidated, so the next request goes to the authenticator. The call blocks, so it must run
	 * off the main thread, and any account error is swallowed, leaving the token in place.
	 */
	static void invalidateAuthToken(Context context,String authTokenType) {
		AccountManager mgr = AccountManager.get(context);
		Account mAccount = getAccount(context);
		if (mAccount != null) {
			try {
				String authToken = mgr.blockingGetAuthToken(mAccount,
						authTokenType, false);
				if (authToken != null) {
					mgr.invalidateAuthToken("com.lenovo.lsf.account", authToken);
				}
			} catch (OperationCanceledException e) {
			} catch (AuthenticatorException e) {
			} catch (IOException e) {
			}
		}
	}

	public static String getLastErrorString() {
		return mErrorString;
	}

	public static String getMD5AuthToken(Context context, String serviceId) {
		String authToken = null;
		try {
			AccountManager mgr = AccountManager.get(context);
			Account mAccount = getAccount(context);
			if (mAccount != null) {
				// The token type is "_MD5::" plus serviceId, for example "_MD5::abc" for "abc".
				// The token is invalidated right after it is read, so each call makes the
				// authenticator issue it anew, yet the value just read is still returned; any
				// failure yields null.
				String token = mgr.blockingGetAuthToken(mAccount, "_MD5::"
						+ serviceId, false);
				mgr.invalidateAuthToken(accountType,
						token);
				authToken = token;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return authToken;
	}

	// --------------------------- get ST by rid
	public static String getStData(Context context, String rid, boolean isMust) {
		// Blocking variant that must run off the main thread, since future.getResult() waits for
		// the authenticator. It returns the ticket, or "USS-0195" when the bundle carries that
		// errorCode. It returns null when there is no account, when a login screen was started, on
		// any other error (then recorded in mErrorCode and mErrorString), or on an exception.
		String authTokenType;
		String appCode = MetaDataReader.getMetaData("lenovoid:threadPatyAppName", context);
		Log.i("RK_PUSHSDK", "rid="+rid+",flag="+isMust);
		try {
			AccountManager mgr = AccountManager.get(context);
			Account mAccount = getAccount(context);

			if (mAccount == null) {
				return null;
			} else {

				Bundle option = new Bundle();
				option.putString("source", PsDeviceInfo
						.getSource(context));
				option.putString("androidPackageName", context
						.getPackageName());
				option.putString("androidApplicationName", appCode);

				authTokenType = rid;
				String authToken 		= LenovoIDSdkInnerDataCatche.getSsoAuthTokenByColumName(context,mAccount.name,authTokenType,"authtoken");
				String authTokenTime 	= LenovoIDSdkInnerDataCatche.getSsoAuthTokenByColumName(context,mAccount.name,authTokenType,"authtokenTime");
				String authTokenTtl 	= LenovoIDSdkInnerDataCatche.getSsoAuthTokenByColumName(context,mAccount.name,authTokenType,"authtokenTtl");
				// Unless forced, a cached token is returned as long as shouldGetNewToken says it
				// is still valid, and AccountManager is not called at all.
				if(!isMust && authToken != null && !LenovoIDSdkInnerService.shouldGetNewToken(authToken,authTokenTtl,authTokenTime)){
					return authToken;
				}
				// When forced, the SDK's cached entry is deleted before asking, and the same flag
				// goes to the authenticator in the option bundle.
				if(isMust){
					LenovoIDSdkInnerDataCatche.deleteAuthToken(context,authToken,true);
				}
				option.putBoolean("get_st_no_from_catche", isMust);
				// With an Activity, the account manager can start any needed screen itself.
				// Without one, a needed screen comes back as KEY_INTENT, which both branches start
				// in a new task.
				if (context instanceof Activity) {
					AccountManagerFuture<Bundle> future = mgr.getAuthToken(
							mAccount, rid, option, (Activity) context, null,
									null);
					Bundle bundle = future.getResult();
					if (bundle == null) {
						return null;
					}
					Intent i = bundle.getParcelable(AccountManager.KEY_INTENT);
					if (i != null) {
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(i);
						return null;
					} else {
						serviceTicket = bundle.getString(AccountManager.KEY_AUTHTOKEN);
						Log.d(TAG,"HHHHHHHH st === "+(serviceTicket == null ? null : "***"));
						
						// A ticket is accepted unless it starts with USS. Otherwise "USS-0101"
						// yields code "101" and the error4 message, and a null ticket yields ""
						// and the default message. The USS-0195 case returns early and leaves the
						// error fields as they were.
						if (serviceTicket!=null&&!serviceTicket.substring(0, 3).equalsIgnoreCase("USS")){
							return serviceTicket;
						}
						if("USS-0195".equalsIgnoreCase(bundle.getString("errorCode"))){
							return "USS-0195";
						}else{
							if (serviceTicket == null) {
								mErrorCode = "";
							} else {
								mErrorCode = serviceTicket.substring(5);
							}
						}

						setErrorString(context);
					}
				} else {
					AccountManagerFuture<Bundle> future = mgr.getAuthToken(
							mAccount, rid, option, null, null, null);
					Bundle bundle = future.getResult();
					if (bundle == null) {
						return null;
					}
					Intent i = bundle.getParcelable(AccountManager.KEY_INTENT);
					if (i != null) {
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(i);
						return null;
					} else {
						serviceTicket = bundle.getString(AccountManager.KEY_AUTHTOKEN);
						Log.d(TAG,"HHHHHHHH st === "+(serviceTicket == null ? null : "***"));
						// Same ticket check as the Activity branch.
						if (serviceTicket!=null&&!serviceTicket.substring(0, 3).equalsIgnoreCase("USS")){
							return serviceTicket;
						}
						if("USS-0195".equalsIgnoreCase(bundle.getString("errorCode"))){
							return "USS-0195";
						}else{
							if (serviceTicket == null) {
								mErrorCode = "";
							} else {
								mErrorCode = serviceTicket.substring(5);
							}
						}
						setErrorString(context);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void getStData(Context context, String rid,
			OnAuthenListener callback) {
		getStData(context, rid, callback, false);
	}
	
	public static void getStData(Context context, String rid,
			OnAuthenListener callback, boolean isMust) {
		// Each call gets a fresh, empty option bundle, which the worker thread then fills.
		getStData(context, rid, callback, isMust, new Bundle());
	}

	// --------------------------- get ST data by rid
	public static void getStData(final Context context, final String rid,
			final OnAuthenListener callback, final boolean isMust, final Bundle option) {
		// Returns at once. The listener runs later on the main thread, or not at all if a login
		// screen is started or the Context is not an Activity.
		mContext = context;
		final String appName = MetaDataReader.getMetaData("lenovoid:threadPatyAppName", mContext);
		new GetStDataThread(isMust,context,rid,option,appName,callback).start();
	}

	static void ssoLogin(final Context context, final String authTokenType,
			final String authToken, final String subUsername,
			final String psGuardResult, final String uuid,
			final String ssoResult) {
		mContext = context;
		final String appName = MetaDataReader.getMetaData("lenovoid:threadPatyAppName", mContext);
		// Passes every argument to SsoLoginThread, which is started on its own thread; nothing is
		// returned.
		new SsoLoginThread(context, authToken, subUsername, psGuardResult, uuid, ssoResult, appName, authTokenType).start();
	}

	public static int getStatus(Context context) {
		// Online only means an account of the type exists on the device; no server check is made.
		Account mAccount = getAccount(context);

		if (mAccount == null)
			return LENOVOUSER_OFFLINE;
		return LENOVOUSER_ONLINE;
	}

	public static String getUserId(Context context) {
		String userid = null;
		Account account = null;
		
		try {
			account = getAccount(context);
			if (account == null) {
				return null;
			}else{
				AccountManager mgr = AccountManager.get(context);
				// Any exception from this account user data lookup is ignored and treated as a
				// missing id.
				userid = mgr.getUserData(account, "LenovoUser#Userid");
			}
				
		}catch (Exception e) {
			
		}
		
		// 如果新的帐户系统中没有userId,尝试从旧的帐户系统中去找
		Log.d(TAG, "getUserId  case 0");
		if(userid == null){
			Log.d(TAG, "getUserId  case 1");
			try {
				Log.d(TAG, "getUserId  case 2");
				// The fallback reads the userid preferences of the com.lenovo.lsf package; if that
				// package is absent or access is refused, userid stays null.
				Context tmpContext = context.createPackageContext("com.lenovo.lsf",Context.CONTEXT_IGNORE_SECURITY);
				SharedPreferences sp = tmpContext.getSharedPreferences("userid",Context.MODE_WORLD_READABLE);
				userid = sp.getString("LenovoUser#Userid", null);
				Log.d(TAG, "getUserId  case 3   userid = "+userid);
			} catch (PackageManager.NameNotFoundException e) {
				Log.d(TAG, "getUserId  case 4");
			} catch (SecurityException e) {
				Log.d(TAG, "getUserId  case 4");
			}
		}
		Log.d(TAG, "getUserId  case 5  userid = "+userid);
		return userid;
	}

	public static String getUserId(Context context,String mainAppId,String appId) {
		// Lookup order: no account gives null; then account user data or the old preferences; then
		// the SDK cache keyed by mainAppId; last getUserInfoByToken, whose id is cached for next
		// time.
		Log.d(TAG, "getUserId(Context context,String authToken,String authTokenType)");
		String userId = null;
		Account account = getAccount(context);		
		if(account == null){
			return null;
		}
		userId = getUserId(context);
		if(userId!=null){
			return userId;
		}		
		
		userId = LenovoIDSdkInnerDataCatche.getUserId(context, mainAppId);
		if(userId!=null){
			return userId;
		}
		
		UserInfo info = LenovoIDSdkInnerService.getUserInfoByToken(context, mainAppId, appId);
 		Log.d(TAG, "info == "+info);
 		if(info!=null){
 			userId = info.getUserId();
 		}
		
		
		if(userId!=null){
			LenovoIDSdkInnerDataCatche.catcheUserId(context,mainAppId,userId);
			return userId;
		}
		return userId;
	}
	
	public static String getUserName(Context context) {
		Account account = getAccount(context);
		return account == null ? null : account.name;
	}

	/**
	 * Maps mErrorCode to a string resource looked up by name in the host package, for example
	 * "101" to com_lenovo_lsf_psauthen_error4. "", "200" and any unlisted code all share error8. A
	 * missing resource gives id 0, and getString then throws Resources.NotFoundException to the
	 * caller.
	 */
	static void setErrorString(Context context) {
		String pkg;
		Resources res;
		try {
			pkg = context.getPackageName();
			res = context.getResources();
		} catch (Exception e) {
			e.printStackTrace();
			// If the package name or resources can't be read, mErrorString keeps its old value.
			return;
		}

		// mErrorCode is read without a null check, so a code must have been stored before this is
		// called.
		if (mErrorCode.equalsIgnoreCase("-1")) {
			mErrorString = res.getString(res.getIdentifier(pkg
					+ ":string/com_lenovo_lsf_psauthen_error1", null, null));

		} else if (mErrorCode.equalsIgnoreCase("101")) {
			mErrorString = res.getString(res.getIdentifier(pkg
					+ ":string/com_lenovo_lsf_psauthen_error4", null, null));

		} else if (mErrorCode.equalsIgnoreCase("100")
				|| mErrorCode.equalsIgnoreCase("103")
				|| mErrorCode.equalsIgnoreCase("135")) {
			mErrorString = res.getString(res.getIdentifier(pkg
					+ ":string/com_lenovo_lsf_psauthen_error3", null, null));

		} else if (mErrorCode.equalsIgnoreCase("105")) {
			mErrorString = res.getString(res.getIdentifier(pkg
					+ ":string/com_lenovo_lsf_psauthen_error5", null, null));

		} else if (mErrorCode.equalsIgnoreCase("111")) {
			mErrorString = res.getString(res.getIdentifier(pkg
					+ ":string/com_lenovo_lsf_psauthen_error6", null, null));

		} else if (mErrorCode.equalsIgnoreCase("151")) {
			mErrorString = res.getString(res.getIdentifier(pkg
					+ ":string/com_lenovo_lsf_psauthen_error7", null, null));

		} else if (mErrorCode.equalsIgnoreCase("200")) {
			mErrorString = res.getString(res.getIdentifier(pkg
					+ ":string/com_lenovo_lsf_psauthen_error8", null, null));

		} else if (mErrorCode.equalsIgnoreCase("202")) {
			mErrorString = res.getString(res.getIdentifier(pkg
					+ ":string/com_lenovo_lsf_psauthen_error2", null, null));
		} else {
			mErrorString = res.getString(res.getIdentifier(pkg
					+ ":string/com_lenovo_lsf_psauthen_error8", null, null));

		}
	}
	
	/**
	 * Works like the listener form of getStData, but the listener also gets the push switch and
	 * push value; option must not be null, because the thread writes into it.
	 */
	public static void getStDataBysso(Context context,String rid,
			OnSSOAuthenListener callback , boolean isMust , Bundle option ){
		mContext = context;
		final String appName = MetaDataReader.getMetaData("lenovoid:threadPatyAppName", mContext);
		new GetStDataBySsoThread(isMust,context,rid,option,appName,callback).start();
	}

	/**
	 * On success, error carries the ticket; on failure, push and bt are false and null.
	 */
	public interface OnSSOAuthenListener {

		public abstract void onFinished(boolean success, String error,boolean push,String bt);
	}

	public interface OnAuthenListener {

		/**
		 * On success, error carries the ticket; on failure, it carries the last error string.
		 */
		public abstract void onFinished(boolean success, String error);

	}
	
}
