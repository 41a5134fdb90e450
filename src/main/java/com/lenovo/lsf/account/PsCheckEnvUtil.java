/*
 * Checks the installed package named by APK_NAME_ICS, and the app's own package name, to decide
 * which login and service paths the account code uses. Package lookups use getPackageInfo, and a
 * missing package or any exception gives false. Version decisions use prefix tests on versionName
 * or compareVersion.
 */
package com.lenovo.lsf.account;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lenovo.lsf.util.Utility;

public class PsCheckEnvUtil {
	
	private static final String APK_NAME_ICS = "com.lenovo.lsf";
	
	/**
	 * False in no-UI mode, and also false when the package is absent or its version starts with
	 * V3.5., V4.0.0. or V4.0.5.; otherwise true.
	 */
	static boolean canSsoLogin(Context context){
		
		boolean result = false;
		if(LenovoIDSdkInnerManager.isNoUi){
			return false;
		}
		
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(APK_NAME_ICS,
					PackageManager.GET_SIGNATURES);
			if (null != pi) {
				if (pi.versionName.startsWith("V3.5.")) {
					return false;
				}
				if(pi.versionName.startsWith("V4.0.0.")){
					return false;
				}
				if(pi.versionName.startsWith("V4.0.5.")){
					return false;
				}
				result = true;
			}
		} catch (Exception e) {

		}
		
		return result;
	}

    /**
     * True only when this app's own package name equals the fixed name below.
     */
    static boolean isLeCloudHelper(Context context) {
        try {
            String name = context.getPackageName();
            if ("com.lenovo.leos.cloud.sync".equals(name)) {
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }
    
    /**
     * Chooses between the newer and older status services in MyAccountActivity by comparing the
     * installed versionName against "V4.1.9".
     */
    public static boolean isNewApkInstalled(Context context) {

        boolean result = false;
        try {
            PackageInfo pi = context.getPackageManager()
            		.getPackageInfo(APK_NAME_ICS, PackageManager.GET_SIGNATURES);
            if (null != pi) {
            	if(compareVersion(pi.versionName,"V4.1.9")){
            		result = true;
            	}
            }
        } catch (Exception e) {

        }

        return result;
    }
    
    /**
     * Drops the first character of each string, then splits on dots; for example, "V4.1.9" becomes
     * ["4","1","9"]. Either side having fewer than three parts gives false, so "V4.2" always
     * fails. The target version is passed to Utility.compareVersions first and the installed one
     * second.
     */
    public static boolean compareVersion(String vers,String from){
		if (vers == null || from==null) {
			return false;
		}
		String versDeal = vers.substring(1);
		String fromDeal = from.substring(1);
		System.out.println("=======================================innner:" + versDeal);
		System.out.println("=======================================innner:" + fromDeal);
		String[] innerVers = versDeal.split("[.]");
		System.out.println("=======================================inners[0]:" + innerVers[0]);
		String[] desVers = fromDeal.split("[.]");
		System.out.println("=======================================dess[0]:" + desVers[0]);
		if (innerVers.length < 3 || desVers.length < 3) {
			return false;
		}
        return Utility.compareVersions(desVers, innerVers);
    }
	
	/**
	 * In no-UI mode this returns false. Older prefixed versions count as installed only when
	 * UserAuthen.getUserName returns a name, while any other version counts as installed.
	 */
	public static boolean isICSApkInstalled(Context context) {
		boolean result = false;
		if(LenovoIDSdkInnerManager.isNoUi){
			return false;
		}
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(APK_NAME_ICS,
					PackageManager.GET_SIGNATURES);
			if (null != pi) {
				if (pi.versionName.startsWith("V3.5.")
					|| pi.versionName.startsWith("V4.0.0.")
						|| pi.versionName.startsWith("V4.0.5.")) {
					String username = UserAuthen.getUserName(context);
					if (username != null)
						result = true;
				} else {
					result = true;
				}
			}
		} catch (Exception e) {

		}

		return result;
	}
}
