/*
 * Handles account sign-in for the SDK, either by opening PsLoginActivity or, when the caller asks
 * for one-key login, by running an SMS-based flow with no user input. In that flow
 * startPreOneKeyLoginProgress raises a stored attempt counter, sends the SMS and polls the server
 * once a second on a worker thread, while a MyHandler holds a delayed timeout message. Poll
 * results are posted back to that handler, which starts startOneKeyLoginProcess on success or
 * reports or shows the error. Static fields carry state between these steps: flag_onekey_login
 * blocks a second concurrent one-key attempt, isTimeout stops the polling loop, and mErrorCode and
 * mErrorString hold the last mapped server error. Token, account and logout calls go to
 * LenovoIDSdkInnerService and LenovoIDSdkInnerDataCatche, and the token calls run on new threads
 * that also invoke the callbacks.
 */
package com.lenovo.lsf.account;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import com.lenovo.lps.reaper.sdk.ReaperTracker;
import com.lenovo.lps.reaper.sdk.params.EventParams;
import com.lenovo.lsf.util.AnalyticsTracker;
import com.lenovo.lsf.util.DeviceInfo;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

class LenovoIDSdkInnerManager {

	/**
	 * Registration data fetched at the start of one-key login; the polling loop reads its password
	 * on success and then sets it to null.
	 */
	static ToolUtil.OneKeyInfo oneKeyInfo;
	/**
	 * Numeric part of the last server error, filled by the MSG_LOGIN_ERROR branch and turned into
	 * text by setErrorString.
	 */
	static String mErrorCode = null;
	static String mErrorString = null;
	/**
	 * Volatile because the handler thread sets it on timeout while the polling thread reads it as
	 * its loop condition.
	 */
	static volatile boolean isTimeout = false;
	/**
	 * Set by the polling thread from the fourth field of the server result. It is read in
	 * startOneKeyLoginProcess, where false means the generated one-key password is saved for the
	 * user.
	 */
	static boolean isPasswordSet = false;
	/**
	 * When true, one-key failures go to the caller's callback with a message instead of opening
	 * PsLoginActivity.
	 */
	static boolean isHandleErrorBySelf = false;
	/**
	 * Only updated when a call asks for auto one-key login, so it keeps the value from the
	 * previous such call otherwise.
	 */
	public static boolean isNoUi = false;

	/**
	 * Message codes for MyHandler: a delayed timeout, a successful registration that should start
	 * the login, and a failure to report.
	 */
	private static final int MSG_TIMEOUT = 1;
	private static final int MSG_STARTLOGIN = 2;
	private static final int MSG_LOGIN_ERROR = 3;

	/**
	 * Last registered receiver for the SMS send action, kept so unRegistSMSReceiver can unregister
	 * it.
	 */
	private static SmsReceiver receiver;

	public static final String ACCOUNT_MSISDN = "msisdn";
	public static final String ACCOUNT_EMAIL = "email";

	public static final int LENOVOUSER_OFFLINE = 1;
	public static final int LENOVOUSER_ONLINE = 2;

	/**
	 * Receives results from the one-key worker threads. It is constructed without a Looper, so it
	 * binds to the calling thread's looper, and each branch expects msg.obj to hold the caller's
	 * response.
	 */
	private static class MyHandler extends Handler {

		private Context context = null;

		public MyHandler(Context context) {
			this.context = context;
		}

		@Override
		public void handleMessage(Message msg) {
			LenovoIDSdkInnerResponse response = null;
			response = (LenovoIDSdkInnerResponse) msg.obj;
			switch (msg.what) {
			// Fired after the caller's timeout unless an earlier success or error removed it.
			// Setting isTimeout ends the polling loop on its next check.
			case MSG_TIMEOUT:
				AnalyticsTracker.trackEvent(
						"lenovoid_login",
						"clk_login_auto_onekey_query_sms_timeout",
						null,
						0,
						new EventParams());
				flag_onekey_login = false;
				isTimeout = true;
				Log.d(TAG, "HHHHHHHHHH login timeout");
				Bundle bundle = msg.getData();
				if (isHandleErrorBySelf) {
					bundle = new Bundle();
					bundle.putString("errorMessage", context.getResources().getString(
							PsLoginActivity.getIdentifier(context, "string", "register_time_out")));
					// finishLogin reports error code 3 with the localized timeout text.
					finishLogin(response, false, bundle);
				} else {
					PsLoginActivity.setResponse(response);
					Intent intent = new Intent(context, PsLoginActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					// Tells the login screen that the automatic attempt timed out, so the user can
					// continue manually.
					bundle.putBoolean("autonLoginTimeout", true);
					bundle.putString("source", DeviceInfo.getAppVersionInfo(context));
					intent.putExtras(bundle);
					context.startActivity(intent);
				}
				break;
			case MSG_STARTLOGIN:
				bundle = msg.getData();
				String username = bundle.getString("username");
				String password = bundle.getString("password");
				String rid = bundle.getString("rid");
				// The number is saved before the login starts, so it stays stored even if the
				// login then fails.
				LenovoIDSdkInnerDataCatche.setCommenData(context, "lenovo_phone_number_tag", username);
				startOneKeyLoginProcess(context, rid, username, password, response);
				break;
			case MSG_LOGIN_ERROR:
				bundle = msg.getData();
				String error = bundle.getString("error");
				// Server errors start with USS; with a string such as "USS-0101" the code taken
				// from index 5 is "101", which setErrorString maps to a message.
				if (error != null && error.substring(0, 3).equalsIgnoreCase("USS")) {
					mErrorCode = error.substring(5);
					setErrorString(context);
				}
				if (isHandleErrorBySelf) {
					bundle = new Bundle();
					bundle.putString("errorMessage", getLastErrorString());
					finishLogin(response, false, bundle);
				} else {
					// Cleared here because this branch opens the UI instead of calling
					// finishLogin, which would otherwise reset the flag.
					flag_onekey_login = false;
					PsLoginActivity.setResponse(response);
					Intent intent = new Intent(context, PsLoginActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					bundle.putString("source", DeviceInfo.getAppVersionInfo(context));
					intent.putExtras(bundle);
					context.startActivity(intent);
				}
				break;
			default:
				break;
			}
			// Passes the message on to the base Handler after the branch has run.
			super.handleMessage(msg);
		}
	}

	private static final String TAG = "LenovoIDSdkInnerManager";

	/**
	 * Entry point for sign-in. The serviceURL becomes the "rid" used later to request a service
	 * token.
	 */
	public static void addAccount(String serviceURL, Bundle extras,
			Activity context,
			LenovoIDSdkInnerResponse response) {
		Log.d(TAG, "HHHHHHHHHHHHHHH addAccount");
		showLoginRegisterDialog(context, serviceURL, response, extras);
	}

	/**
	 * Swaps a service token for a login on a new thread. The response callbacks run on that
	 * thread, and both a result bundle with errorCode and a thrown exception are reported as error
	 * 5.
	 */
	public static void addAccountByToken(final Context context,
			final String service, final String token,
			final LenovoIDSdkInnerResponse response) {
		Log.d(TAG, "HHHHHHHHHHHHHHH addAccountByToken");
		new Thread() {
			@Override
			public void run() {
				Bundle result = null;
				try {
					result = LenovoIDSdkInnerService.getTokenByST(context, service, token);
					if (result != null && result.containsKey("errorCode")) {
						response.onError(5, result.getString("errorMessage"));
					} else {
						response.onResult(result);
					}
				} catch (Exception e) {
					response.onError(5, e.getMessage());
				}

			}
		}.start();
	}

	/**
	 * Reads the stored one-key attempt count from system settings, or 0 when the key has never
	 * been written.
	 */
	private static int getOnkeyLoginTimes(Context context) {
		return Settings.System.getInt(context.getContentResolver(), ToolUtil.getOneKeyLoginTimesKeyInOneDay(), 0);
	}

	public static String getLastError() {
		return mErrorCode;
	}

	public static String getLastErrorString() {
		return mErrorString;
	}

	/**
	 * Tags analytics with the stored user id, then fetches a token on a new thread. The account
	 * name is passed as both the third and fourth argument, and failures become error 5 as in
	 * addAccountByToken.
	 */
	public static void getAuthToken(final Context context, final String service,
			final String lenouID, final LenovoIDSdkInnerResponse response) {
		ReaperTracker.getInstance().setUserId(getUserId(context, lenouID));
		new Thread() {
			@Override
			public void run() {
				Bundle result = null;
				try {
					result = LenovoIDSdkInnerService.getTokenByTGT(context, service, lenouID, lenouID);
					if (result != null && result.containsKey("errorCode")) {
						response.onError(5, result.getString("errorMessage"));
					} else {
						response.onResult(result);
					}
				} catch (Exception e) {
					response.onError(5, e.getMessage());
				}

			}
		}.start();
	}

	/**
	 * get all LenovoAccount witch are logined on User's device.
	 */
	public static Account[] getAccounts(Context mContext) {
		String[] usersList = null;
		usersList = LenovoIDSdkInnerDataCatche.getAccounts(mContext);
		return parseAccount(usersList);
	}

	/**
	 * Wraps each stored name as an Account of type "com.lenovo.lsf.account". A null list gives an
	 * empty array, so callers never get null.
	 */
	private static Account[] parseAccount(String[] usersList) {
		Account[] accounts;
		if (usersList != null) {
			accounts = new Account[usersList.length];
			for (int i = 0; i < usersList.length; ++i) {
				accounts[i] = new Account(usersList[i],
						"com.lenovo.lsf.account");
			}
		} else {
			accounts = new Account[0];

		}
		return accounts;
	}

	public static String getUserId(final Context context,
			final String lenouID) {
		return LenovoIDSdkInnerDataCatche.getUserData(context, "Userid", lenouID);
	}

	public static String getBindName(final Context context,
			final String strKey) {
		return LenovoIDSdkInnerDataCatche.getUserData(context, "Userid", strKey);
	}

	/**
	 * Rejects a null response or account before logging out. The success bundle is sent whatever
	 * logout did, since its outcome is not checked.
	 */
	public static void removeAccount(final Context context,
			final String lenouID,
			final LenovoIDSdkInnerResponse response) {
		if (response == null)
			throw new IllegalArgumentException("response is null");
		if (lenouID == null)
			throw new IllegalArgumentException("account is null");
		LenovoIDSdkInnerService.logout(context, lenouID);
		Bundle res = new Bundle();
		res.putBoolean("booleanResult", true);
		response.onResult(res);
	}

	/**
	 * Decides whether to run one-key login or open the login screen. Failures that the caller
	 * chose to handle itself return early with an error, and all other paths fall through to the
	 * activity at the end.
	 */
	private static void showLoginRegisterDialog(Context context,
			String serviceURL,
			LenovoIDSdkInnerResponse response, Bundle extras) {
		if (extras == null) {
			extras = new Bundle();
		}
		if (extras.getBoolean("auto_onekey_login", false)) {
			// A one-key attempt is already in progress, so this call fails with error 8 and leaves
			// the running one alone.
			if (flag_onekey_login) {
				response.onError(8, context.getResources().getString(
						PsLoginActivity.getIdentifier(context, "string", "auto_oneKeyLogin_goinig")));
				return;
			}
			flag_onekey_login = true;
			isNoUi = extras.getBoolean("auto_onekey_login_no_ui_sso", false);
			int times = getOnkeyLoginTimes(context);
			Log.d(TAG, "HHHHHHHHHHHHHHH times is " + times);
			// At 10 stored attempts, or when the app's signing key is not in the list, one-key is
			// refused. With isNoUi the caller gets error 6; otherwise the flow falls through to
			// the manual screen.
			if (times >= 10 || !hasPermission(context)) {
				if (isNoUi) {
					if (times >= 10) {
						response.onError(
								6, context.getResources().getString(
										PsLoginActivity.getIdentifier(context, "string", "auto_oneKeyLogin_times_more_than_limit")));
					} else {
						response.onError(
								6, context.getResources().getString(
										PsLoginActivity.getIdentifier(context, "string", "auto_oneKeyLogin_application_no_permissions")));
					}
					flag_onekey_login = false;
					return;
				}
			} else {
				isHandleErrorBySelf = extras.getBoolean("auto_onekey_login_handle_by_self", false);
				// With no usable SIM or with airplane mode on the SMS cannot be sent. Only the
				// handle-by-self case returns error 6 here, the rest fall through to the UI.
				if (!PsLoginActivity.isSimReady(context) || PsLoginActivity.isAirplaneModeOn(context)) {
					if (isHandleErrorBySelf) {
						response.onError(
								6, context.getResources().getString(
										PsLoginActivity.getIdentifier(context, "string", "sim_error")));
						flag_onekey_login = false;
						return;
					}
				} else {
					long timeout = extras.getLong("auto_onekey_login_time_out");
					// A missing or non-positive timeout becomes 90 seconds, which
					// startPreOneKeyLoginProgress turns into 90000 ms.
					if (timeout <= 0) {
						timeout = 90;
					}
					startPreOneKeyLoginProgress(context, serviceURL, timeout, response);
					return;
				}
			}
		}
		// Every path that reaches the activity clears the flag, because no one-key attempt is
		// running any more.
		flag_onekey_login = false;
		PsLoginActivity.setResponse(response);
		Intent intent = new Intent(context, PsLoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		extras.putString("rid", serviceURL);
		extras.putString("source", DeviceInfo.getAppVersionInfo(context));
		intent.putExtras(extras);
		context.startActivity(intent);
	}

	/**
	 * Comma-delimited list of 16-character hex fingerprints. The leading comma and the comma after
	 * each entry let hasPermission match a whole entry with ",value,".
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
	 * Parses the certificate bytes, cuts the modulus text out of the public key's toString, and
	 * returns MD5 of it. Two string formats are handled: after "modulus: " up to the newline, or
	 * after "modulus=" up to the next comma. If neither is found, the whole string is hashed. A
	 * CertificateException yields null.
	 */
	private static String getPublicKey(byte[] publickey) {
		String key = null;
		try {
			CertificateFactory certificateFactory = CertificateFactory
					.getInstance("X.509");
			InputStream stream = new ByteArrayInputStream(publickey);
			java.security.cert.X509Certificate cert = (java.security.cert.X509Certificate) certificateFactory
					.generateCertificate(stream);
			String pubKeyString = cert.getPublicKey().toString();
			int start = pubKeyString.indexOf("modulus: ");
			if (start > 0) {
				int end = pubKeyString.indexOf("\n",
						pubKeyString.indexOf("modulus:"));
				pubKeyString = pubKeyString.substring(start + 9, end);
			} else {
				start = pubKeyString.indexOf("modulus=");
				if (start > 0) {
					int end = pubKeyString.indexOf(",",
							pubKeyString.indexOf("modulus=", start));
					Log.d("test", "getPublicKey publickey end ==== " + end);
					pubKeyString = pubKeyString.substring(start + 8,
							pubKeyString.indexOf(",", end));
				}
			}
			key = MD5(pubKeyString);
		} catch (CertificateException e) {
			Log.d("Upgrade", e.getMessage());
		}
		return key;
	}

	/**
	 * Fingerprints the first signature of this app's own package and checks whether it appears in
	 * sbSign. Any failure to read the package or signature returns false.
	 */
	private static boolean hasPermission(Context context) {
		String appPublicKey = null;
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			Signature[] signs = packageInfo.signatures;
			Signature sign = signs[0];
			appPublicKey = getPublicKey(sign.toByteArray());
		} catch (Exception e2) {
			return false;
		}
		// A null key gives ",null,", which matches no entry in the list.
		return sbSign.indexOf("," + appPublicKey + ",") >= 0;
	}

	/**
	 * Hex-encodes the MD5 digest with two digits per byte, so a byte 0x0a becomes "0a", giving 32
	 * characters. Only characters 8 to 23, the middle 16, are returned. Null is returned if MD5 is
	 * unavailable.
	 */
	private static String MD5(String s) {
		MessageDigest m = null;
		String hash = null;
		try {
			m = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			Log.d("Upgrade", e.getMessage());
		}
		if (m != null) {
			m.update(s.getBytes());
			byte[] data = m.digest();
			StringBuilder ret = new StringBuilder();
			for (int i = 0; i < data.length; i++) {
				if ((data[i] & 0xff) < 0x10)
					ret.append("0");
				ret.append(Long.toString(data[i] & 0xff, 16));
			}
			hash = ret.toString();
			hash = hash.substring(8, 24);
		}
		return hash;
	}

	/**
	 * True while a one-key attempt is running. It is cleared by finishLogin, the timeout branch,
	 * the error branch that opens the UI, and the early returns in showLoginRegisterDialog.
	 */
	static boolean flag_onekey_login = false;

	/**
	 * Logs in with the number and password from the SMS registration on a new thread. A
	 * USS-prefixed result goes to sendErrorMsg. Otherwise it stores the user and, when a rid is
	 * given, also fetches a service token before calling finishLogin.
	 */
	static void startOneKeyLoginProcess(final Context context, final String rid, final String username, final String password,
			final LenovoIDSdkInnerResponse response) {
		final MyHandler handler = new MyHandler(context);
		new Thread() {
			@Override
			public void run() {
				String loginResult = LenovoIDSdkInnerService.loginUser(context, username, password, true, true, rid).getResultData();
				if (loginResult != null && loginResult.substring(0, 3).equalsIgnoreCase("USS")) {
					AnalyticsTracker.trackEvent(
							"lenovoid_login",
							"clk_login_auto_onekey_r_f",
							username,
							-1,
							new EventParams());
					AnalyticsTracker.trackEvent(
							"lenovoid_clk_login_auto_onekey_r_f",
							"error_" + loginResult,
							username,
							-1,
							new EventParams());
					sendErrorMsg(handler, response, rid, loginResult);
				} else {
					AnalyticsTracker.trackEvent(
							"lenovoid_login",
							"clk_login_auto_onekey_r_s",
							username,
							1,
							new EventParams());
					if (isPasswordSet == false) {
						LenovoIDSdkInnerDataCatche.setUserData(context, "onkey", password, username);
					}
					Log.d(TAG, "rid =========== " + rid);
					LenovoIDSdkInnerDataCatche.setCommenData(context, "UserName", username);
					if (rid != null) {
						String token = LenovoIDSdkInnerService.getStData(context, rid, username);
						// A service token request can also fail with a USS-prefixed string, which
						// is reported like a failed login.
						if (token.substring(0, 3).equalsIgnoreCase("USS")) {
							sendErrorMsg(handler, response, rid, token);
						} else {
							Bundle bundle = new Bundle();
							bundle.putString("authtoken", token);
							bundle.putString("authAccount", username);
							finishLogin(response, true, bundle);
						}
					} else {
						// Without a rid, no service token is requested, so only the account name
						// is returned.
						Bundle bundle = new Bundle();
						bundle.putString("authAccount", username);
						finishLogin(response, true, bundle);
					}
				}
			}
		}
				.start();
	}

	/**
	 * Sends the bundle to the callback, or on failure sends error code 3 with the bundle's
	 * errorMessage. The flag is reset only when there is a response, and exceptions thrown by the
	 * callback are logged, not rethrown.
	 */
	static void finishLogin(LenovoIDSdkInnerResponse response,
			boolean isSucess, Bundle bundle) {
		Log.d("test", "HHHHHHHHHHHH finishLogin mCallback = " + response);
		try {
			if (response != null) {
				if (isSucess) {
					response.onResult(bundle);
				} else {
					response.onError(3, bundle.getString("errorMessage"));
				}
				flag_onekey_login = false;
			}
		} catch (Exception e) {
			Log.d("test", "HHHHHHHHHHHH finishLogin e = " + e.getMessage());
		}
	}

	/**
	 * Posts the error with its rid for MyHandler. Removing MSG_TIMEOUT first stops this handler
	 * from also reporting a timeout for the same attempt.
	 */
	static void sendErrorMsg(Handler handler, LenovoIDSdkInnerResponse res, String rid, String error) {
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("error", error);
		bundle.putString("rid", rid);
		msg.setData(bundle);
		msg.obj = res;
		msg.what = MSG_LOGIN_ERROR;
		handler.removeMessages(MSG_TIMEOUT);
		handler.sendMessage(msg);
	}

	/**
	 * Maps mErrorCode to a localized message in mErrorString. It looks up string resources by name
	 * in this package, and codes not listed here get the same text as "200". It expects mErrorCode
	 * to be non-null.
	 */
	static void setErrorString(Context context) {
		String packagename;
		Resources rs;
		try {
			packagename = context.getPackageName();
			rs = context.getResources();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		int strId = 0;
		if (mErrorCode.equalsIgnoreCase("-1")) {
			strId = rs.getIdentifier(packagename + ":string/com_lenovo_lsf_psauthen_error1", null, null);
			mErrorString = rs.getString(strId);
		} else if (mErrorCode.equalsIgnoreCase("101")) {
			strId = rs.getIdentifier(packagename + ":string/com_lenovo_lsf_psauthen_error4", null, null);
			mErrorString = rs.getString(strId);
		} else if (mErrorCode.equalsIgnoreCase("100")
				|| mErrorCode.equalsIgnoreCase("103")
				|| mErrorCode.equalsIgnoreCase("135")) {
			strId = rs.getIdentifier(packagename + ":string/com_lenovo_lsf_psauthen_error3", null, null);
			mErrorString = rs.getString(strId);
		} else if (mErrorCode.equalsIgnoreCase("105")) {
			strId = rs.getIdentifier(packagename + ":string/com_lenovo_lsf_psauthen_error5", null, null);
			mErrorString = rs.getString(strId);
		} else if (mErrorCode.equalsIgnoreCase("111")) {
			strId = rs.getIdentifier(packagename + ":string/com_lenovo_lsf_psauthen_error6", null, null);
			mErrorString = rs.getString(strId);
		} else if (mErrorCode.equalsIgnoreCase("151")) {
			strId = rs.getIdentifier(packagename + ":string/com_lenovo_lsf_psauthen_error7", null, null);
			mErrorString = rs.getString(strId);
		} else if (mErrorCode.equalsIgnoreCase("200")) {
			strId = rs.getIdentifier(packagename + ":string/com_lenovo_lsf_psauthen_error8", null, null);
			mErrorString = rs.getString(strId);
		} else if (mErrorCode.equalsIgnoreCase("202")) {
			strId = rs.getIdentifier(packagename + ":string/com_lenovo_lsf_psauthen_error2", null, null);
			mErrorString = rs.getString(strId);
		} else if (mErrorCode.equalsIgnoreCase("204")) {
			strId = PsLoginActivity.getIdentifier(context, "string", "psauthen_error10");
			mErrorString = rs.getString(strId);
		} else if (mErrorCode.equalsIgnoreCase("999")) {
			strId = PsLoginActivity.getIdentifier(context, "string", "psauthen_text20");
			mErrorString = rs.getString(strId);
		} else if (mErrorCode.equalsIgnoreCase("120")) {
			strId = PsLoginActivity.getIdentifier(context, "string", "tgt_error");
			mErrorString = rs.getString(strId);
		} else {
			strId = rs.getIdentifier(packagename + ":string/com_lenovo_lsf_psauthen_error8", null, null);
			mErrorString = rs.getString(strId);
		}
	}

	/**
	 * Counts the attempt in system settings before any network work, so failed attempts also count
	 * toward the limit of 10. The worker then fetches registration data, sends the SMS, arms the
	 * timeout and polls once a second until a result or timeout.
	 */
	private static void startPreOneKeyLoginProgress(final Context context, final String rid, final long timeout, final LenovoIDSdkInnerResponse response) {
		AnalyticsTracker.trackEvent(
				"lenovoid_login",
				"clk_login_auto_onekey",
				rid,
				-1,
				new EventParams());
		final MyHandler handler = new MyHandler(context);
		int times = getOnkeyLoginTimes(context);
		Settings.System.putInt(context.getContentResolver(), ToolUtil.getOneKeyLoginTimesKeyInOneDay(), times + 1);
		new Thread() {
			@Override
			public void run() {
				try {
					String userName = null;

					oneKeyInfo = ToolUtil.getOneKeyRegisterDataNew(context.getApplicationContext());
					// Proceeds only when the server gave both a message body and at least one
					// number to send it to; otherwise its error message is reported.
					if (!oneKeyInfo.getSendBody().equals("") && oneKeyInfo.getNumberSendList().size() > 0) {
						registSMSReceiver(context);
						ToolUtil.sendMessage(
								context, oneKeyInfo.getSendBody(), oneKeyInfo.getNumberSendList());
						Message msg = new Message();
						msg.obj = response;
						msg.what = MSG_TIMEOUT;
						Bundle bundle = new Bundle();
						bundle.putString("rid", rid);
						msg.setData(bundle);
						// The timeout is posted only after the SMS is sent. isTimeout is reset
						// after that, so a flag left set by an earlier timed-out attempt cannot
						// end this loop early.
						handler.sendMessageDelayed(msg, 1000 * timeout);

						isTimeout = false;
						while (!isTimeout) {
							sleep(1000);
							String result = ToolUtil.getOneKeyRegisterResultNew(context.getApplicationContext(), ToolUtil.oneKeyInfo.getQueryMessage());
							// Non-USS results are colon-separated: field 0 is the user name, field
							// 2 a status and field 3 whether a password is set. Status -2 fails,
							// -1 retries, 0 to 2 succeed, and any other value is an error.
							if (!result.startsWith("USS-0")) {
								String key = result.split(":")[2];
								switch (Integer.valueOf(key)) {
								case -2:
									Log.d(TAG, "register progress at server failed");
									sendErrorMsg(handler, response, rid, result);
									Log.d(TAG, "getOneKeyRegisterResult=" + result);
									return;
								case -1:
									Log.d(TAG, "retry 1s later");
									continue;
								case 0:
								case 1:
								case 2:
									userName = result.split(":")[0];
									Message msg1 = handler.obtainMessage();
									bundle = new Bundle();
									bundle.putCharSequence("username", userName);
									bundle.putCharSequence("password", oneKeyInfo.getPassword());
									// A fourth field of "0" marks a password as not set, which
									// makes startOneKeyLoginProcess store the generated password.
									if (result.split(":")[3] != null && result.split(":")[3].equalsIgnoreCase("0")) {
										bundle.putCharSequence("isPasswordSet", "false");
										isPasswordSet = false;
									} else {
										bundle.putCharSequence("isPasswordSet", "true");
										isPasswordSet = true;
									}
									bundle.putString("rid", rid);
									msg1.setData(bundle);
									msg1.obj = response;
									msg1.what = MSG_STARTLOGIN;
									handler.sendMessage(msg1);
									oneKeyInfo = null;
									// Removed after posting the login, so the timeout cannot fire
									// while the login is running.
									handler.removeMessages(MSG_TIMEOUT);
									Log.d(TAG, "getOneKeyRegisterResult=" + result);
									return;
								default:
									sendErrorMsg(handler, response, rid, result);
									Log.d(TAG, "getOneKeyRegisterResult=" + result);
									return;
								}
							} else {
								Log.i(TAG, "Uss Exception : " + result);
								// "USS-0-1" means no result yet and the poll is retried; any other
								// USS-0 string ends the attempt as an error.
								if ("USS-0-1".equals(result)) {
									continue;
								} else {
									AnalyticsTracker.trackEvent(
											"lenovoid_login",
											"clk_login_auto_onekey_r_f",
											null,
											-1,
											new EventParams());
									AnalyticsTracker.trackEvent(
											"lenovoid_clk_login_auto_onekey_r_f",
											"error_ " + result,
											null,
											-1,
											new EventParams());
									sendErrorMsg(handler, response, rid, result);
									return;
								}
							}
						}
					} else {
						String errorMsg = oneKeyInfo.getErrorMessage();
						Log.d(TAG,
								"One Key Login: get key value from server error!--"
										+ errorMsg);
						AnalyticsTracker.trackEvent(
								"lenovoid_login",
								"clk_login_auto_onekey_r_f",
								null,
								-1,
								new EventParams());
						AnalyticsTracker.trackEvent(
								"lenovoid_clk_login_auto_onekey_r_f",
								"error_ " + errorMsg,
								null,
								-1,
								new EventParams());
						sendErrorMsg(handler, response, rid, errorMsg);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Any exception, including a missing field when splitting the result, is
					// reported through the same error path.
					sendErrorMsg(handler, response, rid, String.valueOf(e));
					return;
				}

			}
		}.start();
	}

	/**
	 * Registers a new receiver for the "SMS_SEND_ACTIOIN" action and keeps it in the static field,
	 * replacing any previous one.
	 */
	static void registSMSReceiver(Context context) {
		receiver = new SmsReceiver(context);
		IntentFilter filter = new IntentFilter("SMS_SEND_ACTIOIN");
		context.registerReceiver(receiver, filter);
	}

	/**
	 * Does nothing when no receiver has been registered.
	 */
	static void unRegistSMSReceiver(Context context) {
		if (receiver != null) {
			context.unregisterReceiver(receiver);
		}
	}

}
