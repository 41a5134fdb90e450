/*
 * Launches the platform installer for an APK file and answers upgrade questions from the host
 * app's own manifest meta-data, read through MetaDataReader. It also offers a case-insensitive
 * check of the device manufacturer.
 */
package com.lenovo.lsf.upgrade;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.lenovo.lsf.util.MetaDataReader;

import java.io.File;

public class ApkInstaller {
	
	/**
	 * 安装APK文件
	 *@param file 要安装的APK文件
	 */
	public static void installApk(final File file, final Context context) {
		// The file URI with the package-archive MIME type hands the file to whatever handles
		// installs. FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity. If
		// nothing handles the intent, startActivity throws ActivityNotFoundException, which
		// Upgrader.installAndFinish catches.
		Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
	}
	
	public static boolean isLenovoDevice() {
		// The test is a substring match on the lower-cased name, so any manufacturer string that
		// contains the vendor word passes, whatever its case.
		String mfg = Build.MANUFACTURER.toLowerCase();
		Log.i("LenovoID_upgrade", "MANUFACTURER:" + mfg);
		if (mfg != null
				&& mfg.toLowerCase().indexOf("lenovo") >= 0) {
			Log.i("LenovoID_upgrade", "is lenovo device");
			return true;
		}else{
			Log.i("LenovoID_upgrade", "not lenovo device");
			return false;
		}
	}
	
	public static boolean isUpgradeEnabled(String ChannelId,Context context){
		String upgradsiw = MetaDataReader.getMetaData("upgrade_switch",context);
		// getMetaData returns "" rather than null, so equals cannot throw here. Only the exact
		// value "upgrade_shutDown" disables upgrades, and a missing key leaves them enabled.
		if(upgradsiw.equals("upgrade_shutDown")){
			return false;
		}
		return true;
	}
	
	public static String getUpgradeVersion(String ChannelId,Context context){
		// Yields "" when the key is absent or its value is not a string.
		return MetaDataReader.getMetaData("upgrade_version",context);
	}
	
}
