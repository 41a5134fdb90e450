/*
 * Reads and writes one byte file in app-private storage and returns the current clock values as
 * strings. It builds a signature string from request fields and computes MD5 hex digests. Both
 * file methods try the files directory first and fall back to the cache directory. Both accept
 * data only when it is longer than 13 bytes. The two gbt overloads pick the same sixteen fields,
 * one from a Bundle and one from RequestParams, and pass them to Crypto.generateSign.
 */
package com.pelvera.security;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.pelvera.android.crypto.Crypto;
import com.pelvera.v4.ads.RequestParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class SecurityUtils {
	
	public static byte[] readSecureFile(String name, Object param) {
		// param must be a Context, since the cast fails otherwise. The cache directory is used
		// only when the files directory has no such file.
		File file = new File(((Context)param).getFilesDir(), "/secure-3");
		if (!file.exists()) {
			file = new File(((Context)param).getCacheDir(), "/secure-3");
		}
		if (file.exists()) {
			try {
				FileInputStream fis = new FileInputStream(file);
				byte[] data;
				try {
					// Sizes the buffer from available() and reads once.
					data = new byte[fis.available()];
					fis.read(data);
				} finally {
					fis.close();
				}
				// Content of 13 bytes or fewer counts as absent, matching the write threshold.
				return (data.length > 13) ? data : null;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Any IO failure yields null, the same as a missing file.
			return null;
		}
		return null;
	}
	
	public static String writeSecureFile(byte[] data, Object param) {
		// Data of 13 bytes or fewer is ignored. Every path returns null.
		if (data.length > 13) {
			File file = new File(((Context) param).getFilesDir(), "/secure-3");
			// Deletes first so createNewFile starts from an empty file. If creation fails, it
			// retries in the cache directory.
			file.delete();
			try {
				file.createNewFile();
			} catch (IOException e) {
				file = new File(((Context) param).getCacheDir(), "/secure-3");
				file.delete();
				try {
					file.createNewFile();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
			try {
				// Nothing is written if neither location could be created.
				if (file.exists()) {
					FileOutputStream fos = new FileOutputStream(file);
					try {
						fos.write(data);
						fos.flush();
					} finally {
						fos.close();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	public static String currentElapsedTime() {
		return String.valueOf(SystemClock.elapsedRealtime());
	}
	
	public static String currentTimeMillisString() {
		return String.valueOf(System.currentTimeMillis());
	}
	
	public static String gbt(Context context, Bundle bundle) {
		if (bundle == null) {
			return "";
		}
		String time = bundle.getString("time");
		Map<String, String> map = new HashMap<String, String>();
		// Missing keys are stored as null values. The Bundle's "wmac" is signed under "mac", and
		// "rnd" repeats "time".
		map.put("adtype", bundle.getString("adtype"));
		map.put("os", bundle.getString("os"));
		map.put("pid", bundle.getString("pid"));
		map.put("sdkv", bundle.getString("sdkv"));
		map.put("time", time);
		map.put("uniqid", bundle.getString("uniqid"));
		map.put("evt", bundle.getString("evt"));
		map.put("appv", bundle.getString("appv"));
		map.put("sid", bundle.getString("sid"));
		map.put("mac", bundle.getString("wmac"));
		map.put("imei", bundle.getString("imei"));
		map.put("imsi", bundle.getString("imsi"));
		map.put("dt", bundle.getString("dt"));
		map.put("osv", bundle.getString("osv"));
		map.put("net", bundle.getString("net"));
		map.put("rnd", time);
		// Any exception from generateSign propagates here, unlike the RequestParams overload.
		return Crypto.generateSign(context, map);
	}

	public static String gbt(Context context, RequestParams requestParams) {
		if (requestParams == null) {
			return "";
		}
		String time = requestParams.get("time");
		Map<String, String> map = new HashMap<String, String>();
		map.put("adtype", requestParams.get("adtype"));
		map.put("os", requestParams.get("os"));
		map.put("pid", requestParams.get("pid"));
		map.put("sdkv", requestParams.get("sdkv"));
		map.put("time", time);
		map.put("uniqid", requestParams.get("uniqid"));
		map.put("evt", requestParams.get("evt"));
		map.put("appv", requestParams.get("appv"));
		map.put("sid", requestParams.get("sid"));
		map.put("mac", requestParams.get("wmac"));
		map.put("imei", requestParams.get("imei"));
		map.put("imsi", requestParams.get("imsi"));
		map.put("dt", requestParams.get("dt"));
		map.put("osv", requestParams.get("osv"));
		map.put("net", requestParams.get("net"));
		map.put("rnd", time);
		String str;
		try {
			// A signing failure yields "" instead of throwing.
			str = Crypto.generateSign(context, map);
		} catch (Exception e){
			str = "";
			e.printStackTrace();
		}
		return str;
	}
	
	public static String md5Hex(String key) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so non-ASCII keys hash according to that
			// charset.
			md.update(key.getBytes());
			byte[] digest = md.digest();
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < digest.length; i++) {
				// Pads single-digit bytes: 0x0a gives "a", which is written as "0a", so the result
				// is always 32 hex characters.
				if (Integer.toHexString(0xFF & digest[i]).length() == 1) {
					hexString.append("0").append(Integer.toHexString(0xFF & digest[i]));
				} else {
					hexString.append(Integer.toHexString(0xFF & digest[i]));
				}
			}
			return hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Returns "" if the MD5 algorithm is unavailable.
		return "";
	}
}
