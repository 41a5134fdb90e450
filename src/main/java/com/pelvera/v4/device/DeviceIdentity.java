package com.pelvera.v4.device;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdentity {
	private static final String logTag = DeviceIdentity.class.getName();
	private String[] dirsAll;
	private static String uniqId = null;
	private static String androidId = null;
	private static String imei = null;
	private static String macAddress = null;
	private SharedPreferences prefs = null;
	
	public DeviceIdentity() {
		dirsAll = new String[2];
		dirsAll[0] = Environment.DIRECTORY_DCIM;
		dirsAll[1] = Environment.DIRECTORY_MUSIC;
	}
	
	public final String getUniqId(Context context) {
		if (!TextUtils.isEmpty(uniqId)) {
			return uniqId;
		}
		
		if (prefs == null) {
			prefs = context.getSharedPreferences("coco_pref", Context.MODE_PRIVATE);
		}
		String sharePref = prefs.getString("cocouid", "");
		String storageStr = "";
		boolean storageMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		
		// get storageStr
		if (storageMounted) {
			for (String dir : dirsAll) {
				String path = Environment.getExternalStoragePublicDirectory(dir).getAbsolutePath();
				File clogFile = new File(path + "/clog");
				if (clogFile.exists()) {
					storageStr = readFile(clogFile);
					if (!TextUtils.isEmpty(storageStr)) {
						break;
					}
				}
			}
		} else {
			String path = context.getCacheDir().getAbsolutePath();
			File clogFile = new File(path + "/clog");
			if (clogFile.exists()) {
				storageStr = readFile(clogFile);
				if (TextUtils.isEmpty(storageStr)) {
					storageStr = "";
				}
			}
		}
		
		// get android_id
		String androidIdStr = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		Log.d(logTag, "Settings.Secure.ANDROID_ID: " + androidIdStr);
		if (androidIdStr == null) {
			androidIdStr  = "";
		}		
		androidId = androidIdStr;
		
		// get imei
		String imeiStr = "";
		if(context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
		    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		    if (tm == null) {
		    	Log.d(logTag, "get TELEPHONY_SERVICE failed.");
		    } else {
		    	if (tm.getDeviceId() != null) {
		    		imeiStr = tm.getDeviceId();
		    	}
		    }
		}
		imei = imeiStr;
		
		// get mac
		String macStr = "";
		if(context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
		    WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		    WifiInfo info = wifi.getConnectionInfo();
		    if (info != null) {
		    	macStr = info.getMacAddress();
		    }
		}
		if (macStr == null) {
			macStr = "";
		}
		macAddress = macStr;
		macAddress = macAddress.replaceAll(":", "");
		
		if (TextUtils.isEmpty(sharePref) && TextUtils.isEmpty(storageStr)) {
			uniqId = generateUuid(androidId, imei);
			String json = buildCacheJson();
			if (!TextUtils.isEmpty(json)) {
				saveToPrefs(context, json);
				saveToStorage(context, json);
			}
		} else if (TextUtils.isEmpty(sharePref)) {
			String uuid = parseCache(storageStr);
			if (!TextUtils.isEmpty(uuid)) {
				uniqId = uuid;
				String json = buildCacheJson();
				saveToPrefs(context, json);
			} else {
				uniqId = generateUuid(androidId, imei);
				String json = buildCacheJson();
				saveToPrefs(context, json);
				saveToStorage(context, json);
			}
		} else if (TextUtils.isEmpty(storageStr)) {
			String uuid = parseCache(sharePref);
			if (!TextUtils.isEmpty(uuid)) {
				uniqId = uuid;
				String json = buildCacheJson();
				saveToStorage(context, json);
			} else {
				uniqId = generateUuid(androidId, imei);
				String json = buildCacheJson();
				saveToPrefs(context, json);
				saveToStorage(context, json);
			}
		} else {
			try {
				JSONObject storageJson = new JSONObject(storageStr);
				JSONObject prefJson = new JSONObject(sharePref);
				String storageuuid = storageJson.optString("uniqid", "");
				String preferuuid = prefJson.optString("uniqid", "");
				
				if (storageuuid.equals(preferuuid)) {
					uniqId = storageuuid;
				} else {
					String storageAnid = storageJson.optString("anid", "");
					String storageImei = storageJson.optString("imei", "");
					String storageMac = storageJson.optString("mac", "");
					Long storageTime = storageJson.optLong("time");
					
					String preferAnid = prefJson.optString("anid", "");
					String preferImei = prefJson.optString("imei", "");
					String preferMac = prefJson.optString("mac", "");
					long preferTime = prefJson.optLong("time");
					
					if ((storageAnid.equals(androidId) || storageImei.equals(imei) || storageMac.equals(macAddress)) &&
							(preferAnid.equals(androidId) || preferImei.equals(imei) || preferMac.equals(macAddress))) {
						if (storageTime < preferTime) {
							uniqId = storageuuid;
							saveToPrefs(context, storageStr);
						} else {
							uniqId = preferuuid;
							saveToStorage(context, sharePref);
						}
					} else if (storageAnid.equals(androidId) || storageImei.equals(imei) || storageMac.equals(macAddress)) {
						uniqId = storageuuid;
						saveToPrefs(context, storageStr);
					} else if (preferAnid.equals(androidId) || preferImei.equals(imei) || preferMac.equals(macAddress)) {
						uniqId = preferuuid;
						saveToStorage(context, sharePref);
					} else {
						uniqId = generateUuid(androidId, imei);
						String json = buildCacheJson();
						saveToPrefs(context, json);
						saveToStorage(context, json);
					}
				}
			} catch (JSONException e) {
				Log.d(logTag, "compare both cache data error:" + (e.getMessage() == null ? "" : e.getMessage()));
				String uuid = parseCache(storageStr);
				uniqId = TextUtils.isEmpty(uuid) ? parseCache(sharePref) : uuid;
				if (TextUtils.isEmpty(uniqId)) {
					uniqId = generateUuid(androidId, imei);
				}
				String json = buildCacheJson();
				saveToPrefs(context, json);
				saveToStorage(context, json);
			}
		}
		
		return uniqId;
	}
	
	private static String buildCacheJson() {
		JSONObject json;
		String jsonStr = "";
		Long time = System.currentTimeMillis();
		try {
			json = new JSONObject();
			json.put("anid", androidId);
			json.put("imei", imei);
			json.put("uniqid", uniqId);
			json.put("mac", macAddress);
			json.put("time", time);
			jsonStr = json.toString();
		} catch (JSONException e) {
			Log.d(logTag, "compose json string error:" + (e.getMessage() != null ? e.getMessage() : ""));
		}
		return jsonStr;
	}
	
	private static void writeClogFile(String dir, String jsonStr) {
		String filename = "/clog";
		File clogs = new File(dir + filename);
		FileOutputStream fos = null;
		if (!clogs.exists()) {
			try {
				clogs.createNewFile();
			} catch (IOException e) {
				Log.d(logTag, "create new file failed.");
				return;
			}
		}
        
        try {
			fos = new FileOutputStream(clogs);
			fos.write(jsonStr.getBytes());
		} catch (Exception e) {
			Log.d(logTag, "write file failed.");
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e1) {
					Log.d(logTag, "close FileOutPutStream failed.");
				}
			}
		}
	}
	
	private static String readFile(File file) {
		FileInputStream fin = null;
		try {
			fin = new FileInputStream(file);
			int ch = 0;
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			while ( (ch = fin.read()) != -1) {
				bos.write(ch);
			}
			String jsonStr = new String(bos.toByteArray());
			
			return jsonStr;
		} catch (FileNotFoundException e) {
			Log.d(logTag, "File:" + file.getName() + " not found");
			return "";
		} catch (IOException e) {
			Log.d(logTag, "IOException:" + (TextUtils.isEmpty(e.getMessage()) ? "unknow exception" : e.getMessage()));
			return "";
		} finally {
			if (fin != null) {
				try {
					fin.close();
				} catch (Exception e) {
					Log.d(logTag, (TextUtils.isEmpty(e.getMessage()) ? "unknow exception" : e.getMessage()));
				}
			}
		}
	}
	
	private static String generateUuid(String part1, String part2) {
		int first32 = part1.hashCode();
		int last32 = part2.hashCode();
		return new UUID((long) first32 << 32 | (last32 & 0xFFFFFFFFL), Long.valueOf(System.currentTimeMillis())).toString();
	}
	
	private static String parseCache(String str) {
		String uuid = "";
		try {
			JSONObject jsonobj = new JSONObject(str);
			String cacheAnid = jsonobj.optString("anid", "");
			String cacheImei = jsonobj.optString("imei", "");
			String cacheMac = jsonobj.optString("mac", "");
			uuid = jsonobj.optString("uniqid", "");
			
			if (cacheAnid.equals(androidId) || cacheImei.equals(imei) || cacheMac.equals(macAddress)) {
				if (TextUtils.isEmpty(uuid)) {
					uuid = "";
				}
			} else {
				uuid = "";
			}
		} catch (JSONException e) {
			Log.d(logTag, "cache data can not be changed to invalid json, error:" + (e.getMessage() != null ? e.getMessage() : ""));
		}
		return uuid;
	}
	
	private void saveToPrefs(Context context, String json) {
		if (TextUtils.isEmpty(json)) {
			return;
		}
		if (prefs == null) {
			prefs = context.getSharedPreferences("coco_pref", Context.MODE_PRIVATE);
		}
		SharedPreferences.Editor editor = prefs .edit();
		editor.putString("cocouid", json);
		editor.commit();
	}
	
	private void saveToStorage(Context context, String json) {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
    		for (String dir : dirsAll) {
    			String path = Environment.getExternalStoragePublicDirectory(dir).getAbsolutePath();
    			writeClogFile(path, json);
    		}
    	} else {
    		String path = context.getCacheDir().getAbsolutePath();
    		writeClogFile(path, json);
    	}
	}
	
}
