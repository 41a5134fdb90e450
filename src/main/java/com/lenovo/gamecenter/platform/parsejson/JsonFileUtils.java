package com.lenovo.gamecenter.platform.parsejson;

import android.content.Context;
import android.content.SharedPreferences;

import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.GZipUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import org.apache.http.util.EncodingUtils;

/**
 * Keeps gzip-compressed JSON text in a hidden folder under the app's private files directory, and
 * long or string values in named SharedPreferences files.
 */
public class JsonFileUtils {
	
	public static final String PREF_VERSION_FILE_NAME ="pref_version_file_name";
	public static final String PREF_KEY_NAME="pref_key_name";
	private static final String CATCHFILEDIR = "/.cachefile/";
	
	/**
	 * get the full name of the file
	 * @param context
	 * @return
	 */
	public static String getFilePath(Context context,String filename){
		
		 File  fileDir = context.getFilesDir();  
		 
		 StringBuffer strBuffer = new  StringBuffer();
		 // The directory part ends with a separator, so the name is appended directly, e.g.
		 // "<files dir>/.cachefile/home_info".
		 strBuffer.append(fileDir).append(CATCHFILEDIR);
		 // make sure the cache directory exists
		 AppUtil.ensurePath(strBuffer.toString());
		 strBuffer.append(filename);
		 return strBuffer.toString();
		 
	 }
	
	
	/**
	 * get Long Value
	 * @param context
	 * @param versionFile
	 * @param name
	 * @return
	 */
	public static long getPrefLongValue(Context context,String versionFile,String name){
		SharedPreferences sharedPrefer = context.getSharedPreferences(versionFile, Context.MODE_APPEND);
		// A key that was never set reads as 0.
		long id = sharedPrefer.getLong(name, 0);
		return id;
	}
	
	/**
	 * set Long Value
	 * @param context
	 * @param versionFile
	 * @param name
	 */
	public static void setPrefLongValue(Context context,String versionFile,String name,long value){
		SharedPreferences sharedPrefer = context.getSharedPreferences(versionFile, Context.MODE_APPEND);
		SharedPreferences.Editor edit = sharedPrefer.edit();
		edit.putLong(name, value);
		// commit writes synchronously before returning.
		edit.commit();
	}
	
	/**
	 * get String Value
	 * @param context
	 * @param versionFile
	 * @param name
	 */
	public static String getPrefStringValue(Context context,String versionFile,String name){
		SharedPreferences sharedPrefer = context.getSharedPreferences(versionFile, Context.MODE_APPEND);
		// A missing key yields an empty string, not null.
		String sinfo = sharedPrefer.getString(name, "");
		return sinfo;
	}
	
	/**
	 * save String Value
	 * @param context
	 * @param versionFile
	 * @param name
	 * @param value
	 */
	public static void setPrefStringValue(Context context,String versionFile,String name,String value){
		SharedPreferences sharedPrefer = context.getSharedPreferences(versionFile, Context.MODE_APPEND);
		SharedPreferences.Editor edit = sharedPrefer.edit();
		edit.putString(name, value);
		edit.commit();
	}
	
	/**
	 * read a cached file
	 * @param context
	 * @param filename
	 * @return
	 */
	public synchronized static String readFile(Context context,String filename) {
		FileInputStream fis = null;
		String res = "";
		try {
			File file = new File(getFilePath(context,filename));
			if(file.exists() && file.isFile()){
				fis = new FileInputStream(file);
				int length = fis.available();
				byte[] buffer = new byte[length];
				fis.read(buffer);
				// The bytes are decoded as UTF-8 first, matching the writer in saveFileStream.
				// Only then is the text passed to GZipUtils.uncompress.
				res = EncodingUtils.getString(buffer, "UTF-8");
				fis.close();
				res = GZipUtils.uncompress(res);
			}else{
				res = "";
			}
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			if(fis != null){
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return res;
	}
	/**
	 * stream way to save file
	 * @param context
	 * @param filename
	 * @param jsonInfo
	 * @return
	 */
	public synchronized static boolean saveFileStream(Context context,String filename,String jsonInfo) {
		FileOutputStream fos = null;
		OutputStreamWriter out = null;
		boolean result = true;
		try {
			// Compression runs before the file is opened, so if it throws, the existing file is
			// left untouched.
			String strContent = GZipUtils.compress(jsonInfo);
			fos = new FileOutputStream(getFilePath(context,filename));
			out = new OutputStreamWriter(fos, "UTF-8");
	        out.write(strContent);
	        out.flush();
	        out.close();
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		}finally{
			if(fos != null){
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
					result = false;
				}
			}
			if(out != null){
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
					result = false;
				}
			}
		}
		return result;
	}
	
	/**
	 * Returns true only when the file exists and its age exceeds updatetime. The age is
	 * currenttime minus the last-modified time, both in milliseconds. With the 2h home page
	 * interval of 7200000, a file written 3 hours ago returns true.
	 */
	public static boolean isupdate(Context context,long currenttime,long updatetime,String filename){
		boolean result = false;
		String path = getFilePath(context,filename);
		File file = new File(path);
		// if the file is not exists,do not clear the file
		if(file.exists() && file.isFile()){
			long lastupdate = currenttime - file.lastModified();
			if(lastupdate > updatetime){
				result = true;
			}
		}
		return result;
	}

}
