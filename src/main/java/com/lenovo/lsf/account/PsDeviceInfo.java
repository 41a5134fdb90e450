/*
 * Static pass-throughs that expose device, OS, SIM and app details from DeviceInfo under the names
 * the account code uses. None of them adds logic, so each result is exactly what the matching
 * DeviceInfo call returns.
 */
package com.lenovo.lsf.account;

import android.content.Context;

import com.lenovo.lsf.util.DeviceInfo;

public class PsDeviceInfo {
	
	/** 设备的imei */
	public static String getImeiAddr(Context context){
    	return DeviceInfo.getImei(context);
    }
	
	/**
	 * Delegates to the getMacAddress2 variant of DeviceInfo.
	 */
	public static String getMacAddr(Context context){
		return DeviceInfo.getMacAddress2(context);
	}
	
	public static String getSnAddr(Context context){
		return DeviceInfo.getSerialNumber(context);
	}

	public static String getDeviceBrand(Context context){
    	return DeviceInfo.getBrand(context);
    }

	public static String getDeviceFamily(Context context){
		return DeviceInfo.getDeviceFamily(context);
	}
	
	public static String getDeviceModel(Context context){
    	return DeviceInfo.getModel(context);
    }
	
	public static String getDeviceVendor(Context context){
    	return DeviceInfo.getManufacturer(context);
    }
	
	public static String getDeviceId(Context context){
    	return DeviceInfo.getDeviceId(context);
    }
	
	/**
	 * The id type comes from DeviceInfo.readDeviceCfgId.
	 */
	public static String getDeviceidType(Context context){
    	return DeviceInfo.readDeviceCfgId(context);
    }
	
	public static String getDeviceCategory(Context context){
    	return DeviceInfo.getDeviceCategory(context);
    }
	
	public static String getOsName(Context context){
    	return DeviceInfo.getOsName(context);
    }

	/**
	 * Returns the OS version name, not the SDK level; getOsSdkVersion below supplies that value.
	 */
	public static String getOsApiLevel(Context context){
    	return DeviceInfo.getOsVersionName(context);
    }
	
	/**
	 * The value is the device fingerprint from DeviceInfo.
	 */
	public static String getFirmwareVersion(Context context){
    	return DeviceInfo.getDeviceFingerprint(context);
    }
	
	public static String getLeosVersion(Context context){
    	return DeviceInfo.getOperatingSystemVersion(context);
    }
	
	/**
	 * The value is the build display string from DeviceInfo.
	 */
	public static String getLeosApiLevel(Context context){
    	return DeviceInfo.getBuildDisplay(context);
    }
	
	public static String getOsVersion(Context context){
		return DeviceInfo.getOsVersion(context);
	}
	
	public static String getOsSdkVersion(Context context){
		return DeviceInfo.getSdkVersion(context);
	}
	
	
	public static String getLanguage(Context context){
    	return DeviceInfo.getLocale(context);
    }
		
	public static String getSource(Context context){
		return DeviceInfo.getAppVersionInfo(context);
	}
	
	public static String getAndroidId(Context context){
		return DeviceInfo.getAndroidId(context);
	}
	
	public static String getAppstoreVersion(Context context){
		return DeviceInfo.getAppStoreVersion(context);
	}
	
	/**
	 * This method and getSimOperator use the "2" variants of the DeviceInfo calls.
	 */
	public static String getSubscriberId(Context context){
		return DeviceInfo.getSubscriberId2(context);
	}

	public static String getSimOperator(Context context) {
		return DeviceInfo.getSimOperator2(context);
	}
}
