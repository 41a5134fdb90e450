/*
 * Reads one string from the calling app's own manifest meta-data and never returns null.
 */
package com.lenovo.lsf.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class MetaDataReader {

	 /**
	  * Returns "" when there is no meta-data bundle, the key is absent, or its value is not a
	  * String. A numeric android:value is stored as a number, so getString yields null and this
	  * returns "". Any other exception also gives "".
	  */
	 public static String getMetaData(String DataName,Context context) { 
	       try { 
	            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA); 
	            Bundle bundle = appInfo.metaData; 
	            String data = (bundle == null||bundle.getString(DataName) == null) ? 
	            		"" : bundle.getString(DataName);
	            return data;
	     } catch (PackageManager.NameNotFoundException e) { 
	            Log.i("marlow", "meta-data : DataName is not Found !"); 
	            e.printStackTrace(); 
	            return "";
	       }catch (Exception e) { 
	    	   return "";
	         } 
	}
}
