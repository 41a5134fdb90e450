/*
 * Decides whether the background magic download may run, and stores its settings in the default
 * shared preferences. isMagicDownloadAvailable combines three checks. It needs a Wi-Fi connection
 * that does not match the hotspot address test, more than 100 MiB free both internally and at the
 * chosen download location, and battery above 30 percent or charging. Battery state comes from the
 * sticky ACTION_BATTERY_CHANGED broadcast, read without registering a receiver. The enabled flag
 * and a cached device id are kept under fixed preference keys.
 */
package com.lenovo.gamecenter.platform.download;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.text.format.Formatter;
import android.util.Log;

import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.gamecenter.platform.utils.SimCard;

import java.util.List;

public final class MagicDownloadHelper {

	public static final String INTENT_MAGICDOWNLOAD_GET_NEW_GAMES_START = "com.lenovo.magicdownload.get_new_games_start";
	public static final String INTENT_MAGICDOWNLOAD_GET_NEW_GAMES_COMPLETED = "com.lenovo.magicdownload.get_new_games_completed";
	public static final String MAGICDOWNLOAD_TASK_COUNT = "count";

	public static final String KEY_MAGIC_DOWNLOAD_ENABLE = "magic_download_enable";

	

	public static final int MAX_ITEM_NUMBER = 3;
	private static final String TAG = "MagicDownloadHelper";
	private static final long SPACE_LIMIT = 100 * 1024 * 1024;

	private static final int BETTERY_LEVEL_LIMIT = 30;
	public static final long MILLISECONDS_OF_WEEK = 10 * 24 * 60 * 60 * 1000;

	private MagicDownloadHelper() {
	}

	/**
	 * The first call gets the MAC-based id from SimCard and stores it. Later calls return the
	 * stored value without asking SimCard again.
	 */
	public static String getUID(Context mContext) {

		SharedPreferences sharedPreferences = AppUtil
				.getDefaultSharedPreferences(mContext);
		String uid = sharedPreferences.getString("MAGIC_DOWNLOAD_UID", null);
		if (uid == null) {
			uid = SimCard.getInstance(mContext).getMacAdress(mContext);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("MAGIC_DOWNLOAD_UID", uid);
			editor.commit();
		}
		Log.i(TAG, "uid=" + uid);
		return uid;
	}

	private static boolean isCharging(Context mContext) {
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// Passing a null receiver returns the current sticky battery intent without registering
		// anything.
		Intent intent = mContext.registerReceiver(null, filter);
		int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
		// Full counts as charging, so a device at 100 percent on the charger passes.
		boolean isCharging = (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL);
		Log.i(TAG, "isCharging = " + isCharging);
		return isCharging;
	}



	public static boolean isGamePlayed(Context mContext, String newApkpackageName) {
		Log.i(TAG, "==>isGamePlayed()");
		try {
			ComponentName cmName = null;
			PackageManager mPM = mContext.getPackageManager();
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.setPackage(newApkpackageName);
			List<ResolveInfo> ri = mPM.queryIntentActivities(intent, 0);
			if (ri != null && ri.size() > 0 && ri.get(0) != null
					&& ri.get(0).activityInfo != null
					&& ri.get(0).activityInfo.name != null) {
				cmName = new ComponentName(newApkpackageName, ri.get(0).activityInfo.name);
			}
			if (cmName == null) {
				Log.i(TAG, "cmName == null");
				return false;
			}
			
			return false;

        } catch (Exception e) {
            return false;
        }
    }





	/**
	 * The checks short-circuit left to right, so space and battery are not queried when Wi-Fi
	 * fails, and battery is not queried when space fails.
	 */
	public static boolean isMagicDownloadAvailable(Context context) {

		return (isWifiOK(context) && isSpaceEnough(context) && isPowerOK(context));
	}

	/**
	 * Returns false when the key has never been written.
	 */
	public static boolean isMagicDownloadEnabled(Context context) {
		SharedPreferences settings = AppUtil
				.getDefaultSharedPreferences(context);

		boolean isEnabled = settings
				.getBoolean(MagicDownloadHelper.KEY_MAGIC_DOWNLOAD_ENABLE, false);

		return isEnabled;
	}

	private static boolean isPowerEnough(Context mContext) {
		IntentFilter intentFilter = new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED);
		Intent intent = mContext.registerReceiver(null, intentFilter);
		// A missing level gives -1, which fails the check. The raw level is compared directly with
		// 30, so 30 fails and 31 passes.
		int currentLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
		Log.i(TAG, "Power = " + currentLevel);
		return currentLevel > BETTERY_LEVEL_LIMIT;
	}

	public static boolean isPowerOK(Context mContext) {
		// Either condition is enough. For example, 20 percent while charging passes, 80 percent
		// unplugged passes, and 20 percent unplugged fails.
		boolean isPowerOK = isPowerEnough(mContext) || isCharging(mContext);
		Log.i(TAG, "isPowerOK=" + isPowerOK);
		return isPowerOK;
	}

	public static boolean isSpaceEnough(Context context) {
		long internal = AppUtil.getAvailableInternalMemorySize();
		long external = AppUtil.getAvailableExternalMemorySize();
		SharedPreferences sp = AppUtil
				.getDefaultSharedPreferences(context);
		// Location 0 compares internal space twice. Location 2 replaces the external figure with
		// total minus used extra memory. Any other value keeps the available external size. When
		// the key is absent, 2 is the default.
		int loc = sp.getInt("key_download_location", 2);
		switch (loc) {
		case 0:
			external = internal;
			break;
		case 2:
			long combine = AppUtil.getTotalExtraMemorySize(context)
					- AppUtil.getUsedExtraMemorySize(context);
			external = combine;
			break;
		default:
			break;
		}
		Log.i(TAG, "==>isSpaceEnough()");
		Log.i(TAG, "internal=" + internal);
		Log.i(TAG, "external=" + external);
		// Both figures must exceed 100 MiB. For example, 150 MiB internal with 80 MiB external
		// returns false.
		return internal > SPACE_LIMIT && external > SPACE_LIMIT;
	}

	private static boolean isWifiAvailable(Context context) {
		boolean isWifi = NetworkUtil.isWifi(context);
		Log.i(TAG, "isWifiAvailable=" + isWifi);
		return isWifi;
	}

	/**
	 * Checks the Wi-Fi IP, then the DHCP-assigned IP, then the DHCP gateway, and returns true at
	 * the first one that starts with either listed prefix. It returns false when Wi-Fi is off or
	 * the connection or DHCP info is missing.
	 */
	private static boolean isWifiHotspot(Context mContext) {
		WifiManager wifiManager = (WifiManager) mContext
				.getSystemService(Context.WIFI_SERVICE);
		if (!wifiManager.isWifiEnabled()) {
			return false;
		}
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		if (wifiInfo == null) {
			return false;
		}
		String ip = Formatter.formatIpAddress(wifiInfo.getIpAddress());
		Log.i(TAG, "ip=" + ip);
		if ((ip != null)
				&& (ip.startsWith("192.168.43.") || ip.startsWith("172.20.10."))) {
			return true;
		}

		DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
		if (dhcpInfo == null) {
			return false;
		}

		ip = Formatter.formatIpAddress(dhcpInfo.ipAddress);
		Log.i(TAG, "dhcp_ip=" + ip);
		if ((ip != null)
				&& (ip.startsWith("192.168.43.") || ip.startsWith("172.20.10."))) {
			return true;
		}

		ip = Formatter.formatIpAddress(dhcpInfo.gateway);
		Log.i(TAG, "dhcp_gateway=" + ip);
		if ((ip != null)
				&& (ip.startsWith("192.168.43.") || ip.startsWith("172.20.10."))) {

			return true;

		}
		return false;
	}

	public static boolean isWifiOK(Context mContext) {
		// Because && short-circuits, the hotspot test runs only when Wi-Fi is reported as the
		// current network.
		boolean isWifiOK = isWifiAvailable(mContext) && (!isWifiHotspot(mContext));
		Log.i(TAG, "isWifiOK=" + isWifiOK);
		return isWifiOK;
	}

	public static void setMagicDownEnabled(Context appContext, boolean enabled) {
		SharedPreferences.Editor editor = AppUtil.getDefaultSharedPreferences(appContext).edit();
		editor.putBoolean(
				MagicDownloadHelper.KEY_MAGIC_DOWNLOAD_ENABLE, enabled);
		// commit writes synchronously, so the new value is on disk before this method returns.
		editor.commit();
	}


}
