/*
 * Signs a user in and returns service tickets: it uses a cached account when there is one, and
 * otherwise tries an SMS-based one-key login before falling back to a login screen. getStData
 * reads the first cached account name and asks LenovoIDSdkInnerService for a ticket; without a
 * name, showLoginRegisterDialog picks between the one-key flow, a delegated UserAuthen.getStData
 * call and PsLoginActivity. The one-key flow runs on worker threads and posts MSG_STARTLOGIN,
 * MSG_LOGIN_ERROR or a delayed MSG_TIMEOUT to a MyHandler on the main looper, which starts the
 * login or the fallbacks. The error code and text, the timeout flag, the one-key data and the
 * caller's options live in static fields shared by every call, so overlapping logins see each
 * other's state.
 */
package com.lenovo.lsf.account;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lenovo.lps.reaper.sdk.ReaperTracker;
import com.lenovo.lps.reaper.sdk.params.EventParams;
import com.lenovo.lsf.account.model.LoginResultInfo;
import com.lenovo.lsf.account.model.UserInfo;
import com.lenovo.lsf.util.AnalyticsTracker;
import com.lenovo.lsf.util.DeviceInfo;
import com.lenovo.lsf.util.SdkLog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

class OldPsAuthenServiceL {

	/**
	 * Message codes understood by MyHandler.handleMessage; sendErrorMsg and the polling thread
	 * both remove pending MSG_TIMEOUT messages by this value.
	 */
	private static final int MSG_TIMEOUT = 1;
	private static final int MSG_STARTLOGIN = 2;
	private static final int MSG_LOGIN_ERROR = 3;
	private static final String TAG = "RK_PUSHSDK";

	/**
	 * Last error code, taken from a "USS-" reply by dropping its first five characters, or ""
	 * after a success; setErrorString turns it into user text.
	 */
	static String mErrorCode = null;
	private static String mErrorString = null;

	static ToolUtil.OneKeyInfo oneKeyInfo;
	/**
	 * Written by MyHandler on the main thread and read by the polling thread, so it is volatile;
	 * once true, the polling loop stops at its next check and a caught exception is not reported
	 * twice.
	 */
	static volatile boolean isTimeout = false;
	/**
	 * Filled from the fourth field of the one-key result and read by the login thread to decide
	 * whether the generated password is stored.
	 */
	static boolean isPasswordSet = false;
	private static SmsReceiver receiver;

	public static final String ACCOUNT_MSISDN = "msisdn";
	public static final String ACCOUNT_EMAIL = "email";

	public static final int LENOVOUSER_OFFLINE = 1;
	public static final int LENOVOUSER_ONLINE = 2;

	/**
	 * Both flags come from the bundle of the last auto one-key request and stay set for later
	 * calls until another request overwrites them.
	 */
	static boolean isHandleErrorBySelf = false;
	static boolean isNoUi = false;
	/**
	 * Comma-separated list of 16-character entries with a leading comma, so each entry can be
	 * matched as ",entry," and a partial string cannot match.
	 */
	private static StringBuffer sbSign = new StringBuffer();
	static {
		sbSign.append(",");
		sbSign.append("b4ff3646c0993ca9,");
		sbSign.append("e4f148e188d80813,");
		sbSign.append("e1d5ad8632c59795,");
		sbSign.append("5b4ffe7e09263c1b,");
		sbSign.append("451a38f5aaa9849d,");
		sbSign.append("27c691d026db1115,");
		sbSign.append("f262f444404ea056,");
		sbSign.append("15b9a5bd4cf140de,");
		sbSign.append("85a100f00ba73577,");
		sbSign.append("e4896c7347b5ba53,");
		sbSign.append("ebc7d883a5f3b396,");
		sbSign.append("f8ea99ebb3b3602f,");
		sbSign.append("29ccd8ca635b052f,");
	}

	/**
	 * Returns the middle 16 hex digits of the MD5 of the string's default-charset bytes: the
	 * 32-digit hex digest is cut with substring(8, 24). Returns null if MD5 is not available.
	 */
	private static String MD5(String str) {
		MessageDigest md5 = null;
		String result = null;

		try {
			md5 = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			Log.d("Upgrade", e.getMessage());
		}

		if (md5 != null) {
			md5.update(str.getBytes());

			byte[] m = md5.digest();
			StringBuilder sb = new StringBuilder();
			for (int offset = 0; offset < m.length; offset++) {
				// Bytes are signed, so -1 becomes 255 and is written "ff"; values below 16 get a
				// leading zero so each byte gives exactly two digits.
				int i = m[offset];
				if (i < 0)
					i += 256;
				if (i < 16)
					sb.append("0");
				sb.append(Long.toString(i, 16));
			}
			result = sb.toString();
			result = result.substring(8, result.length() - 8);
		}

		return result;
	}

	/**
	 * Runs the token exchange on an AsyncTask; onPostExecute runs on the main thread and passes
	 * the listener either the error reply or the stored auth token for the returned account.
	 */
	public static void addAccountByToken(final Context context, final String authTokenType, final String token,
			final OnAuthenListener listener) {

		Log.d("RK_PUSHSDK", "HHHHHHHHHHHHHHH addAccountByToken");
		AsyncTask<Void, Void, String> mAuthTask = new AsyncTask<Void, Void, String>() {
			protected String doInBackground(Void... params) {
				return LenovoIDSdkInnerService.addAccountByToken(context, authTokenType, token);
			}

			protected void onPostExecute(String authAccount) {
				// Replies beginning with "USS" are error codes; any other reply is taken as the
				// account name.
				if (authAccount.substring(0, 3).equalsIgnoreCase("USS")) {
					listener.onFinished(false, authAccount);
				} else {
					Bundle data = new Bundle();
					data.putString("authAccount", authAccount);
					String authToken = LenovoIDSdkInnerDataCatche.getAuthTokenByColumName(context, authAccount,
							authTokenType, AccountManager.KEY_AUTHTOKEN);
					listener.onFinished(true, authToken);
				}
			}
		};
		mAuthTask.execute();
	}

	/**
	 * Swallows any exception thrown by the callback, so a failing listener cannot stop the login
	 * thread that calls it; a null callback is ignored.
	 */
	static void finishLogin(OnAuthenListener mCallback, boolean need_check_pd, String data) {
		Log.d("test", "HHHHHHHHHHHH finishLogin mCallback = " + mCallback);
		if (mCallback != null)
			try {
				mCallback.onFinished(need_check_pd, data);
			} catch (Exception e) {
				Log.d("test", "HHHHHHHHHHHH finishLogin e = " + e.getMessage());
			}
	}

	public static String getLastError() {
		return mErrorCode;
	}

	public static String getLastErrorString() {
		return mErrorString;
	}

	/**
	 * Hashes user name, stored password and appid, in that order, with MD5PasswordEncoder; returns
	 * null when there is no cached user or any step throws.
	 */
	public static String getMD5AuthToken(Context context, String appid) {
		String result = null;
		try {
			String userName = getUserName(context);
			if (userName == null || userName.equalsIgnoreCase(""))
				return null;
			String pd = LenovoIDSdkInnerDataCatche.getUserData(context, "Password", userName);
			result = MD5PasswordEncoder.instance().encode(userName + pd + appid);
		} catch (Exception ex) {
			return null;

		}
		return result;
	}

	/**
	 * Reads the daily one-key attempt counter from system settings under a key from ToolUtil; 0
	 * when it has not been set.
	 */
	private static int getOnkeyLoginTimes(Context context) {
		return android.provider.Settings.System.getInt(context.getContentResolver(),
				ToolUtil.getOneKeyLoginTimesKeyInOneDay(), 0);
	}

	/**
	 * Parses the bytes as an X.509 certificate and pulls the modulus out of the public key's
	 * toString text, which may read "modulus: ...\n" or "modulus=...,"; when neither marker is
	 * found the whole text is hashed instead.
	 */
	private static String getPublicKey(byte publickey[]) {
		String keymodule = null;
		try {
			CertificateFactory cf = CertificateFactory.getInstance("X.509");

			InputStream is = new ByteArrayInputStream(publickey);

			X509Certificate cert = (X509Certificate) cf.generateCertificate(is);
			String pulicKey = cert.getPublicKey().toString();
			keymodule = pulicKey;
			int start = pulicKey.indexOf("modulus: ");
			int end = 0;
			if (start > 0) {
				start = start + "modulus: ".length();
				end = pulicKey.indexOf("\n", pulicKey.indexOf("modulus:"));
				keymodule = pulicKey.substring(start, end);
			} else {
				start = pulicKey.indexOf("modulus=");
				if (start > 0) {
					end = pulicKey.indexOf(",", pulicKey.indexOf("modulus="));
					Log.d("test", "getPublicKey publickey end ==== " + end);
					start = start + "modulus=".length();
					end = pulicKey.indexOf(",", end);
					keymodule = pulicKey.substring(start, end);
				}
			}
			// The extracted modulus text goes through MD5 above, so the result has the same
			// 16-digit form as the sbSign entries.
			keymodule = MD5(keymodule);
		} catch (CertificateException e) {
			Log.d("Upgrade", e.getMessage());
			keymodule = null;
		}
		return keymodule;
	}

	/***********************************************************************
	 * 说明：公钥生成算法： MD5(modulus 值)
	 ***********************************************************************/
	private static boolean hasPermission(Context context) {
		// Only the first signing signature is checked; any failure, including an empty signature
		// array, means no permission.
		Signature[] signs = null;
		String publickey = null;
		String md5key = null;
		try {
			signs = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
			Signature sign = signs[0];
			publickey = getPublicKey(sign.toByteArray());
			md5key = publickey;
		} catch (Exception ex) {
			return false;
		}
		// A null key hash gives the search text ",null,", which is not in the list, so the method
		// returns false.
		int index = sbSign.indexOf("," + md5key + ",");
		if (index < 0)
			return false;
		else
			return true;

	}

	/**
	 * Tries the local cache first and only calls the service by token when nothing is cached;
	 * returns null when both give nothing.
	 */
	public static String getRegistLogcation(Context conext, String rid, String flag) {
		String regist_location = null;

		regist_location = LenovoIDSdkInnerDataCatche.getLocation(conext, rid);
		if (regist_location == null) {
			UserInfo userInfo = LenovoIDSdkInnerService.getUserInfoByToken(conext, rid, flag);
			if (userInfo != null) {
				regist_location = userInfo.getLocation();
			}
		}
		return regist_location;
	}

	/**
	 * Synchronous ticket fetch for the cached user; flag true asks for a new ticket and false uses
	 * getStData. On an error reply the code is stored, e.g. "USS-0101" gives "101", which
	 * setErrorString maps to error4 text.
	 */
	public static String getStData(Context context, String rid, boolean flag) {
		ReaperTracker.getInstance().setUserId(getUserId(context));
		String userName = getUserName(context);
		if (userName == null) {
			return null;
		} else {
			String st = null;
			if (!flag) {
				st = LenovoIDSdkInnerService.getStData(context, rid, userName);
			} else {
				st = LenovoIDSdkInnerService.newStData(context, rid, userName);
			}
			if (st.substring(0, 3).equalsIgnoreCase("USS")) {
				AnalyticsTracker.trackEvent("lenovoid_getst", "get_userid_f", null, 0, new EventParams());
				mErrorCode = st.substring(5);
				setErrorString(context);
				// "USS-0195" is the only error reply handed back to the caller; every other error
				// returns null.
				if (!st.equalsIgnoreCase("USS-0195")) {
					st = null;
				}
			} else {
				AnalyticsTracker.reviewNewToken(context, st, rid);
				mErrorCode = "";
				setErrorString(context);
			}
			return st;
		}
	}

	public static void getStData(final Context context, final String rid, OnAuthenListener listener) {
		getStData(context, rid, listener, false);
	}

	public static void getStData(final Context context, final String rid, OnAuthenListener listener, boolean flag) {
		getStData(context, rid, listener, flag, null);
	}

	/**
	 * With no cached user it goes to the login or one-key path; otherwise it fetches the ticket on
	 * a new thread. The listener is then called on that thread, not on the main thread.
	 */
	public static void getStData(final Context context, final String rid, final OnAuthenListener listener, final boolean flag,
			final Bundle bundle) {
		ReaperTracker.getInstance().setUserId(getUserId(context));
		final String userName = getUserName(context);
		if (userName == null) {
			Log.d("yisongokb", "username == null");
			showLoginRegisterDialog(context, rid, listener, bundle);
			return;
		} else {
			Thread getStThread = new Thread() {
				public void run() {
					Log.d("yisongokb", "username != null");
					String st = null;
					if (!flag) {
						st = LenovoIDSdkInnerService.getStData(context, rid, userName);
					} else {
						st = LenovoIDSdkInnerService.newStData(context, rid, userName);
					}
					if (st.substring(0, 3).equalsIgnoreCase("USS")) {
						mErrorCode = st.substring(5);
						setErrorString(context);
						listener.onFinished(false, st);
					} else {
						mErrorCode = "";
						setErrorString(context);
						listener.onFinished(true, st);
					}
				}
			};
			getStThread.start();
		}
		return;
	}

	/**
	 * Also keeps the tracker's user id in step: cleared when offline, set from the cached user
	 * data when online.
	 */
	public static int getStatus(Context context) {
		String username = getUserName(context);
		if (username == null) {
			ReaperTracker.getInstance().setUserId(null);
			return LENOVOUSER_OFFLINE;
		} else {
			ReaperTracker.getInstance().setUserId(getUserId(context));
			return LENOVOUSER_ONLINE;
		}
	}

	public static String getUserId(Context context) {
		String userName = getUserName(context);
		if (userName == null) {
			return null;
		} else {
			String userId = LenovoIDSdkInnerDataCatche.getUserData(context, "Userid", userName);
			ReaperTracker.getInstance().setUserId(userId);
			return userId;
		}
	}

	/**
	 * The first cached account is treated as the signed-in user; null when there are none.
	 */
	public static String getUserName(Context context) {
		String[] accounts = LenovoIDSdkInnerDataCatche.getAccounts(context);
		if (accounts != null && accounts.length > 0) {
			return accounts[0];
		}

		return null;
	}

	/**
	 * Keeps the receiver in a static field so unRegistSMSReceiver can remove it; a second call
	 * replaces the field, and only the newest receiver can then be unregistered.
	 */
	static void registSMSReceiver(Context context) {
		receiver = new SmsReceiver(context);
		IntentFilter filter = new IntentFilter("SMS_SEND_ACTIOIN");
		context.registerReceiver(receiver, filter);
	}

	/**
	 * Removes the pending timeout before posting the error, so MyHandler does not report the same
	 * run as a timeout too.
	 */
	static void sendErrorMsg(Handler handler, OnAuthenListener listener, String rid, String error) {
		Message msg = new Message();
		Bundle toLoginData = new Bundle();
		toLoginData.putString("error", error);
		toLoginData.putString("rid", rid);
		msg.setData(toLoginData);
		msg.obj = listener;
		msg.what = MSG_LOGIN_ERROR;
		handler.removeMessages(MSG_TIMEOUT);
		handler.sendMessage(msg);
	}

	/**
	 * Maps mErrorCode to a string resource from the app package, with unknown codes getting the
	 * same text as "200". mErrorCode must be non-null, so callers set it first; if the package
	 * name or resources cannot be read, mErrorString is left unchanged.
	 */
	static void setErrorString(Context context) {
		String name;
		Resources r;
		try {
			name = context.getPackageName();
			r = context.getResources();
		} catch (Exception ex) {
			ex.printStackTrace();
			return;
		}
		if (mErrorCode.equalsIgnoreCase("-1")) {
			mErrorString = r
					.getString(r.getIdentifier(name + ":string/" + "com_lenovo_lsf_psauthen_error1", null, null));
		} else if (mErrorCode.equalsIgnoreCase("101")) {
			mErrorString = r
					.getString(r.getIdentifier(name + ":string/" + "com_lenovo_lsf_psauthen_error4", null, null));
		} else if (mErrorCode.equalsIgnoreCase("100") || mErrorCode.equalsIgnoreCase("103")) {
			mErrorString = r
					.getString(r.getIdentifier(name + ":string/" + "com_lenovo_lsf_psauthen_error3", null, null));
		} else if (mErrorCode.equalsIgnoreCase("105")) {
			mErrorString = r
					.getString(r.getIdentifier(name + ":string/" + "com_lenovo_lsf_psauthen_error5", null, null));
		} else if (mErrorCode.equalsIgnoreCase("111")) {
			mErrorString = r
					.getString(r.getIdentifier(name + ":string/" + "com_lenovo_lsf_psauthen_error6", null, null));
		} else if (mErrorCode.equalsIgnoreCase("135")) {
			mErrorString = r
					.getString(r.getIdentifier(name + ":string/" + "com_lenovo_lsf_psauthen_error3", null, null));
		} else if (mErrorCode.equalsIgnoreCase("151")) {
			mErrorString = r
					.getString(r.getIdentifier(name + ":string/" + "com_lenovo_lsf_psauthen_error7", null, null));
		} else if (mErrorCode.equalsIgnoreCase("200")) {
			mErrorString = r
					.getString(r.getIdentifier(name + ":string/" + "com_lenovo_lsf_psauthen_error8", null, null));
		} else if (mErrorCode.equalsIgnoreCase("202")) {
			mErrorString = r
					.getString(r.getIdentifier(name + ":string/" + "com_lenovo_lsf_psauthen_error2", null, null));
		} else if (mErrorCode.equalsIgnoreCase("204")) {
			mErrorString = r.getString(PsLoginActivity.getIdentifier(context, "string", "psauthen_error10"));
		} else if (mErrorCode.equalsIgnoreCase("999")) {
			mErrorString = r.getString(PsLoginActivity.getIdentifier(context, "string", "psauthen_text20"));
		} else if (mErrorCode.equalsIgnoreCase("120")) {
			mErrorString = r.getString(PsLoginActivity.getIdentifier(context, "string", "tgt_error"));
		} else {
			mErrorString = r
					.getString(r.getIdentifier(name + ":string/" + "com_lenovo_lsf_psauthen_error8", null, null));
		}
	}

	/**
	 * Chooses how to sign in when no account is cached. With auto_onekey_login set, fewer than 10
	 * attempts today and a signing key in sbSign, it starts the one-key flow unless the SIM is not
	 * ready or airplane mode is on. Without the no-UI or handle-by-self options, any failed check
	 * falls through to the interactive paths below.
	 */
	private static void showLoginRegisterDialog(final Context context, final String rid, final OnAuthenListener listener,
			Bundle bundle) {
		ReaperTracker.getInstance().setUserId(getUserId(context));
		Log.d("yisongokb", "showLoginRegisterDialog");
		if (bundle == null) {
			bundle = new Bundle();
		}
		// isHandleErrorBySelf is only read from the bundle inside the allowed branch, so after a
		// refused request it keeps the value of an earlier request.
		if (bundle.getBoolean("auto_onekey_login", false)) {
			isNoUi = bundle.getBoolean("auto_onekey_login_no_ui_sso", false);
			int times = getOnkeyLoginTimes(context);
			Log.d("test", "HHHHHHHHHHHHHHH times is " + times);
			if (times < 10 && hasPermission(context) == true) {
				isHandleErrorBySelf = bundle.getBoolean("auto_onekey_login_handle_by_self", false);
				if (!PsLoginActivity.isSimReady(context) || PsLoginActivity.isAirplaneModeOn(context)) {
					if (isHandleErrorBySelf) {
						listener.onFinished(false, context.getResources().getString(PsLoginActivity.getIdentifier(
								context, "string", "sim_error")));
						return;
					}
				} else {
					// A missing or non-positive timeout becomes 90 seconds, which
					// startPreOneKeyLoginProgress turns into a 90000 ms delayed message.
					long timeOut = bundle.getLong("auto_onekey_login_time_out");
					if (timeOut <= 0) {
						timeOut = 90;
					}
					startPreOneKeyLoginProgress(context, rid, timeOut, listener);

					return;
				}
			} else {
				// With no UI allowed, the listener gets the reason as text and no login screen
				// opens: the attempt limit when the count is 10 or more, otherwise the missing
				// signing permission.
				if (isNoUi == true) {
					if (times >= 10) {
						listener.onFinished(
								false,
								context.getResources().getString(
										PsLoginActivity.getIdentifier(context, "string",
												"auto_oneKeyLogin_times_more_than_limit")));
					} else {
						listener.onFinished(
								false,
								context.getResources().getString(
										PsLoginActivity.getIdentifier(context, "string",
												"auto_oneKeyLogin_application_no_permissions")));
					}
					return;
				}
			}
		}
		if (PsCheckEnvUtil.isICSApkInstalled(context)) {
			SdkLog.logWithVersion(TAG, "sdk onekey background login fail, open apk login activity");
			// The bundle passed on no longer asks for automatic one-key login.
			bundle.putBoolean("auto_onekey_login", false);
			UserAuthen.getStData(context, rid, new UserAuthen.OnAuthenListener() {
				@Override
				public void onFinished(boolean arg0, String st) {
					if (st != null) {
						Log.i("LenovoID:", "in st method========================" + UserAuthen.getUserId(context, st, rid));
						ReaperTracker.getInstance().setUserId(UserAuthen.getUserId(context, st, rid));
						Log.i("LenovoID:", "getStDataByRid_flag:" + UserAuthen.getUserId(context, st, rid));
						AnalyticsTracker.reviewNewToken(context, st, rid);
					} else {
						AnalyticsTracker.trackEvent("lenovoid_getst", "get_userid_f", null, 0, new EventParams());
						Log.i("LenovoID:", "PsAuthenServiceL----->st==null_RF");
					}
					listener.onFinished(arg0, st);
				}
			}, false, bundle);
		} else {
			// The callback is handed over through a static setter because an Intent cannot carry
			// it; FLAG_ACTIVITY_NEW_TASK is needed since the context may not be an Activity.
			PsLoginActivity.setCallback(listener);
			Intent myIntent = new Intent(context, PsLoginActivity.class);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			bundle.putString("rid", rid);
			bundle.putString("source", DeviceInfo.getAppVersionInfo(context));
			myIntent.putExtras(bundle);
			context.startActivity(myIntent);
		}
	}

	/**
	 * Logs in with the phone number and password from the one-key result on a new thread, then
	 * fetches a ticket for rid. Errors go to MyHandler through sendErrorMsg; success calls the
	 * listener directly from this thread.
	 */
	static void startOneKeyLoginProcess(final Context context, final String rid, final String phone_number,
			final String password, final OnAuthenListener listener) {
		final MyHandler handler = new MyHandler(context);
		Thread loginThread = new Thread() {
			public void run() {
				LoginResultInfo loginResult = LenovoIDSdkInnerService.loginUser(context, phone_number, password, true,
						true, rid);
				String get_error = loginResult.getResultData();
				if (get_error != null && get_error.substring(0, 3).equalsIgnoreCase("USS")) {
					EventParams params = new EventParams();
					AnalyticsTracker.trackEvent("lenovoid_login", "clk_login_auto_onekey_r_f", phone_number, -1, params);
					AnalyticsTracker.trackEvent("lenovoid_clk_login_auto_onekey_r_f", "error_" + get_error,
							phone_number, -1, params);
					sendErrorMsg(handler, listener, rid, get_error);
				} else {
					AnalyticsTracker.trackEvent("lenovoid_login", "clk_login_auto_onekey_r_s", phone_number, 1,
							new EventParams());
					// The generated password is stored under "onkey" only when the server reported
					// that no password of the user's own is set.
					if (!isPasswordSet) {
						LenovoIDSdkInnerDataCatche.setUserData(context, "onkey", password, phone_number);
					}
					Log.d(TAG, "rid =========== " + rid);
					LenovoIDSdkInnerDataCatche.setCommenData(context, "UserName", phone_number);
					String st = null;
					// With a null rid no ticket is fetched and the listener is not called from
					// here.
					if (rid != null) {
						st = LenovoIDSdkInnerService.getStData(context, rid, loginResult.getUsername());
						// "USS-0195" is passed on as the result with success true, like a ticket;
						// every other "USS" reply becomes an error message.
						if (!st.equalsIgnoreCase("USS-0195") && st.substring(0, 3).equalsIgnoreCase(("USS"))) {
							sendErrorMsg(handler, listener, rid, st);
							return;
						}
						finishLogin(listener, true, st);
					}
				}
			}
		};
		loginThread.start();
	}

	/**
	 * Counts the attempt before starting, e.g. 9 earlier attempts today become 10, so the next
	 * request is refused by showLoginRegisterDialog. The worker thread then fetches the SMS data,
	 * sends the SMS, arms the timeout and polls the server once a second.
	 */
	private static void startPreOneKeyLoginProgress(final Context context, final String rid, final long timeOut,
			final OnAuthenListener listener) {
		AnalyticsTracker.trackEvent("lenovoid_login", "clk_login_auto_onekey", rid, -1, new EventParams());
		final MyHandler handler = new MyHandler(context);
		int onkeyLoginTimes = getOnkeyLoginTimes(context);
		android.provider.Settings.System.putInt(context.getContentResolver(),
				ToolUtil.getOneKeyLoginTimesKeyInOneDay(), onkeyLoginTimes + 1);
		Thread sendThread = new Thread() {
			public void run() {
				// an earlier run's timeout must not hide this run's error
				isTimeout = false;
				try {
					oneKeyInfo = ToolUtil.getOneKeyRegisterDataNew(context.getApplicationContext());
					// An empty body or empty number list means the server gave no usable data; the
					// error text from oneKeyInfo is reported and no SMS is sent.
					if (oneKeyInfo.getSendBody().equals("") || oneKeyInfo.getNumberSendList().size() <= 0) {
						String errorMsg = oneKeyInfo.getErrorMessage();
						Log.d(TAG, "One Key Login: get key value from server error!--" + errorMsg);
						EventParams params = new EventParams();
						AnalyticsTracker.trackEvent("lenovoid_login", "clk_login_auto_onekey_r_f", null, -1, params);
						AnalyticsTracker.trackEvent("lenovoid_clk_login_auto_onekey_r_f", "error_ " + errorMsg, null, -1,
								params);
						sendErrorMsg(handler, listener, rid, errorMsg);
						return;
					}
					// The receiver must be registered before the send so it is in place when the
					// send result is broadcast.
					registSMSReceiver(context);
					ToolUtil.sendMessage(context, oneKeyInfo.getSendBody(), oneKeyInfo.getNumberSendList());
					Message msg = new Message();
					msg.obj = listener;
					msg.what = MSG_TIMEOUT;
					Bundle toLoginData = new Bundle();
					toLoginData.putString("rid", rid);
					msg.setData(toLoginData);
					// timeOut is in seconds; if this message fires first, MyHandler sets isTimeout
					// and the loop below exits at its next check.
					handler.sendMessageDelayed(msg, 1000L * timeOut);
					isTimeout = false;
					String getOneKeyRegisterResult = "";
					while (!isTimeout) {
						Thread.sleep(1000);
						getOneKeyRegisterResult = ToolUtil.getOneKeyRegisterResultNew(context.getApplicationContext(),
								ToolUtil.oneKeyInfo.getQueryMessage());
						if (getOneKeyRegisterResult.startsWith("USS-0")) {
							Log.i(TAG, "Uss Exception : " + getOneKeyRegisterResult);
							// "USS-0-1" is retried like a pending result; any other "USS-0" reply
							// ends the attempt with an error.
							if ("USS-0-1".equals(getOneKeyRegisterResult)) {
								continue;
							}
							EventParams params = new EventParams();
							ReaperTracker.getInstance().trackEvent("lenovoid_login", "clk_login_auto_onekey_r_f", null,
									-1, params);
							ReaperTracker.getInstance().trackEvent("lenovoid_clk_login_auto_onekey_r_f",
									"error_ " + getOneKeyRegisterResult, null, -1, params);
							sendErrorMsg(handler, listener, rid, getOneKeyRegisterResult);
							return;
						}
						// A non-error reply is split on ':' into fields, with the user name at
						// index 0, status at 2 and password flag at 3; e.g. "name:x:1:0" gives
						// status 1 and no password set. A reply with fewer fields throws and is
						// reported by the catch below.
						int statue = Integer.valueOf(getOneKeyRegisterResult.split(":")[2]);
						switch (statue) {
						case -2:
							Log.d(TAG, "register progress at server failed");
							sendErrorMsg(handler, listener, rid, getOneKeyRegisterResult);
							break;
						case -1:
							Log.d(TAG, "retry 1s later");
							continue;
						// Statuses 0 to 2 count as success: the user name, generated password and
						// rid go to MyHandler as MSG_STARTLOGIN, and the shared one-key data is
						// cleared.
						case 0:
						case 1:
						case 2:
							Message phoneNumAndPasswordMsg = handler.obtainMessage();
							Bundle phoneNumAndPassword = new Bundle();
							phoneNumAndPassword.putCharSequence("username", getOneKeyRegisterResult.split(":")[0]);
							phoneNumAndPassword.putCharSequence("password", oneKeyInfo.getPassword());
							if (getOneKeyRegisterResult.split(":")[3] != null
									&& getOneKeyRegisterResult.split(":")[3].equalsIgnoreCase("0")) {
								phoneNumAndPassword.putCharSequence("isPasswordSet", "false");
								isPasswordSet = false;
							} else {
								phoneNumAndPassword.putCharSequence("isPasswordSet", "true");
								isPasswordSet = true;
							}
							phoneNumAndPassword.putString("rid", rid);
							phoneNumAndPasswordMsg.setData(phoneNumAndPassword);
							phoneNumAndPasswordMsg.obj = listener;
							phoneNumAndPasswordMsg.what = MSG_STARTLOGIN;
							handler.sendMessage(phoneNumAndPasswordMsg);
							oneKeyInfo = null;
							break;
						default:
							sendErrorMsg(handler, listener, rid, getOneKeyRegisterResult);
							break;
						}
						// Reached after every status other than -1, so the timeout is cancelled
						// once the attempt has a result.
						handler.removeMessages(MSG_TIMEOUT);
						Log.d(TAG, "getOneKeyRegisterResult=" + getOneKeyRegisterResult);
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
					// After a timeout the handler has already dealt with the caller, so a later
					// exception is not reported again.
					if (!isTimeout) {
						sendErrorMsg(handler, listener, rid, e.getMessage());
					}
				}
			}
		};
		sendThread.start();
	}

	static void unRegistSMSReceiver(Context context) {
		if (receiver != null) {
			context.unregisterReceiver(receiver);
		}
	}

	/**
	 * Runs on the main looper of the given context, so the UI fallbacks and activity starts it
	 * triggers happen on the main thread.
	 */
	static class MyHandler extends Handler {
		Context context = null;

		public MyHandler(Context context) {
			super(context.getMainLooper());
			this.context = context;
		}

		@Override
		public void handleMessage(Message msg) {
			String username;
			String password;
			String rid;
			switch (msg.what) {
			// Saves the phone number from the one-key result, then starts the real login on a new
			// thread.
			case MSG_STARTLOGIN:
				Bundle phoneNumAndPassword = msg.getData();
				username = phoneNumAndPassword.getString("username");
				password = phoneNumAndPassword.getString("password");
				rid = phoneNumAndPassword.getString("rid");
				final OnAuthenListener listener = (OnAuthenListener) msg.obj;
				LenovoIDSdkInnerDataCatche.setCommenData(context, "lenovo_phone_number_tag", username);
				startOneKeyLoginProcess(context, rid, username, password, listener);
				break;
			case MSG_TIMEOUT:
				AnalyticsTracker.trackEvent("lenovoid_login", "clk_login_auto_onekey_query_sms_timeout", null, 0,
						new EventParams());
				// Set before the fallbacks so the polling thread stops even if starting them
				// throws.
				isTimeout = true;
				final OnAuthenListener mCallback = (OnAuthenListener) msg.obj;
				Log.d(TAG, "HHHHHHHHHH login timeout");
				final Bundle bundle = msg.getData();
				if (isHandleErrorBySelf) {
					finishLogin(mCallback, false, context.getResources().getString(
							PsLoginActivity.getIdentifier(context, "string", "register_time_out")));
					break;
				}
				if (PsCheckEnvUtil.isICSApkInstalled(context)) {
					final String realm = bundle.getString("rid");
					SdkLog.logWithVersion(TAG,
							"sdk onekey background login fail, open apk login activity case timeout!");
					UserAuthen.getStData(context, realm, new UserAuthen.OnAuthenListener() {
						@Override
						public void onFinished(boolean arg0, String st) {
							if (st != null) {
								Log.i("LenovoID:", "in st method========================" + UserAuthen.getUserId(context, st, realm));
								ReaperTracker.getInstance().setUserId(UserAuthen.getUserId(context, st, realm));
								Log.i("LenovoID:", "getStDataByRid_flag:" + UserAuthen.getUserId(context, st, realm));
								AnalyticsTracker.reviewNewToken(context, st, realm);
							} else {
								AnalyticsTracker.trackEvent("lenovoid_getst", "get_userid_f", null, 0,
										new EventParams());
								Log.i("LenovoID:", "PsAuthenServiceL----->st==null_RF");
							}
							mCallback.onFinished(arg0, st);
						}
					}, false, bundle);
				} else {
					PsLoginActivity.setCallback(mCallback);
					Intent intent_loginok = new Intent(context, PsLoginActivity.class);
					intent_loginok.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// Tells PsLoginActivity that it was opened because the automatic login timed
					// out.
					bundle.putBoolean("autonLoginTimeout", true);
					bundle.putString("source", DeviceInfo.getAppVersionInfo(context));
					intent_loginok.putExtras(bundle);
					context.startActivity(intent_loginok);
				}
				break;
			case MSG_LOGIN_ERROR:
				final OnAuthenListener mCallback2 = (OnAuthenListener) msg.obj;
				final Bundle b2 = msg.getData();
				String error = b2.getString("error");
				// Only "USS" errors update the stored code and text; other errors, such as
				// exception messages, leave the last error text as it was, and that text is what a
				// handle-by-self caller receives.
				if (error != null && error.substring(0, 3).equalsIgnoreCase("USS")) {
					mErrorCode = error.substring(5);
					setErrorString(context);
				}
				if (isHandleErrorBySelf) {
					finishLogin(mCallback2, false, OldPsAuthenServiceL.getLastErrorString());
					break;
				}
				if (PsCheckEnvUtil.isICSApkInstalled(context)) {
					final String realm = b2.getString("rid");
					SdkLog.logWithVersion(TAG, "sdk onekey background login fail, open apk login activity case login_error!");
					UserAuthen.getStData(context, realm, new UserAuthen.OnAuthenListener() {
						@Override
						public void onFinished(boolean arg0, String st) {
							if (st != null) {
								Log.i("LenovoID:", "in st method========================" + UserAuthen.getUserId(context, st, realm));
								ReaperTracker.getInstance().setUserId(UserAuthen.getUserId(context, st, realm));
								Log.i("LenovoID:", "getStDataByRid_flag:" + UserAuthen.getUserId(context, st, realm));
								AnalyticsTracker.reviewNewToken(context, st, realm);
							} else {
								AnalyticsTracker.trackEvent("lenovoid_getst", "get_userid_f", null, 0,
										new EventParams());
								Log.i("LenovoID:", "PsAuthenServiceL----->st==null_RF");
							}
							mCallback2.onFinished(arg0, st);
						}
					}, false, b2);
				} else {
					PsLoginActivity.setCallback(mCallback2);
					Intent intent_loginok2 = new Intent(context, PsLoginActivity.class);
					intent_loginok2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					b2.putString("source", DeviceInfo.getAppVersionInfo(context));
					intent_loginok2.putExtras(b2);
					context.startActivity(intent_loginok2);
				}
				break;

			}
			super.handleMessage(msg);
		}
	}


	/**
	 * Gets the service ticket (success true) or the error code or text (success false).
	 */
	public interface OnAuthenListener {
		void onFinished(boolean success, String data);
	}
}
