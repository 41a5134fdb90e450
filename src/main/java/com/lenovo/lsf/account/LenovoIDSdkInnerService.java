package com.lenovo.lsf.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import com.lenovo.lsf.account.model.LoginResultInfo;
import com.lenovo.lsf.account.model.UserInfo;
import com.lenovo.lsf.util.DeviceInfo;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

/**
 * The account operations of the app's own sign-in (used when the account app is not installed):
 * each one calls the account server through PsUserServerRequestL and keeps what it returns in
 * LenovoIDSdkInnerDataCatche. Results are a ticket or a "USS-0xxx" error code, or an int error
 * code (0 is success).
 */
class LenovoIDSdkInnerService {
	private static final String TAG = "LenovoIDSdkInnerService";
	/** Set while a logout request is under way. */
	static volatile boolean isLogoutting = false;
	/** Tickets handed to web pages, by account name. */
	static final Map<String, String> webTgt = new HashMap<String, String>();

	public static LoginResultInfo loginUser(Context context, String username, String password,
			boolean saveAccount, boolean oneKey, String rid) {
		LoginResultInfo result = new LoginResultInfo();
		String tgt = PsUserServerRequestL.getTgtData(context, username, password, oneKey);
		result.setResultData(tgt);
		result.setUsername(username);
		if (tgt.substring(0, 3).equalsIgnoreCase("USS")) {
			return result;
		}
		result.setTgtData(tgt);
		if (saveAccount) {
			saveAccount(context, username, tgt);
			LenovoIDSdkInnerDataCatche.setUserData(context, "Password", password, username);
		}
		return result;
	}

	/**
	 * Keeps the account with its ticket and user id (asked from the server with that ticket), then tells the app
	 * that it is signed in.
	 */
	private static void saveAccount(Context context, String account, String tgt) {
		LenovoIDSdkInnerDataCatche.addAccount(context, account);
		LenovoIDSdkInnerDataCatche.setUserData(context, "TgtData", tgt, account);
		UserInfo info = PsUserServerRequestL.getUserInfoByTgt(context, account);
		if (info != null) {
			LenovoIDSdkInnerDataCatche.setUserData(context, "Userid", info.getUserId(), account);
		}
		sendStatus(context, "2");
	}

	/** The app's account status broadcast: "1" signed out, "2" signed in. */
	private static void sendStatus(Context context, String status) {
		context.sendBroadcast(new Intent(context.getPackageName() + ".android.intent.action.LENOVOUSER_STATUS")
				.setPackage(context.getPackageName()).putExtra("status", status));
	}

	/** The service ticket of realm rid: the stored one while it is fresh, else a new one. */
	public static String getStData(Context context, String rid, String userName) {
		String token = LenovoIDSdkInnerDataCatche.getAuthTokenByColumName(context, userName, rid, "authtoken");
		String ttl = LenovoIDSdkInnerDataCatche.getAuthTokenByColumName(context, userName, rid, "authtokenTtl");
		String time = LenovoIDSdkInnerDataCatche.getAuthTokenByColumName(context, userName, rid, "authtokenTime");
		if (token != null && !shouldGetNewToken(token, ttl, time)) {
			return token;
		}
		return newStData(context, rid, userName);
	}

	public static String newStData(Context context, String rid, String userName) {
		String st = PsUserServerRequestL.getStData(context, rid, userName);
		if ("USS-0120".equalsIgnoreCase(st)) {
			// the ticket of the account expired: renew it once and ask again
			String tgt = PsUserServerRequestL.getNewTgtData(context, userName);
			if (!tgt.substring(0, 3).equalsIgnoreCase("USS")) {
				LenovoIDSdkInnerDataCatche.setUserData(context, "TgtData", tgt, userName);
				st = PsUserServerRequestL.getStData(context, rid, userName);
			}
		}
		if (!st.substring(0, 3).equalsIgnoreCase("USS")) {
			LenovoIDSdkInnerDataCatche.setAuthToken(context, userName, rid, st, "3600");
		}
		return st;
	}

	/** True when the token's time to live (seconds from when it was fetched) is over or unknown. */
	public static boolean shouldGetNewToken(String authToken, String ttl, String time) {
		if (authToken == null || ttl == null || time == null) {
			return true;
		}
		try {
			return System.currentTimeMillis() - Long.parseLong(time) >= Long.parseLong(ttl) * 1000L;
		} catch (NumberFormatException e) {
			return true;
		}
	}

	/** Signs in with a service ticket of realm authTokenType; returns the account name or an error. */
	public static String addAccountByToken(Context context, String authTokenType, String token) {
		String tgt = PsUserServerRequestL.addAccountByToken(context, authTokenType, token);
		if (tgt.substring(0, 3).equalsIgnoreCase("USS")) {
			return tgt;
		}
		UserInfo info = PsUserServerRequestL.getUserInfoByToken(context, token, authTokenType);
		if (info == null || info.getUsername() == null) {
			return "USS-0200";
		}
		saveAccount(context, info.getUsername(), tgt);
		LenovoIDSdkInnerDataCatche.setAuthToken(context, info.getUsername(), authTokenType, token, "3600");
		return info.getUsername();
	}

	public static Bundle getTokenByST(Context context, String service, String token) {
		String account = addAccountByToken(context, service, token);
		if (account.substring(0, 3).equalsIgnoreCase("USS")) {
			return error(context, account);
		}
		Bundle result = new Bundle();
		result.putString("authAccount", account);
		result.putString("authtoken", token);
		return result;
	}

	public static Bundle getTokenByTGT(Context context, String service, String account, String userName) {
		String st = getStData(context, service, userName);
		if (st.substring(0, 3).equalsIgnoreCase("USS")) {
			return error(context, st);
		}
		Bundle result = new Bundle();
		result.putString("authAccount", account);
		result.putString("authtoken", st);
		return result;
	}

	private static Bundle error(Context context, String code) {
		Bundle result = new Bundle();
		result.putString("errorCode", code);
		result.putString("errorMessage", PsErrorInfo.getErrorString(context, code.substring(5)));
		return result;
	}

	public static UserInfo getUserInfoByToken(Context context, String token, String realm) {
		UserInfo info = PsUserServerRequestL.getUserInfoByToken(context, token, realm);
		if (info != null && info.getLocation() != null) {
			LenovoIDSdkInnerDataCatche.setLocation(context, realm, info.getLocation());
		}
		return info;
	}

	public static void logout(Context context, String account) {
		isLogoutting = true;
		try {
			String tgt = LenovoIDSdkInnerDataCatche.getUserData(context, "TgtData", account);
			if (tgt != null) {
				PsUserServerRequestL.logout(context, account, tgt);
			}
			webTgt.remove(account);
			LenovoIDSdkInnerDataCatche.removeAccount(context, account);
			sendStatus(context, "1");
		} finally {
			isLogoutting = false;
		}
	}

	public static int registerAccountNew(Context context, String username, String password, String verifyId,
			String verifyCode, String countryCode) {
		return PsUserServerRequestL.registerAccount(context, username, password, verifyId, verifyCode, countryCode);
	}

	public static int forgetPassword(Context context, String username, String verifyId, String verifyCode) {
		return PsUserServerRequestL.forgetPassword(context, username, verifyId, verifyCode);
	}

	public static int setPasswdInfo(Context context, String oldPassword, String newPassword, String account) {
		return PsUserServerRequestL.setPasswdInfo(context, oldPassword, newPassword, account);
	}

	/** Signs the account in again (after its password changed) so that it holds a valid ticket. */
	public static void RefreshTgt(Context context, String account, String password, boolean oneKey) {
		String tgt = PsUserServerRequestL.getTgtData(context, account, password, oneKey);
		if (!tgt.substring(0, 3).equalsIgnoreCase("USS")) {
			LenovoIDSdkInnerDataCatche.setUserData(context, "TgtData", tgt, account);
			LenovoIDSdkInnerDataCatche.setUserData(context, "Password", password, account);
		} else {
			Log.w(TAG, "RefreshTgt: " + tgt);
		}
	}

	public static String bindingThirdPartyAccount(Context context, String userName, String password,
			String appKey, String accessToken, String refreshToken, String oauthVersion, String packageName,
			String thirdDesc, boolean oneKey, int isOldAccount) {
		String tgt = PsUserServerRequestL.bindingThirdPartyAccount(context, userName, password, appKey,
				accessToken, refreshToken, oauthVersion, packageName, thirdDesc, oneKey, isOldAccount);
		if (!tgt.substring(0, 3).equalsIgnoreCase("USS")) {
			saveAccount(context, userName, tgt);
		}
		return tgt;
	}

	/** Asks the server for a new verify code picture for the screen: sets its VerifyId and shows the picture. */
	public static void GetVerifyCodeId(final ForgetPasswordActivity activity) {
		String id = GetVerifyCodeId(activity, activity.VerifyImage);
		if (id != null) {
			activity.VerifyId = id;
		}
	}

	/**
	 * Asks the server for a new verify code picture, shows it in view and returns its id (null when none came).
	 * The answer is &lt;VerifyCode&gt;&lt;Id&gt;…&lt;/Id&gt;&lt;Image&gt;base64 png&lt;/Image&gt;&lt;/VerifyCode&gt;.
	 */
	static String GetVerifyCodeId(Activity activity, final ImageView view) {
		String url = PsServerInfo.queryServerUrl(activity, "uss") + "accounts/1.2/vc/get?source="
				+ ToolUtil.getSource(activity) + "&lang=" + DeviceInfo.getLocale(activity);
		PsPushHttpReturn ret = new PsPushHttpRequest(true).executeHttpGet(activity, url);
		if (ret.getCode() != 200) {
			return null;
		}
		String id = PsXmlDataToolkit.parseVerifyCodeId(new StringReader(ret.getBody()));
		String image = PsXmlDataToolkit.parseVerifyCodeImage(new StringReader(ret.getBody()));
		if (id == null || image == null) {
			return null;
		}
		byte[] png = Base64.decode(image, Base64.DEFAULT);
		final Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
		activity.runOnUiThread(new Runnable() {
			public void run() {
				view.setImageBitmap(bitmap);
			}
		});
		return id;
	}
}
