/*
 * Parses an APK archive on disk, without installing it, to return the package name it declares.
 */
package com.lenovo.lsf.upgrade.apk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 读取APK文件的包名
 */
public class ApkPackageReader{
        
        public static String getPackageNameFromApk(Context context,String filepath)
        {           
                PackageManager mPackageManager = context.getPackageManager();
                // getPackageArchiveInfo returns null for a missing or unparsable file, which this
                // method returns as null. GET_ACTIVITIES widens what is parsed but does not change
                // the name returned.
                android.content.pm.PackageInfo mPackageInfo = mPackageManager.getPackageArchiveInfo(filepath, PackageManager.GET_ACTIVITIES);  
                if(mPackageInfo!=null)    
                    return mPackageInfo.applicationInfo.packageName;  
                else return null;
        }
        
        
}
