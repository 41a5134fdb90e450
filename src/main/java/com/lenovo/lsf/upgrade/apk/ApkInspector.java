/*
 * Reads an APK's package name through ApkPackageReader and logs it with the path. The inspection
 * result is fixed and does not depend on what was read.
 */
package com.lenovo.lsf.upgrade.apk;

import android.content.Context;
import android.util.Log;

/**
 * 检查Apk文件的包名
 *
 */
public class ApkInspector {

	private static ApkInspector instance;
	
	private ApkInspector(){
		
	}
	
	public static ApkInspector getInstance(){
		if(instance == null){
			return new ApkInspector();
		}
		return instance;
	}
	
	/**
	 * 记录apk文件的路径和包名
	 * @return 始终为false
	 */
	public boolean inspectApk(final Context context, final String apkFilePath, final String name){
		Log.i("LenovoID_upgrade", "###filePath:" + apkFilePath);
		String pkgName = ApkPackageReader.getPackageNameFromApk(context, apkFilePath);
		Log.i("LenovoID_upgrade", "###getPackageName:" + pkgName);
		// Upgrader.upgradeInBackground passes this value straight to its BackFinishListener.
		return false;
	}

}
