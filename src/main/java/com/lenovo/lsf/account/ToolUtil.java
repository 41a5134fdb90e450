package com.lenovo.lsf.account;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.util.Log;

import com.lenovo.lsf.util.DeviceInfo;

import java.io.Reader;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Helpers of the sign-in screens: the source name sent with each request, the user name check and
 * the one-key sign-in by SMS (the server names the text and the numbers to send it to, the device
 * sends it, then the server is asked with the query key until it answers
 * "account:password:status:passwordSet").
 */
class ToolUtil {
	private static final String TAG = "ToolUtil";
	/** The one-key data last fetched from the server. */
	static OneKeyInfo oneKeyInfo;

	static class OneKeyInfo {
		private String sendBody = "";
		private List<String> numberSendList = new ArrayList<String>();
		private String password;
		private String queryMessage;
		private String errorMessage;

		String getSendBody() {
			return sendBody;
		}

		List<String> getNumberSendList() {
			return numberSendList;
		}

		String getPassword() {
			return password;
		}

		String getQueryMessage() {
			return queryMessage;
		}

		String getErrorMessage() {
			return errorMessage;
		}
	}

	public static String getSource(Context context) {
		return DeviceInfo.getAppVersionInfo(context);
	}

	/** A user name is an e-mail address or a mobile number of 11 digits. */
	public static boolean checkUserName(String userName) {
		if (userName == null) {
			return false;
		}
		return userName.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+") || userName.matches("1\\d{10}");
	}

	/** Settings key counting the one-key sign-ins of today. */
	public static String getOneKeyLoginTimesKeyInOneDay() {
		return "lenovoid_onekey_login_times_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
	}

	/**
	 * Asks the server for the text to send; answer &lt;OneKey&gt;&lt;Body&gt;…&lt;/Body&gt;&lt;Number&gt;…&lt;/Number&gt;
	 * &lt;Password&gt;…&lt;/Password&gt;&lt;Query&gt;…&lt;/Query&gt;&lt;/OneKey&gt;. On failure the body is empty and
	 * errorMessage holds the error code.
	 */
	public static OneKeyInfo getOneKeyRegisterDataNew(Context context) {
		OneKeyInfo info = new OneKeyInfo();
		String url = PsServerInfo.queryServerUrl(context, "uss") + "accounts/1.2/onekey/getinfo";
		String data = "source=" + getSource(context) + "&deviceid=" + DeviceInfo.getDeviceId(context)
				+ "&lang=" + DeviceInfo.getLocale(context);
		PsPushHttpReturn ret = new PsPushHttpRequest(true).executeHttpPost(context, url, data,
				"application/x-www-form-urlencoded");
		if (ret.getCode() == 200) {
			String body = PsXmlDataToolkit.parseOneKey(reader(ret), "Body");
			String number = PsXmlDataToolkit.parseOneKey(reader(ret), "Number");
			if (body != null && number != null) {
				info.sendBody = body;
				info.numberSendList.add(number);
				info.password = PsXmlDataToolkit.parseOneKey(reader(ret), "Password");
				info.queryMessage = PsXmlDataToolkit.parseOneKey(reader(ret), "Query");
			} else {
				info.errorMessage = "USS-0200";
			}
		} else {
			String fault = PsXmlDataToolkit.parseFault(context, ret.getReader());
			info.errorMessage = fault != null ? fault : "USS-0" + ret.getCode();
		}
		oneKeyInfo = info;
		return info;
	}

	private static Reader reader(PsPushHttpReturn ret) {
		return new StringReader(ret.getBody());
	}

	/**
	 * "account:password:status:passwordSet" once the server got the text, "USS-0-1" while it can't
	 * be asked, else the server's error code.
	 */
	public static String getOneKeyRegisterResultNew(Context context, String queryMessage) {
		String url = PsServerInfo.queryServerUrl(context, "uss") + "accounts/1.2/onekey/query?query="
				+ queryMessage + "&source=" + getSource(context);
		PsPushHttpReturn ret = new PsPushHttpRequest(true).executeHttpGet(context, url);
		if (ret.getCode() == 200) {
			String account = PsXmlDataToolkit.parseOneKey(reader(ret), "Account");
			String status = PsXmlDataToolkit.parseOneKey(reader(ret), "Status");
			if (status == null) {
				return "USS-0200";
			}
			return account + ":" + PsXmlDataToolkit.parseOneKey(reader(ret), "Password") + ":" + status + ":"
					+ PsXmlDataToolkit.parseOneKey(reader(ret), "PasswordSet");
		}
		String fault = PsXmlDataToolkit.parseFault(context, ret.getReader());
		return fault != null ? fault : "USS-0" + ret.getCode();
	}

	/** Sends the text to each number; the "SMS_SEND_ACTIOIN" broadcast tells that it went out. */
	public static void sendMessage(Context context, String body, List<String> numbers) {
		SmsManager sms = context.getSystemService(SmsManager.class);
		for (String number : numbers) {
			PendingIntent sent = PendingIntent.getBroadcast(context, 0, new Intent("SMS_SEND_ACTIOIN"),
					PendingIntent.FLAG_IMMUTABLE);
			try {
				sms.sendTextMessage(number, null, body, sent, null);
			} catch (Exception e) {
				Log.w(TAG, "sendMessage: " + e);
			}
		}
	}
}
