package com.lenovo.lsf.account;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Hands an SSO sign-in (token of another app's account and the checks of it) to the account app,
 * which adds the account; a failure is kept as the last error of UserAuthen.
 */
final class SsoLoginThread extends Thread {
	private final Context context;
	private final Bundle options = new Bundle();
	private final String authTokenType;

	SsoLoginThread(Context context, String authToken, String subUsername, String psGuardResult, String uuid,
			String ssoResult, String appName, String authTokenType) {
		this.context = context;
		this.authTokenType = authTokenType;
		options.putString("authtoken", authToken);
		options.putString("subUsername", subUsername);
		options.putString("psGuardResult", psGuardResult);
		options.putString("uuid", uuid);
		options.putString("ssoResult", ssoResult);
		options.putString("androidPackageName", context.getPackageName());
		options.putString("androidApplicationName", appName);
		options.putString("source", PsDeviceInfo.getSource(context));
	}

	@Override
	public void run() {
		try {
			Bundle result = AccountManager.get(context).addAccount("com.lenovo.lsf.account", authTokenType, null,
					options, context instanceof Activity ? (Activity) context : null, null, null).getResult();
			String error = result.getString("errorCode");
			if (error != null) {
				UserAuthen.mErrorCode = error.startsWith("USS-") ? error.substring(5) : error;
				UserAuthen.setErrorString(context);
			}
		} catch (Exception e) {
			Log.w("SsoLoginThread", e);
		}
	}
}
