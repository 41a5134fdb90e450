/*
 * Static helpers that call the account server whose base URL PsServerInfo.queryServerUrl returns
 * for "uss". They log in, renew and use ticket-granting tickets (TGTs), fetch service tickets and
 * user info, register accounts, change passwords and bind third-party logins. Each public method
 * builds a URL and a form-encoded body and sends them through the one shared mRequest. For an
 * https URL it usually resends once over HTTPS on code -1 and switches to plain HTTP on code -2. A
 * 200 reply goes to a PsXmlDataToolkit parser; any other reply is turned into a "USS-..." string
 * or a numeric code. Methods that need a saved TGT read it from LenovoIDSdkInnerDataCatche under
 * "TgtData" and the user name, and return "USS-0202" without any network call when it is missing.
 */
package com.lenovo.lsf.account;

import android.content.Context;
import android.util.Log;

import com.lenovo.lps.reaper.sdk.ReaperTracker;
import com.lenovo.lps.reaper.sdk.params.EventParams;
import com.lenovo.lsf.account.model.LoginResultInfo;
import com.lenovo.lsf.account.model.ThirdPartyInfo;
import com.lenovo.lsf.account.model.UserInfo;
import com.lenovo.lsf.util.AnalyticsTracker;
import com.lenovo.lsf.util.DeviceInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.net.URLEncoder;

/**
 * Holds no instance state, so callers use only its static methods; the one shared field is the
 * request helper below.
 */
class PsUserServerRequestL {
	private static final String ACCOUNT_MSISDN = "msisdn";
	private static final String ACCOUNT_EMAIL = "email";
	/**
	 * Sent as the content type of every POST here, matching the key=value&key=value bodies the
	 * methods build.
	 */
	private static final String CONTENTTYPE = "application/x-www-form-urlencoded";
	private static final String TAG = "PsUserServerRequestL";
	/**
	 * One request helper shared by every method and every caller thread, built once when the class
	 * loads.
	 */
	private static PsPushHttpRequest mRequest = null;

	static {
		mRequest = new PsPushHttpRequest(true);
	}

	/**
	 * Reads the whole reader line by line, logs each line and writes it to IODebug.txt in the
	 * app's files directory, replacing any earlier file. readLine strips line endings and nothing
	 * adds them back, so the lines are written one after another with no separators. The reader is
	 * used up afterwards. Any exception is only logged, and each stream is closed on its own so
	 * that a failure closing one does not skip the rest.
	 */
	private static void IODebuger(Reader in, Context mContext) {

		Log.i("yisong", "**start IODebuger**");
		FileWriter fwriter = null;
		BufferedReader br = null;
		BufferedWriter bw = null;
		try {

			File filePath = mContext.getFilesDir();
			File ubfile = new File(filePath, "IODebug.txt");

			fwriter = new FileWriter(ubfile);
			br = new BufferedReader(in);
			bw = new BufferedWriter(fwriter);

			while (true) {
				String tempStr = br.readLine();
				if (tempStr == null)
					break;
				else {
					Log.i("yisong", "line data: " + tempStr);
					bw.write(tempStr);
				}
			}

		} catch (Exception e) {
			Log.i("yisong", "** IODebuger Exception **");
		} finally {
			if (fwriter != null)
				try {
					fwriter.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			if (br != null)
				try {
					br.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			if (bw != null)
				try {
					bw.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
		}
	}

	/**
	 * Trades a token sent as passtype "lpsust" for a TGT under the given realm, with the same
	 * device fields that a password login sends. It returns the parsed TGT, or a "USS-" code
	 * string on failure.
	 */
	public static String addAccountByToken(Context mContext, String realm,
			String token) {
		String serviceServer = PsServerInfo.queryServerUrl(mContext, "uss");
		String urladdress = serviceServer + "authennoup/1.0/tgt/getbypass";
		String urlData = "";

		// Values are concatenated as they are, without URL encoding, so the token and realm must
		// already be safe for a form body.
		urlData = "source=" + ToolUtil.getSource(mContext)
				+ "&passtype=lpsust" + "&passvalue=" + token + "&realm="
				+ realm + "&deviceidtype="
				+ DeviceInfo.readDeviceCfgId(mContext) + "&deviceid="
				+ DeviceInfo.getDeviceId(mContext) + "&devicecategory="
				+ DeviceInfo.getDeviceCategory(mContext) + "&devicevendor="
				+ DeviceInfo.getManufacturer(mContext) + "&devicefamily="
				+ DeviceInfo.getDeviceFamily(mContext) + "&devicemodel="
				+ DeviceInfo.getModel(mContext) + "&lang="
				+ DeviceInfo.getLocale(mContext);
		// The imsi field is added only when a subscriber id exists, so the server never receives
		// the text "null" for it.
		String imsi = DeviceInfo.getSubscriberId2(mContext);
		if (imsi != null)
			urlData = urlData + "&imsi=" + imsi;
		PsPushHttpReturn ret;
		// Plain http URLs skip this branch. For https, code -1 leads to exactly one more HTTPS
		// attempt, and code -2 resends the same URL and body through executeHttpPost. Any other
		// code, including a second -1, falls through to the result handling.
		if (urladdress.startsWith("https://")) {
			ret = mRequest.executeHttpsPost(mContext, urladdress, urlData,CONTENTTYPE);
			if (ret.getCode() == -1) {
				ret = mRequest.executeHttpsPost(mContext, urladdress,
						urlData, CONTENTTYPE);
			} else if (ret.getCode() == -2) {
				ret = mRequest.executeHttpPost(mContext, urladdress,
						urlData, CONTENTTYPE);
			}
		} else {
			ret = mRequest.executeHttpPost(mContext, urladdress, urlData,
					CONTENTTYPE);
		}

		// A 200 reply whose body yields no TGT is reported as "USS-0200", so callers can tell it
		// apart from real server fault codes.
		if (ret.getCode() == 200) {
			String tgtData = PsXmlDataToolkit.parseTgtData(ret.getReader());
			if (tgtData == null)
				tgtData = "USS-0200";
			return tgtData;
		} else {
			// The fault text is kept only when its first three letters are "USS" (in any case).
			// Otherwise the HTTP code is used instead. For example, a 401 reply with fault
			// "USS-0101" returns "USS-0101", while a 401 reply with no fault, or with a fault in
			// some other form, returns "USS-0401".
			String error = PsXmlDataToolkit.parseFault(mContext,
					ret.getReader());
			if (error != null) {
				if (!error.substring(0, 3).equalsIgnoreCase("USS"))
					error = "USS-0" + String.valueOf(ret.getCode());
			} else {
				error = "USS-0" + String.valueOf(ret.getCode());
			}
			return error;
		}
	}

	/**
	 * Links third-party OAuth data (app key, access and refresh tokens, OAuth version,
	 * description) to an account and returns a TGT or a "USS-" code. oneKey picks the endpoint and
	 * the password field name. If there is no device id, it returns "USS-0201" before any request
	 * is made.
	 */
	public static String bindingThirdPartyAccount(Context mContext,
			String userName, String password, String appKey,
			String accessToken, String refreshToken, String oauthVersion,
			String packageName, String _3rddesc, boolean oneKey,
			int is_old_account) {
		Log.i("yisong", "bindingThirdParty by HTTP");
		String deviceid = DeviceInfo.getDeviceId(mContext);
		if (deviceid == null) {
			return "USS-0201";
		}
		String type = getType(userName);
		String serviceServer = PsServerInfo.queryServerUrl(mContext, "uss");
		String urladdress;
		String urlData = "";
		String passwordType = "";
		try {
			// Encoding errors, including a NullPointerException for a null argument, are
			// swallowed, and the raw value is then used as it is.
			userName = URLEncoder.encode(userName, "UTF-8");
			password = URLEncoder.encode(password, "UTF-8");
		} catch (Exception e) {
		}
		// The user name goes into the query string as "msisdn=" or "email=", according to getType.
		// The password is posted in the body as "onekpass=" when oneKey is set and as "password="
		// otherwise.
		if (oneKey) {
			Log.i("yisong",
					"=============one key bindingThirdParty by HTTP========authen/1.4/tgt/user=======");
			passwordType = "onekpass=";
			urladdress = serviceServer + "authen/1.4/tgt/user/get2?" + type
					+ "=" + userName;
		} else {
			Log.i("yisong",
					"=============normol bindingThirdParty by HTTP========wauthen/phonebinding=======");
			passwordType = "password=";
			urladdress = serviceServer + "wauthen/phonebinding?" + type + "="
					+ userName;
		}

		// The body starts with "&", giving an empty first pair. Only thirddesc is encoded, using
		// the one-argument URLEncoder.encode, and a null description becomes an empty value; the
		// tokens and device fields are sent raw.
		urlData = "&name=" + packageName + "&source="
				+ ToolUtil.getSource(mContext) + "&deviceidtype="
				+ DeviceInfo.readDeviceCfgId(mContext) + "&deviceid="
				+ deviceid + "&devicecategory="
				+ DeviceInfo.getDeviceCategory(mContext) + "&devicevendor="
				+ DeviceInfo.getManufacturer(mContext) + "&devicefamily="
				+ DeviceInfo.getDeviceFamily(mContext) + "&devicemodel="
				+ DeviceInfo.getModel(mContext) + "&lang="
				+ DeviceInfo.getLocale(mContext) + "&appkey=" + appKey
				+ "&accesstoken=" + accessToken + "&refreshtoken="
				+ refreshToken + "&oauthversion=" + oauthVersion + "&regist="
				+ is_old_account + "&thirddesc="
				+ (_3rddesc == null ? URLEncoder.encode("") : URLEncoder.encode(_3rddesc));

		// This debug log runs before the password is appended, so the logged body does not contain
		// it.
		if (PsLogUtil.getDebugLevel(mContext) > 0) {
			Log.i("LENOVOIDSDK", "POST: " + urlData);
		}
		urlData = urlData + "&" + passwordType + password;
		String imsi = DeviceInfo.getSubscriberId2(mContext);
		if (imsi != null)
			urlData = urlData + "&imsi=" + imsi;
		PsPushHttpReturn ret;
		// When oneKey is set, the https branch is skipped and the request always goes through
		// executeHttpPost, with no HTTPS retry.
		if ((!oneKey) && urladdress.startsWith("https://")) {
			ret = mRequest.executeHttpsPost(mContext, urladdress, urlData,
					CONTENTTYPE);
			if (ret.getCode() == -1)
				ret = mRequest.executeHttpsPost(mContext, urladdress,
						urlData, CONTENTTYPE);
			else if (ret.getCode() == -2) {
				ret = mRequest.executeHttpPost(mContext, urladdress, urlData,
						CONTENTTYPE);
			}
		} else {
			ret = mRequest.executeHttpPost(mContext, urladdress, urlData,
					CONTENTTYPE);
		}

		if (ret.getCode() == 200) {
			Log.i("yisong", "200 ok");
			String tgtData;
			// The two endpoints reply in different formats, so the parser is chosen by the same
			// oneKey flag that chose the URL.
			if (oneKey)
				tgtData = PsXmlDataToolkit.parseTgtData(ret.getReader());
			else {
				tgtData = PsXmlDataToolkit
						.parse_61_phonebinding_TgtData(ret.getReader());
			}
			if (tgtData == null)
				tgtData = "USS-0200";
			return tgtData;
		} else {
			// Fault handling is the same as in addAccountByToken: a fault string starting with
			// "USS" is returned as it is; otherwise the result is "USS-0" followed by the HTTP
			// code, e.g. "USS-0500".
			Log.i("yisong", "4XX bad");
			String error = PsXmlDataToolkit.parseFault(mContext,
					ret.getReader());
			if (error != null) {
				if (!error.substring(0, 3).equalsIgnoreCase("USS"))
					error = "USS-0" + ret.getCode();
			} else {
				error = "USS-0" + ret.getCode();
			}
			return error;
		}
	}

	/**
	 * Sends a forgot-password request using the token t and code c. It returns 0 on HTTP 200,
	 * otherwise a numeric error code taken from the fault text or from the HTTP status.
	 */
	public static int forgetPassword(Context mContext, String userName,
			String token, String code) {
		int result = 0;
		String type = getType(userName);
		String serviceServer = PsServerInfo.queryServerUrl(mContext, "uss");
		String urlData = "";
		try {
			userName = URLEncoder.encode(userName, "UTF-8");
		} catch (Exception e) {
		}
		String urladdress = serviceServer + "accounts/1.2/passwd/forgot?"
				+ type + "=" + userName;
		// The token and code are sent without encoding; only the user name in the query string is
		// encoded.
		urlData = "t=" + token + "&c=" + code + "&source="
				+ ToolUtil.getSource(mContext) + "&lang="
				+ DeviceInfo.getLocale(mContext);

		PsPushHttpReturn ret;
		if (urladdress.startsWith("https://")) {
			ret = mRequest.executeHttpsPost(mContext, urladdress, urlData,
					CONTENTTYPE);
			if (ret.getCode() == -1)
				ret = mRequest.executeHttpsPost(mContext, urladdress,
						urlData, CONTENTTYPE);
			else if (ret.getCode() == -2) {
				ret = mRequest.executeHttpPost(mContext, urladdress, urlData,
						CONTENTTYPE);
			}
		} else {
			ret = mRequest.executeHttpPost(mContext, urladdress, urlData,
					CONTENTTYPE);
		}

		if (ret.getCode() == 200) {
		} else {
			String errstr = PsXmlDataToolkit.parseFault(mContext,
					ret.getReader());
			// Examples: no fault text with a 500 reply gives 500; a fault "USS-0105" is cut after
			// "USS-" to "0105" and gives 105. If the text after the first four characters is not a
			// number, Integer.valueOf throws NumberFormatException to the caller.
			if (errstr == null) {
				result = ret.getCode();
			} else if (errstr.substring(0, 3).equalsIgnoreCase("USS")) {
				errstr = errstr.substring(4);
				result = Integer.valueOf(errstr).intValue();
			} else {
				result = ret.getCode();
			}
		}

		return result;
	}

	/**
	 * Looks up the app key and callback URL registered for a third-party name. It returns null on
	 * any non-200 reply or when either field is missing from the reply.
	 */
	public static ThirdPartyInfo getAppKey(Context mContext, String thirdName) {
		ThirdPartyInfo newsi = new ThirdPartyInfo();
		String serviceServer = PsServerInfo.queryServerUrl(mContext, "uss");
		String urladdress;
		String urlData = "";
		urladdress = serviceServer + "thirdparty/1.2/user3rd/getappkey";
		// The body starts with "&", and thirdName is sent without encoding.
		urlData = "&thirdname=" + thirdName + "&lang="
				+ DeviceInfo.getLocale(mContext);
		String imsi = DeviceInfo.getSubscriberId2(mContext);
		if (imsi != null)
			urlData = urlData + "&imsi=" + imsi;
		PsPushHttpReturn ret;
		if (urladdress.startsWith("https://")) {
			ret = mRequest.executeHttpsPost(mContext, urladdress, urlData,
					CONTENTTYPE);
			if (ret.getCode() == -1)
				ret = mRequest.executeHttpsPost(mContext, urladdress,
						urlData, CONTENTTYPE);
			else if (ret.getCode() == -2) {
				ret = mRequest.executeHttpPost(mContext, urladdress, urlData,
						CONTENTTYPE);
			}
		} else {
			ret = mRequest.executeHttpPost(mContext, urladdress, urlData,
					CONTENTTYPE);
		}

		if (ret.getCode() == 200) {
			// These logs read the freshly built empty object, because the parsed result is
			// assigned only on the next line.
			Log.d("test", "result.getAppkey == " + newsi.getAppkey());
			Log.d("test", "result.getCallbackurl == " + newsi.getCallbackurl());
			newsi = PsXmlDataToolkit.parseAppKey(ret.getReader());
			// Both fields must be present for the parsed object to be returned.
			if ((newsi.getAppkey() != null) && (newsi.getCallbackurl() != null)) {
			} else {
				newsi = null;
			}
		} else {
			newsi = null;
		}
		return newsi;
	}

	/**
	 * Renews the saved TGT for userName and returns the new TGT, or a "USS-" code. The new value
	 * is returned to the caller; nothing here writes it back to the cache.
	 */
	public static String getNewTgtData(Context mContext, String userName) {
		EventParams info = new EventParams();
		String tgtData = "";
		String tgt = LenovoIDSdkInnerDataCatche.getUserData(mContext,
				"TgtData", userName);
		if (tgt == null) {
			tgtData = "USS-0202";
		} else {
			// Analytics events: "renew_tgt" when a request is made, then "renew_tgt_r_s" or
			// "renew_tgt_r_f" under "lenovoid_renewtgt". Failures also log an "error_<code>" event
			// under "lenovoid_renew_tgt_r_f".
			AnalyticsTracker.trackEvent("lenovoid_renewtgt", "renew_tgt", "", 0,
					info);
			String serviceServer = PsServerInfo.queryServerUrl(mContext, "uss");
			String urladdress = serviceServer + "authen/1.2/tgt/renew";
			String urlData = "";

			urlData = "lpsutgt=" + tgt + "&source="
					+ ToolUtil.getSource(mContext) + "&lang="
					+ DeviceInfo.getLocale(mContext);
			PsPushHttpReturn ret;
			if (urladdress.startsWith("https://")) {
				ret = mRequest.executeHttpsPost(mContext, urladdress, urlData,
						CONTENTTYPE);
				if (ret.getCode() == -1)
					ret = mRequest.executeHttpsPost(mContext, urladdress,
							urlData, CONTENTTYPE);
				else if (ret.getCode() == -2) {
					ret = mRequest.executeHttpPost(mContext, urladdress,
							urlData, CONTENTTYPE);
				}
			} else {
				ret = mRequest.executeHttpPost(mContext, urladdress, urlData,
						CONTENTTYPE);
			}

			if (ret.getCode() == 200) {
				tgtData = PsXmlDataToolkit.parseNewTgtData(ret.getReader());
				if (tgtData == null) {
					AnalyticsTracker.trackEvent("lenovoid_renewtgt",
							"renew_tgt_r_f", "", 0, info);
					AnalyticsTracker.trackEvent("lenovoid_renew_tgt_r_f",
							"error_USS-0200", "", 0, info);
					tgtData = "USS-0200";
				} else {
					AnalyticsTracker.trackEvent("lenovoid_renewtgt",
							"renew_tgt_r_s", "", 0, info);
				}
			} else {
				AnalyticsTracker.trackEvent("lenovoid_renewtgt",
						"renew_tgt_r_f", "", 0, info);
				// The raw fault text is assigned first. It is returned only when it starts with
				// "USS"; otherwise it is replaced with "USS-0" plus the HTTP code, which is also
				// the label tracked.
				tgtData = PsXmlDataToolkit.parseFault(mContext, ret.getReader());
				if (tgtData == null) {
					AnalyticsTracker.trackEvent("lenovoid_renew_tgt_r_f",
							"error_USS-0" + String.valueOf(ret.getCode()), "",
							0, info);
					tgtData = "USS-0" + String.valueOf(ret.getCode());
				} else {
					if (tgtData.substring(0, 3).equalsIgnoreCase("USS")) {
						AnalyticsTracker.trackEvent("lenovoid_renew_tgt_r_f",
								"error_" + tgtData, "", 0, info);
					} else {
						AnalyticsTracker
								.trackEvent(
										"lenovoid_renew_tgt_r_f",
										"error_USS-0"
												+ String.valueOf(ret.getCode()),
										"", 0, info);
						tgtData = "USS-0" + String.valueOf(ret.getCode());
					}
				}
			}
		}
		return tgtData;
	}

	/**
	 * Gets a service ticket for realmUID from a TGT the caller passes in, not one read from the
	 * cache. Package name, package signature and app name go along. All parameters travel in a GET
	 * query string, and events are reported through ReaperTracker. A null TGT gives "USS-0202"
	 * without any request.
	 */
	public static String getStCredentialByServer(Context context,
			String realmUID, String uid, String tgtData, String packageName,
			String packageSign, String appName) {
		Log.i("PsUserServerRequestL", "Start get the Credential from server http:---------->06E inside");
		String stData = "";
		if (tgtData == null) {
			stData = "USS-0202";// 不存在TGT
		} else {
			ReaperTracker.getInstance().trackEvent(
					"lenovoid_getst",
					new StringBuilder(String.valueOf(realmUID)).append(
							"_get_st").toString(), realmUID, 0);
			try {
				// Only appName is encoded here; the TGT, realm, package name and signature are
				// inserted raw into the URL.
				appName = URLEncoder.encode(appName, "UTF-8");
			} catch (Exception e) {
			}
			String urladdress = PsServerInfo.queryServerUrl(context, "uss")
					+ "authen/1.2/st/getbycredential?lpsutgt=" + tgtData
					+ "&realm=" + realmUID + "&packagename=" + packageName
					+ "&packagesign=" + packageSign + "&appname=" + appName
					+ "&source=" + ToolUtil.getSource(context) + "&lang="
					+ DeviceInfo.getLocale(context);
			PsPushHttpReturn ret;
			// The same retry and fallback as the POST methods, but with GET. On -2 the unchanged
			// https URL is passed to executeHttpGet.
			if (urladdress.startsWith("https://")) {
				ret = mRequest.executeHttpsGet(context, urladdress);
				if (ret.getCode() == -1) {
					ret = mRequest.executeHttpsGet(context, urladdress);
				}else if (ret.getCode() == -2) {
					ret = mRequest.executeHttpGet(context, urladdress);
				}
			} else {
				ret = mRequest.executeHttpGet(context, urladdress);
			}
			Log.e("PsUserServerRequestL", "getStData_______" + ret.toString());
			if (ret.getCode() == 200) {
				stData = PsXmlDataToolkit.parseSTData(ret.getReader());
				// A 200 body that parses to null, or to a string starting with "USS", counts as
				// failure and is replaced by "USS-0200", so the server's own code from such a body
				// is not returned.
				if (stData == null || stData.startsWith("USS")) {
					ReaperTracker.getInstance().trackEvent("lenovoid_getst", realmUID + "_get_st_r_f", realmUID, 0);
					ReaperTracker.getInstance().trackEvent("lenovoid_" + realmUID + "_get_st_r_f", "error_USS-0200", realmUID, 0);
					stData = "USS-0200";
				} else {
					ReaperTracker.getInstance().trackEvent("lenovoid_getst", realmUID + "_get_st_r_s", realmUID, 0);
				}
			} else {
				stData = PsXmlDataToolkit.parseFault(context, ret.getReader());
				ReaperTracker.getInstance().trackEvent("lenovoid_getst", realmUID + "_get_st_r_f", realmUID, 0);
				if (stData != null) {
					if (stData.substring(0, 3).equalsIgnoreCase("USS")) {
						// A "USS-0701..." fault is tracked under the fixed label "error_USS-0701";
						// other USS faults use the full text as the label. In both cases the fault
						// string is returned as it is.
						if (stData.startsWith("USS-0701")) {
							ReaperTracker.getInstance().trackEvent("lenovoid_" + realmUID + "_get_st_r_f", "error_USS-0701", realmUID,0);
						}else{
							ReaperTracker.getInstance().trackEvent("lenovoid_" + realmUID + "_get_st_r_f", "error_" + stData, realmUID, 0);
						}
						Log.i("LenovoID:", "Maybe 0701："+stData);
					} else {
						ReaperTracker.getInstance().trackEvent("lenovoid_" + realmUID + "_get_st_r_f", "error_USS-0" + ret.getCode(), realmUID, 0);
						stData = "USS-0" + ret.getCode();
					}
				} else {
					ReaperTracker.getInstance().trackEvent("lenovoid_" + realmUID + "_get_st_r_f", "error_USS-0" + ret.getCode(), realmUID, 0);
					stData = "USS-0" + ret.getCode();
				}
			}
		}
		return stData;
	}

	/**
	 * Gets a service ticket for realmUID using the TGT saved for userName, by GET to
	 * authen/1.2/st/get. It returns the ticket, "USS-0202" when no TGT is saved, or a "USS-"
	 * failure code. Events go through AnalyticsTracker under "lenovoid_getst" and
	 * "lenovoid_<realm>_get_st_r_f".
	 */
	public static String getStData(Context mContext, String realmUID,
			String userName) {
		EventParams info = new EventParams();
		String stData = "";
		String tgtData = LenovoIDSdkInnerDataCatche.getUserData(mContext,
				"TgtData", userName);
		if (tgtData == null) {
			stData = "USS-0202";
		} else {
			AnalyticsTracker.trackEvent("lenovoid_getst", realmUID + "_get_st",
					realmUID, 0, info);
			String urladdress = PsServerInfo.queryServerUrl(mContext, "uss")
					+ "authen/1.2/st/get" + "?lpsutgt=" + tgtData + "&realm="
					+ realmUID + "&source=" + ToolUtil.getSource(mContext)
					+ "&lang=" + DeviceInfo.getLocale(mContext);

			PsPushHttpReturn ret;
			if (urladdress.startsWith("https://")) {
				ret = mRequest.executeHttpsGet(mContext, urladdress);
				if (ret.getCode() == -1) {
					ret = mRequest.executeHttpsGet(mContext, urladdress);
				}else if (ret.getCode() == -2) {
					ret = mRequest.executeHttpGet(mContext, urladdress);
				}
			} else {
				ret = mRequest.executeHttpGet(mContext, urladdress);
			}

			if (ret.getCode() == 200) {
				stData = PsXmlDataToolkit.parseSTData(ret.getReader());
				// Same rule as getStCredentialByServer: a 200 body must parse to a non-null value
				// that does not start with "USS" to count as a ticket.
				if (stData != null && !stData.startsWith("USS")) {
					AnalyticsTracker.trackEvent("lenovoid_getst",
							realmUID + "_get_st_r_s", realmUID, 0, info);
				} else {
					AnalyticsTracker.trackEvent("lenovoid_getst",
							realmUID + "get_st_r_f", realmUID, 0, info);
					AnalyticsTracker.trackEvent("lenovoid_" + realmUID
							+ "_get_st_r_f", "error_USS-0200", realmUID, 0,
							info);
					stData = "USS-0200";
				}
			} else {
				AnalyticsTracker.trackEvent("lenovoid_getst", realmUID
						+ "_get_st_r_f", realmUID, 0, info);
				// The fault string is kept when it starts with "USS"; otherwise, and when it is
				// null, it becomes "USS-0" plus the HTTP code, e.g. "USS-0403".
				stData = PsXmlDataToolkit.parseFault(mContext, ret.getReader());
				if (stData != null) {
					if (stData.substring(0, 3).equalsIgnoreCase("USS")) {
						AnalyticsTracker.trackEvent("lenovoid_" + realmUID
								+ "_get_st_r_f", "error_" + stData, realmUID, 0,
								info);
					} else {
						AnalyticsTracker.trackEvent("lenovoid_" + realmUID
								+ "_get_st_r_f",
								"error_USS-0" + String.valueOf(ret.getCode()),
								realmUID, 0, info);
						stData = "USS-0" + String.valueOf(ret.getCode());
					}
				} else {
					AnalyticsTracker.trackEvent("lenovoid_" + realmUID
							+ "_get_st_r_f",
							"error_USS-0" + String.valueOf(ret.getCode()),
							realmUID, 0, info);
					stData = "USS-0" + String.valueOf(ret.getCode());
				}
			}
		}
		return stData;
	}

	/**
	 * Logs in with a user name and password (or a one-key password when oneKey is set) and returns
	 * a TGT or a "USS-" code. If there is no device id, it returns "USS-0201" before any request
	 * is made.
	 */
	public static String getTgtData(Context mContext, String userName,
			String password, boolean oneKey) {
		String deviceid = DeviceInfo.getDeviceId(mContext);
		if (deviceid == null) {
			return "USS-0201";
		}
		String type = getType(userName);
		String serviceServer = PsServerInfo.queryServerUrl(mContext, "uss");
		String passwordType = "";
		String urladdress;
		try {
			userName = URLEncoder.encode(userName, "UTF-8");
		} catch (Exception e) {
		}
		// The one-key login uses tgt/user/get2 with field "onekpass"; the normal login uses
		// tgt/user/get with field "password".
		if (oneKey) {
			passwordType = "onekpass=";
			urladdress = serviceServer + "authen/1.2/tgt/user/get2?" + type
					+ "=" + userName;
		} else {
			passwordType = "password=";
			urladdress = serviceServer + "authen/1.2/tgt/user/get?" + type
					+ "=" + userName;
		}
		String urlData = "";

		// Unlike the binding request, this body also carries osname=Android and osversion.
		urlData = "source=" + ToolUtil.getSource(mContext) + "&deviceidtype="
				+ DeviceInfo.readDeviceCfgId(mContext) + "&deviceid="
				+ deviceid + "&devicecategory="
				+ DeviceInfo.getDeviceCategory(mContext) + "&devicevendor="
				+ DeviceInfo.getManufacturer(mContext) + "&devicefamily="
				+ DeviceInfo.getDeviceFamily(mContext) + "&devicemodel="
				+ DeviceInfo.getModel(mContext) + "&lang="
				+ DeviceInfo.getLocale(mContext) + "&osname=Android"
				+ "&osversion=" + DeviceInfo.getOsVersion(mContext);

		String imsi = DeviceInfo.getSubscriberId2(mContext);
		if (imsi != null)
			urlData = urlData + "&imsi=" + imsi;

		if (PsLogUtil.getDebugLevel(mContext) > 0) {
			Log.i("LENOVOIDSDK", "POST: " + urlData);
		}
		// The password is encoded and appended only after the debug log above, so it stays out of
		// that log.
		try {
			password = URLEncoder.encode(password, "UTF-8");
		} catch (Exception e) {
		}
		urlData = urlData + "&" + passwordType + password;
		Log.i("yisong", "OneKeyInfo intereface and data:::" + urladdress);
		PsPushHttpReturn ret;
		// As in bindingThirdPartyAccount, a one-key login is always sent with executeHttpPost,
		// even to an https URL.
		if ((!oneKey) && urladdress.startsWith("https://")) {
			ret = mRequest.executeHttpsPost(mContext, urladdress, urlData,
					CONTENTTYPE);
			if (ret.getCode() == -1) {
				ret = mRequest.executeHttpsPost(mContext, urladdress,
						urlData, CONTENTTYPE);
			}else if (ret.getCode() == -2) {
				ret = mRequest.executeHttpPost(mContext, urladdress, urlData,
						CONTENTTYPE);
			}
		} else {
			ret = mRequest.executeHttpPost(mContext, urladdress, urlData,
					CONTENTTYPE);
		}

		if (ret.getCode() == 200) {
			String tgtData = PsXmlDataToolkit.parseTgtData(ret.getReader());
			if (tgtData == null)
				tgtData = "USS-0200";
			return tgtData;
		} else {
			String error = PsXmlDataToolkit.parseFault(mContext,
					ret.getReader());
			if (error != null) {
				if (!error.substring(0, 3).equalsIgnoreCase("USS"))
					error = "USS-0" + String.valueOf(ret.getCode());
			} else {
				error = "USS-0" + String.valueOf(ret.getCode());
			}
			return error;
		}
	}

	private static String getType(String userName) {
		String type = "msisdn";
		if ((userName != null) && userName.contains("@"))
			type = "email";
		return type;
	}

	/**
	 * Fetches user info for the TGT saved under userName. It returns null when no TGT is saved or
	 * when the reply is not 200.
	 */
	public static UserInfo getUserInfoByTgt(Context context, String userName) {
		UserInfo userInfo = null;
		String tgtData = LenovoIDSdkInnerDataCatche.getUserData(context,
				"TgtData", userName);
		Log.i("yisong", "tgt is: " + (tgtData == null ? "null" : "present"));
		if (tgtData == null) {
			Log.e("PsUserServerRequestL",
					"getUserInfoByTgt : get tgtData for account " + userName
							+ " error!");
		} else {
			Log.i("yisong", "begin get url");
			String serviceServer = PsServerInfo.queryServerUrl(context, "uss");
			Log.i("yisong", "userServer : " + serviceServer);
			// The address ends in "?", so appending urlData to it forms the full GET query used on
			// the first HTTPS attempt.
			String urladdress = serviceServer
					+ "autheninfo/1.2/getuserinfobytgt?";
			String urlData = "lpsutgt=" + tgtData + "&source="
					+ ToolUtil.getSource(context) + "&lang="
					+ DeviceInfo.getLocale(context);
			PsPushHttpReturn ret;

			if (urladdress.startsWith("https://")) {
				Log.i("yisong", "urlData.startsWith(https:");
				// The first HTTPS attempt is a GET with the TGT in the URL. On -1 it resends as an
				// HTTPS POST, and on -2 as a plain HTTP POST, both with urlData as the body. Plain
				// http URLs go straight to POST.
				ret = mRequest.executeHttpsGet(context, urladdress + urlData);

				if (ret.getCode() == -1) {
					Log.i("yisong", "-1");

					ret = mRequest.executeHttpsPost(context, urladdress,
							urlData, CONTENTTYPE);
				}else if (ret.getCode() == -2) {
					Log.i("yisong", "-2");

					ret = mRequest.executeHttpPost(context, urladdress, urlData,
							CONTENTTYPE);

				}
			} else {

				Log.i("yisong", "http");

				ret = mRequest.executeHttpPost(context, urladdress, urlData,
						CONTENTTYPE);
			}

			if (ret.getCode() == 200) {
				// This parser takes the response body, not the reader that the other parsers here
				// read from.
				userInfo = PsXmlDataToolkit.parseUserInfo(ret.getBody());
			}
			Log.i("yisong", "userinfo is :" + userInfo);
		}
		return userInfo;
	}

	/**
	 * Checks a service ticket ("lpsust") for a realm and returns the user info the server sends
	 * back, or null on any non-200 reply.
	 */
	public static UserInfo getUserInfoByToken(Context mContext, String token,
			String realm) {
		UserInfo userTicket = null;
		String serviceServer = PsServerInfo.queryServerUrl(mContext, "uss");
		String urladdress = serviceServer + "verifyst/1.2/getuserinfo";

		String urlData = "lpsust=" + token + "&realm" + "=" + realm
				+ "&lang=" + DeviceInfo.getLocale(mContext);
		PsPushHttpReturn ret;
		Log.i("LenovoID:", "urlData:::" + urladdress);
		if (urladdress.startsWith("https://")) {
			ret = mRequest.executeHttpsPost(mContext, urladdress, urlData,
					CONTENTTYPE);
			if (ret.getCode() == -1){
				ret = mRequest.executeHttpsPost(mContext, urladdress,
						urlData, CONTENTTYPE);
				Log.i("LenovoID:", "ret.getCode() == -1:::"+ret.getCode());
			}else if (ret.getCode() == -2) {
				ret = mRequest.executeHttpPost(mContext, urladdress, urlData,
						CONTENTTYPE);
			}
		} else {
			ret = mRequest.executeHttpPost(mContext, urladdress, urlData,
					CONTENTTYPE);
			Log.i("LenovoID:", "!!!!!urlData.startsWith(https://)");
		}
		Log.i("LenovoID:", "getUserInfoByToken--->userinfo_ret_code" + ret.getCode());
		Log.i("LenovoID:", "getUserInfoByToken--->userinfo_ret_body"
				+ ret.getBody().toString());
		if (ret.getCode() == 200) {
			userTicket = PsXmlDataToolkit.parseUserInfo(ret.getBody());
		}
		Log.i("LenovoID:", "getUserInfoByToken--->userinfo" + userTicket);
		return userTicket;
	}

	/**
	 * Checks a user name and password against accounts/1.2/v/getinfo. It returns 0 on HTTP 200;
	 * otherwise it returns the number after "USS-" in the fault, or the HTTP status when the fault
	 * is missing or not a USS code.
	 */
	public static int getVerifyInfo(Context mContext, String userName,
			String password) {
		String type = getType(userName);
		int result = 0;

		String serviceServer = PsServerInfo.queryServerUrl(mContext, "uss");
		try {
			userName = URLEncoder.encode(userName, "UTF-8");
		} catch (Exception e) {
		}
		String urladdress = serviceServer + "accounts/1.2/v/getinfo?" + type
				+ "=" + userName;
		try {
			password = URLEncoder.encode(password, "UTF-8");
		} catch (Exception e) {
		}
		String urlData = "password=" + password + "&lang="
				+ DeviceInfo.getLocale(mContext) + "&source="
				+ ToolUtil.getSource(mContext);

		PsPushHttpReturn ret;
		if (urladdress.startsWith("https://")) {
			ret = mRequest.executeHttpsPost(mContext, urladdress, urlData,
					CONTENTTYPE);
			if (ret.getCode() == -1)
				ret = mRequest.executeHttpsPost(mContext, urladdress,
						urlData, CONTENTTYPE);
			else if (ret.getCode() == -2) {
				ret = mRequest.executeHttpPost(mContext, urladdress, urlData,
						CONTENTTYPE);
			}

		} else {
			ret = mRequest.executeHttpPost(mContext, urladdress, urlData,
					CONTENTTYPE);
		}

		if (ret.getCode() == 200) {
		} else {
			String errstr = PsXmlDataToolkit.parseFault(mContext,
					ret.getReader());
			if (errstr == null) {
				result = ret.getCode();
			} else if (errstr.substring(0, 3).equalsIgnoreCase("USS")) {
				errstr = errstr.substring(4);
				result = Integer.valueOf(errstr).intValue();

			} else {
				result = ret.getCode();

			}

		}

		return result;
	}

	/**
	 * Asks for the verification status of the account, using its saved TGT in a GET query. It
	 * returns the parsed status, "USS-0202" when no TGT is saved, "USS-0200" when a 200 body
	 * yields nothing, or a "USS-" fault code.
	 */
	public static String getverificationstatus(Context mContext,
			String accounts) {
		PsPushHttpReturn ret;
		Log.d("PsUserServerRequestL", "getverificationstatus");
		String stData = "";
		String tgtData = LenovoIDSdkInnerDataCatche.getUserData(mContext,
				"TgtData", accounts);
		if (tgtData == null) {
			stData = "USS-0202";
		} else {
			String urladdress = PsServerInfo.queryServerUrl(mContext, "uss")
					+ "accounts/1.2/v/getverificationstatus" + "?lpsutgt="
					+ tgtData + "&source=" + ToolUtil.getSource(mContext)
					+ "&lang=" + DeviceInfo.getLocale(mContext);
			if (urladdress.startsWith("https://")) {
				ret = mRequest.executeHttpsGet(mContext, urladdress);
				if (ret.getCode() == -1) {
					ret = mRequest.executeHttpsGet(mContext, urladdress);
				}else if (ret.getCode() == -2) {
					ret = mRequest.executeHttpGet(mContext, urladdress);
				}
			} else {
				ret = mRequest.executeHttpGet(mContext, urladdress);
			}
			Log.d("PsUserServerRequestL", "getverificationstatus:  ret == " + ret);
			if (ret.getCode() == 200) {
				stData = PsXmlDataToolkit.parseVerificationData(ret.getReader());
				if (stData == null) {
					stData = "USS-0200";
				}
			} else {
				stData = PsXmlDataToolkit.parseFault(mContext, ret.getReader());
				if (stData != null) {
					if (stData.substring(0, 3).equalsIgnoreCase("USS")) {
					} else {
						stData = "USS-0" + String.valueOf(ret.getCode());
					}
				} else {
					stData = "USS-0" + String.valueOf(ret.getCode());
				}
			}
		}
		return stData;
	}

	/**
	 * Posts the given TGT to the client logout endpoint. It returns 0 on HTTP 200, otherwise the
	 * numeric code worked out from the fault, as in forgetPassword; nothing cached is changed
	 * here.
	 */
	public static int logout(Context mContext, String userName, String tgt) {
		int result = 0;
		String serviceServer = PsServerInfo.queryServerUrl(mContext, "uss");
		String urladdress = serviceServer + "authen/1.2/clientlogout";
		String urlData = "lpsutgt=" + tgt + "&source="
				+ ToolUtil.getSource(mContext) + "&lang="
				+ DeviceInfo.getLocale(mContext);
		PsPushHttpReturn ret;
		if (urladdress.startsWith("https://")) {
			ret = mRequest.executeHttpsPost(mContext, urladdress, urlData,
					CONTENTTYPE);
			if (ret.getCode() == -1)
				ret = mRequest.executeHttpsPost(mContext, urladdress,
						urlData, CONTENTTYPE);
			else if (ret.getCode() == -2) {
				ret = mRequest.executeHttpPost(mContext, urladdress, urlData,
						CONTENTTYPE);
			}
		} else {
			ret = mRequest.executeHttpPost(mContext, urladdress, urlData,
					CONTENTTYPE);
		}

		if (ret.getCode() == 200) {
		} else {
			String errstr = PsXmlDataToolkit.parseFault(mContext,
					ret.getReader());
			if (errstr == null) {
				result = ret.getCode();
			} else if (errstr.substring(0, 3).equalsIgnoreCase("USS")) {
				errstr = errstr.substring(4);
				result = Integer.valueOf(errstr).intValue();
			} else {
				result = ret.getCode();
			}
		}
		return result;
	}

	/**
	 * Registers a new account for this device with a verification token and code. It returns 0 on
	 * success, 201 when there is no device id, or the numeric fault or HTTP code. The 201 is an
	 * int, unlike the "USS-0201" strings the login methods return.
	 */
	public static int registerAccount(Context mContext, String userName,
			String password, String token, String code, String reglocation) {
		String deviceid;
		String serviceServer;
		String urladdress;
		String urlData = "";
		int result = 0;
		deviceid = DeviceInfo.getDeviceId(mContext);
		if (deviceid == null) {
			return 201;
		}
		String type = getType(userName);
		serviceServer = PsServerInfo.queryServerUrl(mContext, "uss");
		try {
			userName = URLEncoder.encode(userName, "UTF-8");
		} catch (Exception e) {
		}
		urladdress = serviceServer + "accounts/1.2/user/newdevice?" + type
				+ "=" + userName;

		// getcode=n is sent as a fixed flag. The token, code and device fields are not encoded,
		// and reglocation is added only when it is non-null.
		urlData = "&lang=" + DeviceInfo.getLocale(mContext) + "&source="
				+ ToolUtil.getSource(mContext) + "&deviceidtype="
				+ DeviceInfo.readDeviceCfgId(mContext) + "&deviceid="
				+ deviceid + "&devicecategory="
				+ DeviceInfo.getDeviceCategory(mContext) + "&devicevendor="
				+ DeviceInfo.getManufacturer(mContext) + "&devicefamily="
				+ DeviceInfo.getDeviceFamily(mContext) + "&devicemodel="
				+ DeviceInfo.getModel(mContext) + "&osversion="
				+ DeviceInfo.getOsVersion(mContext) + "&getcode=n" + "&t="
				+ token + "&c=" + code;
		if (reglocation != null)
			urlData = urlData + "&reglocation=" + reglocation;

		if (PsLogUtil.getDebugLevel(mContext) > 0) {
			Log.i("LENOVOIDSDK", "POST: " + urlData);
		}
		try {
			password = URLEncoder.encode(password, "UTF-8");
		} catch (Exception e) {
		}

		// The password is appended after the debug log, so it never appears in that log.
		urlData = urlData + "&password=" + password;

		String imsi = DeviceInfo.getSubscriberId2(mContext);
		if (imsi != null)
			urlData = urlData + "&imsi=" + imsi;
		PsPushHttpReturn ret;
		if (urladdress.startsWith("https://")) {
			ret = mRequest.executeHttpsPost(mContext, urladdress, urlData,
					CONTENTTYPE);
			if (ret.getCode() == -1)
				ret = mRequest.executeHttpsPost(mContext, urladdress,
						urlData, CONTENTTYPE);
			else if (ret.getCode() == -2) {
				ret = mRequest.executeHttpPost(mContext, urladdress, urlData,
						CONTENTTYPE);
			}
		} else {
			ret = mRequest.executeHttpPost(mContext, urladdress, urlData,
					CONTENTTYPE);
		}

		if (ret.getCode() == 200) {
		} else {
			String errstr = PsXmlDataToolkit.parseFault(mContext,
					ret.getReader());
			if (errstr == null) {
				result = ret.getCode();
			} else if (errstr.substring(0, 3).equalsIgnoreCase("USS")) {
				errstr = errstr.substring(4);
				result = Integer.valueOf(errstr).intValue();

			} else {
				result = ret.getCode();
			}

		}

		return result;
	}

	/**
	 * Changes the password of userName. The user name and both passwords are URL-encoded. It
	 * returns 0 on HTTP 200, otherwise the code from the fault or the HTTP status.
	 */
	public static int setPasswdInfo(Context mContext, String oldPassword,
			String newPassword, String userName) {
		String type = getType(userName);
		int result = 0;
		String serviceServer = PsServerInfo.queryServerUrl(mContext, "uss");
		try {
			userName = URLEncoder.encode(userName, "UTF-8");
		} catch (Exception e) {
		}
		String urladdress = serviceServer + "accounts/1.2/passwd/modify?"
				+ type + "=" + userName;
		try {
			oldPassword = URLEncoder.encode(oldPassword, "UTF-8");
		} catch (Exception e) {
		}
		try {
			newPassword = URLEncoder.encode(newPassword, "UTF-8");
		} catch (Exception e) {
		}

		String urlData = "password=" + oldPassword + "&newpassword="
				+ newPassword + "&source=" + ToolUtil.getSource(mContext)
				+ "&lang=" + DeviceInfo.getLocale(mContext);
		PsPushHttpReturn ret;
		if (urladdress.startsWith("https://")) {
			ret = mRequest.executeHttpsPost(mContext, urladdress, urlData,
					CONTENTTYPE);
			if (ret.getCode() == -1)
				ret = mRequest.executeHttpsPost(mContext, urladdress,
						urlData, CONTENTTYPE);
			else if (ret.getCode() == -2) {
				ret = mRequest.executeHttpPost(mContext, urladdress, urlData,
						CONTENTTYPE);
			}
		} else {
			ret = mRequest.executeHttpPost(mContext, urladdress, urlData,
					CONTENTTYPE);
		}

		if (ret.getCode() == 200) {
		} else {
			String errstr = PsXmlDataToolkit.parseFault(mContext,
					ret.getReader());
			if (errstr == null) {
				result = ret.getCode();
			} else if (errstr.substring(0, 3).equalsIgnoreCase("USS")) {
				errstr = errstr.substring(4);
				result = Integer.valueOf(errstr).intValue();

			} else {
				result = ret.getCode();
			}
		}

		return result;
	}

	/**
	 * Same request as setPasswdInfo except for encoding: the user name and old password are
	 * inserted as given, and only the new password is encoded. A raw "&", "=" or "+" in those two
	 * values would therefore change the form fields.
	 */
	public static int setPasswdInfo_CN(Context mContext, String oldPassword,
			String newPassword, String userName) {
		String type = getType(userName);
		int result = 0;
		String serviceServer = PsServerInfo.queryServerUrl(mContext, "uss");
		String urladdress = serviceServer + "accounts/1.2/passwd/modify?"
				+ type + "=" + userName;
		try {
			newPassword = URLEncoder.encode(newPassword, "UTF-8");
		} catch (Exception e) {
		}

		String urlData = "password=" + oldPassword + "&newpassword="
				+ newPassword + "&source=" + ToolUtil.getSource(mContext)
				+ "&lang=" + DeviceInfo.getLocale(mContext);
		PsPushHttpReturn ret;
		if (urladdress.startsWith("https://")) {
			ret = mRequest.executeHttpsPost(mContext, urladdress, urlData,
					CONTENTTYPE);
			if (ret.getCode() == -1)
				ret = mRequest.executeHttpsPost(mContext, urladdress,
						urlData, CONTENTTYPE);
			else if (ret.getCode() == -2) {
				ret = mRequest.executeHttpPost(mContext, urladdress, urlData,
						CONTENTTYPE);
			}
		} else {
			ret = mRequest.executeHttpPost(mContext, urladdress, urlData,
					CONTENTTYPE);
		}

		if (ret.getCode() == 200) {
		} else {
			String errstr = PsXmlDataToolkit.parseFault(mContext,
					ret.getReader());
			if (errstr == null) {
				result = ret.getCode();
			} else if (errstr.substring(0, 3).equalsIgnoreCase("USS")) {
				errstr = errstr.substring(4);
				result = Integer.valueOf(errstr).intValue();

			} else {
				result = ret.getCode();
			}
		}

		return result;
	}

	/**
	 * Logs in with a third-party access token and returns a LoginResultInfo whose resultData holds
	 * either the TGT or a "USS-" code. If there is no device id, it returns an object holding only
	 * "USS-0201".
	 */
	public static LoginResultInfo thirdSsoLogin(Context mContext,
			String userName, String access_token, String appKey, String appName) {
		LoginResultInfo loginResult;
		String deviceid = DeviceInfo.getDeviceId(mContext);
		if (deviceid == null) {
			loginResult = new LoginResultInfo();
			loginResult.setResultData("USS-0201");
			return loginResult;
		}

		// Same rule as getType, written inline; the user name here goes into the URL without
		// encoding.
		String type = "msisdn";
		if ((userName != null) && userName.contains("@")) {
			type = "email";
		}

		String serviceServer = PsServerInfo.queryServerUrl(mContext, "uss");

		String urladdress = serviceServer + "authenthird/1.0/tgt/getbythird?"
				+ type + "=" + userName;
		// The body starts with "&" and also sends sdkversion, taken from
		// DeviceInfo.getAppVersionName. None of these values is encoded.
		String urlData = "&thirdpartyname=" + appName + "&source="
				+ ToolUtil.getSource(mContext) + "&deviceidtype="
				+ DeviceInfo.readDeviceCfgId(mContext) + "&deviceid="
				+ deviceid + "&devicecategory="
				+ DeviceInfo.getDeviceCategory(mContext) + "&devicevendor="
				+ DeviceInfo.getManufacturer(mContext) + "&devicefamily="
				+ DeviceInfo.getDeviceFamily(mContext) + "&devicemodel="
				+ DeviceInfo.getModel(mContext) + "&lang="
				+ DeviceInfo.getLocale(mContext) + "&osversion="
				+ DeviceInfo.getOsVersion(mContext) + "&sdkversion="
				+ DeviceInfo.getAppVersionName(mContext) + "&appkey=" + appKey
				+ "&accesstoken=" + access_token;

		String imsi = DeviceInfo.getSubscriberId2(mContext);
		if (imsi != null)
			urlData = urlData + "&imsi=" + imsi;
		PsPushHttpReturn ret;
		if (urladdress.startsWith("https://")) {
			ret = mRequest.executeHttpsPost(mContext, urladdress, urlData,
					CONTENTTYPE);
			if (ret.getCode() == -1)
				ret = mRequest.executeHttpsPost(mContext, urladdress,
						urlData, CONTENTTYPE);
			else if (ret.getCode() == -2) {
				ret = mRequest.executeHttpPost(mContext, urladdress, urlData,
						CONTENTTYPE);
			}
		} else {
			ret = mRequest.executeHttpPost(mContext, urladdress, urlData,
					CONTENTTYPE);
		}

		if (ret.getCode() == 200) {
			loginResult = PsXmlDataToolkit.parseSsoThirdLoginTgtData(ret
					.getReader());
			Log.d("test", "HHHHH loginResult.getTgtData() = "
					+ loginResult.getTgtData());
			Log.d("test",
					"HHHHH loginResult.getTtl() = " + loginResult.getTtl());
			Log.d("test",
					"HHHHH loginResult.getUsername() = "
							+ loginResult.getUsername());
			// The login counts as a success only when both the TGT and its ttl were parsed. The
			// TGT is then copied into resultData, so callers can read one field for either
			// outcome.
			if ((loginResult.getTgtData() != null)
					&& (loginResult.getTtl() != null)) {
				loginResult.setResultData(loginResult.getTgtData());
			} else {
				loginResult.setResultData("USS-0200");
			}
		} else {
			// The fault parser returns its own LoginResultInfo. Its resultData is kept when it
			// starts with "USS"; otherwise, and when it is null, it is set to "USS-0" plus the
			// HTTP code, e.g. "USS-0401".
			loginResult = PsXmlDataToolkit.parseSsoThirdLoginFault(mContext,
					ret.getReader());
			if (loginResult.getResultData() != null) {
				if (loginResult.getResultData().substring(0, 3)
						.equalsIgnoreCase("USS")) {
				} else {
					loginResult.setResultData("USS-0" + ret.getCode());
				}
			} else {
				loginResult.setResultData("USS-0" + ret.getCode());
			}
		}

		return loginResult;
	}
}
