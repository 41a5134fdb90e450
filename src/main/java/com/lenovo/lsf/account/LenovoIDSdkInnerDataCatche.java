package com.lenovo.lsf.account;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The app's own store of signed-in Lenovo ID accounts (used when the account app is not installed):
 * the account names, each account's data (TgtData, Userid, Password, onkey…), the service tokens per
 * account and realm, the user ids per realm and values common to all accounts ("UserName").
 */
class LenovoIDSdkInnerDataCatche {
	private static final String PREFS = "lenovoid_inner_data";
	private static final String ACCOUNTS = "accounts";

	/** The application context of the last access. */
	static Context appContext;

	private static SharedPreferences prefs(Context context) {
		appContext = context.getApplicationContext();
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static String[] getAccounts(Context context) {
		String list = prefs(context).getString(ACCOUNTS, "");
		return list.length() == 0 ? null : list.split("\n");
	}

	static void addAccount(Context context, String account) {
		List<String> accounts = accountList(context);
		accounts.remove(account);
		accounts.add(0, account);
		saveAccounts(context, accounts);
	}

	public static void removeAccount(Context context, String account) {
		if (account == null) {
			return;
		}
		List<String> accounts = accountList(context);
		accounts.remove(account);
		saveAccounts(context, accounts);
		SharedPreferences.Editor editor = prefs(context).edit();
		for (String key : prefs(context).getAll().keySet()) {
			if (key.startsWith("user#" + account + "#") || key.startsWith("token#" + account + "#")) {
				editor.remove(key);
			}
		}
		editor.commit();
	}

	private static List<String> accountList(Context context) {
		String[] accounts = getAccounts(context);
		return accounts == null ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(accounts));
	}

	private static void saveAccounts(Context context, List<String> accounts) {
		StringBuilder list = new StringBuilder();
		for (String name : accounts) {
			list.append(list.length() == 0 ? "" : "\n").append(name);
		}
		prefs(context).edit().putString(ACCOUNTS, list.toString()).commit();
	}

	public static String getUserData(Context context, String name, String account) {
		return prefs(context).getString("user#" + account + "#" + name, null);
	}

	public static void setUserData(Context context, String name, String value, String account) {
		prefs(context).edit().putString("user#" + account + "#" + name, value).commit();
	}

	public static void removeUserData(Context context, String name, String account) {
		prefs(context).edit().remove("user#" + account + "#" + name).commit();
	}

	public static String getCommenData(Context context, String name) {
		return prefs(context).getString("common#" + name, null);
	}

	public static void setCommenData(Context context, String name, String value) {
		prefs(context).edit().putString("common#" + name, value).commit();
	}

	/** column is "authtoken", "authtokenTime" (ms when fetched) or "authtokenTtl" (seconds). */
	public static String getAuthTokenByColumName(Context context, String account, String authTokenType, String column) {
		return prefs(context).getString("token#" + account + "#" + authTokenType + "#" + column, null);
	}

	public static String getSsoAuthTokenByColumName(Context context, String account, String authTokenType, String column) {
		return getAuthTokenByColumName(context, account, authTokenType, column);
	}

	static void setAuthToken(Context context, String account, String authTokenType, String token, String ttl) {
		String key = "token#" + account + "#" + authTokenType + "#";
		prefs(context).edit().putString(key + "authtoken", token).putString(key + "authtokenTtl", ttl)
				.putString(key + "authtokenTime", String.valueOf(System.currentTimeMillis())).commit();
	}

	/** Drops every stored copy of authToken; with all set, also the rest of its row (time, ttl). */
	public static void deleteAuthToken(Context context, String authToken, boolean all) {
		if (authToken == null) {
			return;
		}
		SharedPreferences.Editor editor = prefs(context).edit();
		for (Map.Entry<String, ?> entry : prefs(context).getAll().entrySet()) {
			if (entry.getKey().startsWith("token#") && entry.getKey().endsWith("#authtoken")
					&& authToken.equals(entry.getValue())) {
				editor.remove(entry.getKey());
				if (all) {
					String row = entry.getKey().substring(0, entry.getKey().length() - "authtoken".length());
					editor.remove(row + "authtokenTime").remove(row + "authtokenTtl");
				}
			}
		}
		editor.commit();
	}

	public static void removeAuthTokenByAccount(Context context, String account) {
		SharedPreferences.Editor editor = prefs(context).edit();
		for (String key : prefs(context).getAll().keySet()) {
			if (key.startsWith("token#" + account + "#")) {
				editor.remove(key);
			}
		}
		editor.commit();
	}

	public static String getUserId(Context context, String realm) {
		return prefs(context).getString("userid#" + realm, null);
	}

	public static void catcheUserId(Context context, String realm, String userId) {
		prefs(context).edit().putString("userid#" + realm, userId).commit();
	}

	public static String getLocation(Context context, String realm) {
		return prefs(context).getString("location#" + realm, null);
	}

	static void setLocation(Context context, String realm, String location) {
		prefs(context).edit().putString("location#" + realm, location).commit();
	}
}
