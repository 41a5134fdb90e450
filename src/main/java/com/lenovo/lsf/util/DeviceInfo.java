/*
 * Gathers device and app identifiers. getDeviceId and readDeviceCfgId both read the first line of
 * a device.cfg file, shaped like "type=id", in a fixed package's data directory. Each keeps a
 * non-null answer in a static field so later calls skip the lookup. When the file is absent or
 * unreadable, they fall back to getDeviceIdentifier and getDeviceIdType. Those two use the same
 * IMEI, serial, then MAC order, so the type label matches the identifier chosen. The remaining
 * methods return Build fields, settings or PackageManager data, mostly with fixed fallback strings
 * on failure.
 */
package com.lenovo.lsf.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.lenovo.lsf.account.sdac.DeviceDataImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.UUID;

public class DeviceInfo {
	/**
	 * Cached results of getDeviceId and readDeviceCfgId; null means not yet resolved.
	 */
	private static String deviceId = null;
	private static String deviceCfgId = null;
	
	public static String getImei(Context context){
		// Slot 0 is passed to DeviceDataImpl.getIMEI; a null result makes the identifier methods
		// below move on to serial or MAC.
		return DeviceDataImpl.getInstance().getIMEI(context ,0);
	}
	
	public static String getSerialNumber(Context context){
		try {
			String con=null;
			// Build.SERIAL exists from API 9, hence SDK_INT > 8, and older devices get null.
			// Newlines are stripped, so "ABC\n" becomes "ABC".
			if (android.os.Build.VERSION.SDK_INT > 8 && android.os.Build.SERIAL != null) {
				con = android.os.Build.SERIAL.replaceAll("\n", "");
			}
			return con;
		} catch (Exception ex) {
			return null;
		}
	}
	public static String getMacAddress2(Context context) {	
		// Takes the address from the current Wi-Fi connection info; getDeviceIdentifier uses it as
		// its last choice.
		WifiManager wifiManager = ( WifiManager ) context.getSystemService(Context.WIFI_SERVICE);  
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();  
		String macAddress = wifiInfo.getMacAddress(); 
		return macAddress;			
	}
	/**
	 * Returns the type label, the text before '=' on the file's first line; for example,
	 * "sn=ABC123" gives "sn".
	 */
	public static String readDeviceCfgId(Context context) {
		if(null != deviceCfgId){
			return deviceCfgId;
		}
		BufferedReader bufferedReader = null;
		try {
			String packageName = "com.lenovo.lsf";
	        // If the package is not installed, NameNotFoundException lands in the catch, which
	        // labels the device from the live identifiers instead.
	        ApplicationInfo appInfo = context.getPackageManager()
	              .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
	        String filePath = appInfo.dataDir + "/files/" + "device.cfg";
			File file = new File(filePath);
			if(!file.exists()){
				deviceCfgId = getDeviceIdType(context);
				return deviceCfgId;
			}
			bufferedReader = new BufferedReader(new FileReader(file));
			String t = bufferedReader.readLine();
			// An empty file leaves deviceCfgId null, so null is returned and the next call reads
			// the file again.
			if(null != t){
				deviceCfgId = t.split("=")[0];
			}
			return deviceCfgId;
		} catch (Exception e) {
			deviceCfgId = getDeviceIdType(context);
			return deviceCfgId;
		} finally {
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (Exception e) {
				}
			}
		}
	}

	
	/**
	 * Returns the identifier, the text after '=' on the file's first line; for example,
	 * "sn=ABC123" gives "ABC123". Without the file it derives one from IMEI, serial or MAC. As a
	 * last resort it uses a UUID kept in system settings.
	 */
	public static String getDeviceId(Context context) {
		if (deviceId != null ) {
			return deviceId;
		} else {
			BufferedReader bufferedReader = null;
			try {
				String packageName = "com.lenovo.lsf";
		        ApplicationInfo appInfo = context.getPackageManager()
		              .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
		        String filePath = appInfo.dataDir + "/files/" + "device.cfg";
				File file = new File(filePath);
				if(!file.exists()){
					deviceId = getDeviceIdentifier(context);
				}else{
					bufferedReader = new BufferedReader(new FileReader(file));
					String t = bufferedReader.readLine();
					if(null != t){
						// A line with nothing after '=', such as "sn=" or "sn", leaves split with
						// one element. The index then throws ArrayIndexOutOfBoundsException, which
						// the catch turns into the getDeviceIdentifier fallback.
						deviceId = t.split("=")[1];
					}
				}
			}catch (Exception e) {
				deviceId = getDeviceIdentifier(context);
				
			} finally {
				if (bufferedReader != null) {
					try {
						bufferedReader.close();
					} catch (Exception e) {
					}
				}
			}
			
			
		// A null or empty identifier falls back to a value under a fixed Settings.System key,
		// which any app reading that key also sees.
		if (deviceId == null
				|| deviceId.equals("")) {
			deviceId = android.provider.Settings.System
					.getString(context.getContentResolver(),
							"com.lenovo.lsf.uuid");
			if (deviceId == null) {
				// A random UUID with its dashes removed is 32 hex characters. Writing it back
				// means later processes read the same value from the setting even after this
				// static cache is gone.
				deviceId = UUID.randomUUID().toString().replace("-", "");
				Settings.System.putString(context.getContentResolver(),
						"com.lenovo.lsf.uuid", deviceId);
			}
		}
		return deviceId;
		}
	}
	
	public static String getSubscriberId2(Context context){
		TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return mTelephonyMgr.getSubscriberId();
	}
	
	public static String getSimOperator2(Context context){
		TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Appending "" turns a null operator into the text "null", so this never returns null.
		return mTelephonyMgr.getSimOperator()+"";
	}
	
	
	/** "phone", or "pad" on a large screen. */
	public static String getDeviceCategory(Context context){
		// The mask keeps only the size bits. LARGE (3) and XLARGE (4) give "pad", while SMALL (1),
		// NORMAL (2) and UNDEFINED (0) give "phone".
		int size = context.getResources().getConfiguration().screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE ? "pad" : "phone";
	}
	public static String getDeviceFamily(Context context){
		return android.os.Build.DEVICE;
	}
	public static String getManufacturer(Context context){
		return android.os.Build.MANUFACTURER;
	}
	
	public static String getBrand(Context context){
		return android.os.Build.BRAND;
	}
	
	
	public static String getModel(Context context){
		return android.os.Build.MODEL;
	}
	
	
	public static String getOsName(Context context){
		return "Android";
	}
	
	
	public static String getAndroidId(Context context){
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
	
	
	public static String getOsVersion(Context context){
		return android.os.Build.VERSION.RELEASE;
	}
	
	
	public static String getSdkVersion(Context context){
		// Build.VERSION.SDK is the API level as a string, such as "19".
		return android.os.Build.VERSION.SDK;
	}
	
	
	/**
	 * Returns the same RELEASE string as getOsVersion.
	 */
	public static String getOsVersionName(Context context){
		return android.os.Build.VERSION.RELEASE;
	}

	public static String getDeviceFingerprint(Context context){
		// Joins model, build fingerprint and radio version with underscores; model X, fingerprint
		// F and radio R give "X_F_R".
		String deviceFingerPrint = android.os.Build.MODEL+"_";
		
		deviceFingerPrint += android.os.Build.FINGERPRINT+"_" + Build.RADIO;
		return deviceFingerPrint;
		
	}
	
	public static String getBuildDisplay(Context context){
		return Build.DISPLAY;
	}
	
	
	public static String getAppVersionInfo(Context context){
		String packageName = context.getPackageName();
		String versionName = "unknown";
		try {
			versionName = context.getPackageManager().getPackageInfo(
					packageName, 0).versionName;
		} catch (Exception e) {

		}
		// The result looks like "android:com.example.app-1.0". "unknown" replaces the version name
		// when the lookup throws.
		return "android:" + packageName + "-" + versionName;
	}
	
	
	public static String getLocale(Context context){
		
		// Only underscores are replaced, so "zh_CN" becomes "zh-CN".
		return context.getResources().getConfiguration().locale.toString().replace('_', '-');
	}
	
	
	public static String getUnknownValue1(Context context){
		 // Both getUnknownValue methods return the constant "unknown" whatever the context.
		 return "unknown";
	}
	
	
	public static String getUnknownValue2(Context context){
		 return "unknown";
	}
	
	
	public static String getAppStoreVersion(Context context){
		 // Version name of a fixed package, or "unknown" when it is not installed or the lookup
		 // fails.
		 String versionConstant = "unknown";
		try {
			versionConstant = context.getPackageManager().getPackageInfo(
						"com.lenovo.leos.appstore", 0).versionName;
		} catch (Exception e) {
		}
		return versionConstant;
	}
	
	
	/**
	 * Scans /etc/version.conf and keeps the last line containing "operating", since later matches
	 * overwrite earlier ones. The text after that line's first comma must contain ':' followed by
	 * at least three characters, or split or substring throws out of this method. A missing file
	 * or no match returns the fixed fallback string.
	 */
	public static String getOperatingSystemVersion(Context context){
		String operatingSystemVersion = null;
		String str;
		String[] parts;
		BufferedReader bufferedReader = null;
		try {
			bufferedReader = new BufferedReader(new FileReader(
					"/etc/version.conf"), 1024);
			while ((str = bufferedReader.readLine()) != null) {
				if (str.indexOf("operating") != -1) {
					operatingSystemVersion = str.substring(
							(str.indexOf(',')) + 1, str.length());
				}
			}
		} catch (IOException e) {

		} finally {
			try {
				if (bufferedReader != null) {
					bufferedReader.close();
				}
			} catch (IOException e) {

			}
		}
		if(operatingSystemVersion == null) {
			return "unkown";
		} else {
			// For a line "operating,os:4.0.3", the kept text is "os:4.0.3"; the part after ':' is
			// "4.0.3", cut to "4.0".
			parts = (operatingSystemVersion.split(":"));
			operatingSystemVersion = parts[1].substring(0, 3);
			return operatingSystemVersion;
		}	
	}
	
	
	
	public static String getAppVersionName(Context context){
		PackageManager pm = context.getPackageManager();
        String ver = "";
        try {
            // Looks up this app's own package and returns "" if that lookup fails.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            ver = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        	e.printStackTrace();
        }
        return ver;
	}
	
	
	/**
	 * Labels the choice getDeviceIdentifier would make. It returns "imei" when an IMEI exists,
	 * "sn" for a matching manufacturer with a usable serial, and "mac" otherwise. For example, no
	 * IMEI, a matching manufacturer and serial "UNKNOWN" give "mac", since the comparison ignores
	 * case.
	 */
	private static String getDeviceIdType(Context context) {
		String deviceType = "";
		String imei = getImei(context);
		if (imei != null) {
			deviceType = "imei";
		} else {
			String mfg = Build.MANUFACTURER.toLowerCase();
			// Same lower-cased manufacturer substring test as ApkInstaller.isLenovoDevice.
			if (mfg != null && mfg.toLowerCase().indexOf("lenovo") >= 0) {
				String serialNumber = getSerialNumber(context);
				if (serialNumber != null
						&& !serialNumber.equalsIgnoreCase("unknown")) {
					deviceType = "sn";
				} else {
					deviceType = "mac";
				}
			} else {
				deviceType = "mac";
			}
		}
		return deviceType;
	}
	 /**
	  * Returns the IMEI first. Next, for a matching manufacturer, it returns a serial not equal to
	  * "unknown" in any case. Otherwise it returns the Wi-Fi MAC unchecked, and getDeviceId deals
	  * with a null or empty result.
	  */
	 private static String getDeviceIdentifier(Context context) {
		 String id = getImei(context);
		 if (id == null) {
			 String mfg = Build.MANUFACTURER.toLowerCase();
			 if (mfg != null && mfg.toLowerCase().indexOf("lenovo") >= 0) {
				 id = getSerialNumber(context);
				 if (id != null && !id.equalsIgnoreCase("unknown")) {
					 return id;
				 } else {
					 id = getMacAddress2(context);
				 }
			 } else {
				 id = getMacAddress2(context);
			 }
		 }
		 return id;
	 }
}
