/*
 * Collects device, network and locale facts into a process-wide singleton: initialize builds it
 * once, and getInstance returns it, or null before a successful initialize. The constructor reads
 * display size, build fields, MAC address, operator, locale, Android ID, IMEI and IMSI, density,
 * screen size, the last network location and a user agent. Instance methods then query network
 * type, orientation, cell tower and Wi-Fi on demand through the stored context. Most sensitive
 * reads sit behind permission checks or try/catch and fall back to empty strings.
 */
package com.pelvera.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import java.io.File;
import java.util.Locale;

public final class DeviceInfo {
	
	private static DeviceInfo instance;
	public Context context;

	/**
	 * Codes returned by getNetworkType.
	 */
	public static int NET_WIFI = 1;
	public static int NET_2G = 2;
	public static int NET_3G = 3;
	public static int NET_PROXY = 4;
	public static int NET_UNKNOWN = 5;

	public String uuid;
	public String[] resolution;
	private String platform;
	public String osVersion;
	public String manufacturer;
	public String model;
	public String imei;
	public String operator;
	public String macAddress;
	public String country;
	public String language;
	public String imsi;
	public String androidId;
	public int densityDpi;
	public boolean isLargeScreen;
	/** Last known latitude and longitude, "" when no location is known or allowed. */
	public String lat = "";
	public String lon = "";

	private DeviceInfo(Context ctx, String presetUserAgent) {
		context = ctx;
		this.uuid = new com.pelvera.v4.device.DeviceIdentity().getUniqId(this.context);
		Configuration configuration = this.context.getResources()
				.getConfiguration();
		DisplayMetrics displayMetrics = this.context.getResources()
				.getDisplayMetrics();
		String height = String.valueOf(displayMetrics.heightPixels);
		String width = String.valueOf(displayMetrics.widthPixels);
		// In landscape, height is the short side, so the pair is
		// always short side then long side. A 1080x1920 screen gives {"1080","1920"} in either
		// orientation.
		if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			this.resolution = new String[] { height, width };
		} else {
			this.resolution = new String[] { width, height };
		}
		// The format string has no placeholders, so platform is always "Android".
		this.platform = String.format("Android", new Object[0]);
		this.osVersion = Build.VERSION.RELEASE;
		this.manufacturer = Build.MANUFACTURER;
		this.model = Build.MODEL;
		// Without the permission, macAddress ends up as "".
		if (this.context.checkCallingOrSelfPermission("android.permission.ACCESS_WIFI_STATE") == PackageManager.PERMISSION_GRANTED) {
			WifiManager wifiMgr = (WifiManager) this.context.getSystemService("wifi");
			WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
			if (wifiInfo != null) {
				// A readable MAC is stripped of colons and saved under "mac" in LocalPrefs, so a
				// later run that gets null can reuse it.
				this.macAddress = wifiInfo.getMacAddress();

				if (!(this.macAddress == null)) {
					LocalPrefs localPrefs = new LocalPrefs(
							this.context);
					this.macAddress = this.macAddress.replaceAll(":", "");
					SharedPreferences.Editor editor = localPrefs.prefs.edit();
					editor.putString("mac", this.macAddress);
					editor.commit();

				} else {
					// fall back to the last stored address
					LocalPrefs localPrefs = new LocalPrefs(
							this.context);
					this.macAddress = localPrefs.prefs.getString("mac", "");

				}

			}

		}
		// Turning null into "" keeps the replaceAll below from throwing when the permission was
		// missing or nothing was cached.
		if (TextUtils.isEmpty(this.macAddress)) {
			this.macAddress = "";
		}
		this.macAddress = this.macAddress.replaceAll(":", "");

		if (this.context          .checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
			TelephonyManager telephonyManager = (TelephonyManager) this.context
					.getSystemService("phone");
			if (telephonyManager != null) {
				this.operator = telephonyManager.getNetworkOperator();

			}

		}
		if (TextUtils.isEmpty(this.operator)) {
			this.operator = "";
		}
		this.country = Locale.getDefault().getCountry().toUpperCase();
		this.language = Locale.getDefault().getLanguage();
		this.androidId = getAndroidId(ctx);
		// getImei also sets the imsi field as a side effect; imsi stays null without
		// READ_PHONE_STATE.
		this.imei = getImei(ctx);
		densityDpi = ctx.getResources().getDisplayMetrics().densityDpi;
		isLargeScreen = AppUtils.isLargeScreen(ctx);
		try {
			LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
			// Only the network provider's last fix is read; an exception such as a missing
			// permission is caught and leaves lat and lon as "".
			Location location = lm == null ? null : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (location != null) {
				lat = String.valueOf(location.getLatitude());
				lon = String.valueOf(location.getLongitude());
			}
		} catch (Exception e) {
			// no permission for the location: lat and lon stay empty
		}
		// userAgent is static, so it comes from the constructor of the first successful
		// initialize: the preset when non-empty, otherwise a new WebView's default string.
		if (TextUtils.isEmpty(presetUserAgent)) {
			WebView webView = new WebView(ctx);
			userAgent = webView.getSettings().getUserAgentString();
		} else {
			userAgent = presetUserAgent;
		}

	}
	/**
	 * Stays null until a DeviceInfo has been constructed.
	 */
	private static String userAgent;

	public static String getUserAgent() {
		return userAgent;
	}

	public static final synchronized DeviceInfo getInstance() {
		return instance;
	}

	private static String getAndroidId(Context context) {
		String androidId = null;
		// Returns "" when the lookup throws or yields null, so callers never see null.
		try {
			androidId = Settings.System.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			PBLog.i("Environment", "Settings.Secure.ANDROID_ID: "
					+ androidId);
		} catch (Exception e) {
			androidId = null;
		}
		if (androidId == null) {
			androidId = "";
		}
		return androidId;
	}

	public static final synchronized void initialize(Context context,
			String userAgent) {
		// A constructor exception is printed and swallowed; instance stays null, so the next
		// initialize call tries again.
		try {
			if (instance == null) {
				instance = new DeviceInfo(context, userAgent);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns "" without READ_PHONE_STATE, when the telephony service is missing, when getDeviceId
	 * gives null, or on any exception.
	 */
	private String getImei(Context context) {
		String deviceID = "";
		try {
			if (context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
				TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
				if (telephonyManager == null) {
					PBLog.i("Environment",
							"get TELEPHONY_SERVICE failed.");
					return "";
				}
				imsi = telephonyManager.getSubscriberId();
				String deviceIDTmp = telephonyManager.getDeviceId();
				if (deviceIDTmp != null) {
					deviceID = deviceIDTmp;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return deviceID;
	}

	public final int getNetworkType() {
		ConnectivityManager connectivityMgr = (ConnectivityManager) this.context
				.getSystemService("connectivity");
		NetworkInfo networkInfo = connectivityMgr.getActiveNetworkInfo();
		int networkType = NET_UNKNOWN;
		// No active network gives NET_UNKNOWN; Wi-Fi gives NET_WIFI; mobile is sorted by subtype,
		// with LTE counted as NET_3G and EVDO_B or unlisted subtypes as NET_UNKNOWN. Only other
		// network types reach the proxy check, which needs both a host and a non-zero port.
		if (networkInfo == null) {
			networkType = NET_UNKNOWN;
		} else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			networkType = NET_WIFI;
		} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
			switch (networkInfo.getSubtype()) {
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_1xRTT:
			case TelephonyManager.NETWORK_TYPE_IDEN:
				networkType = NET_2G;
				break;
			case TelephonyManager.NETWORK_TYPE_UMTS:
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
			case TelephonyManager.NETWORK_TYPE_HSPA:
			case TelephonyManager.NETWORK_TYPE_LTE:
			case TelephonyManager.NETWORK_TYPE_EHRPD:
			case TelephonyManager.NETWORK_TYPE_HSPAP:
				networkType = NET_3G;
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
			default:
				networkType = NET_UNKNOWN;
			}

		} else if (!(TextUtils.isEmpty(Proxy.getDefaultHost()))
				&& (Proxy.getDefaultPort() != 0)) {
			networkType = NET_PROXY;
		}
		return networkType;
	}
	
	/**
	 * Returns 2 for landscape, 1 for portrait and 0 for any other orientation.
	 */
	public final int getOrientation() {
		Configuration configuration = this.context.getResources()
				.getConfiguration();
		if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
			return 2;
		if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
			return 1;

		return 0;
	}
	
	public final String[] getCellInfo() {
		CellInfo cellInfo = new CellInfo(this);
		try {
			// Without coarse location, or if the check throws, the default reading is returned.
			if (this.context.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
				return cellInfo.toArray();
			}
		} catch (Exception e) {
			return cellInfo.toArray();
		}
		TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService("phone");
		if (telephonyManager == null) {
			return cellInfo.toArray();
		}

		CellLocation cellLocation = telephonyManager.getCellLocation();

		if ((cellLocation instanceof GsmCellLocation)) {
			GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
			String operator = telephonyManager.getNetworkOperator();
			if ((operator == null) || (operator.length() == 0)
					|| ("null".equals(operator))) {
				return cellInfo.toArray();
			}
			String mcc;
			String mnc;
			// mcc is the first three characters and mnc the next two, so "310260" gives "310" and
			// "26"; an operator shorter than five characters leaves both "" while lac and cellId
			// are still filled.
			if ((TextUtils.isEmpty(operator)) || (operator.length() < 5)) {
				mcc = "";
				mnc = "";
			} else {
				mcc = operator.substring(0, 3);
				mnc = operator.substring(3, 5);
			}
			int lac = gsmCellLocation.getLac();
			int cellId = gsmCellLocation.getCid();
			cellInfo.cellId = cellId;
			cellInfo.mcc = mcc;
			cellInfo.mnc = mnc;
			cellInfo.lac = lac;
			PBLog.i("TAG", "info.cellId : " + cellInfo.cellId
					+ ", info.mobileCountryCode : " + cellInfo.mcc
					+ ", info.mobileNetworkCode : " + mnc
					+ ", info.locationAreaCode : " + cellInfo.lac);
			cellInfo.radio = "gsm";
		} else if ((cellLocation instanceof CdmaCellLocation)) {
			CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) cellLocation;

			if ((telephonyManager.getNetworkOperator() == null)
					|| (telephonyManager.getNetworkOperator().length() == 0)) {
				return cellInfo.toArray();
			}
			// For CDMA, base station ID becomes cellId, system ID becomes mnc and network ID
			// becomes lac; mcc is filled only when the operator string is longer than three
			// characters.
			cellInfo.cellId = cdmaCellLocation.getBaseStationId();
			if (telephonyManager.getNetworkOperator().length() > 3) {
				cellInfo.mcc = telephonyManager.getNetworkOperator()
						.substring(0, 3);
			} else {
				cellInfo.mcc = "";
			}
			cellInfo.mnc = String.valueOf(cdmaCellLocation.getSystemId());
			int lac = cdmaCellLocation.getNetworkId();
			cellInfo.lac = lac;
			cellInfo.radio = "cdma";
		}
		// Any other cell location, including null, returns the defaults with radio "".
		return cellInfo.toArray();

	}

	/**
	 * Returns "1" or "0" as a string, based only on whether that one file exists.
	 */
	public static String isRooted() {
		String path = "/system/bin/su";
		File file = new File(path);
		if (!file.exists()) {
			return "0";
		} else
			return "1";
	}
	
	public final String[] getWifiInfo() {
		WifiManager wifiMgr = (WifiManager) this.context.getSystemService("wifi");

		WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
		String[] strs;
		// Gives {BSSID, SSID} when connection info is present, else null.
		if (wifiInfo != null) {
			strs = new String[] { wifiInfo.getBSSID(), wifiInfo.getSSID() };
		} else {
			return null;
		}
		return strs;

	}
}
