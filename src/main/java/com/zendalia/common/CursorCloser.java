package com.zendalia.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.text.TextUtils;

import com.zendalia.data.request.installedapp.AppInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small helpers shared by the data classes: closing cursors, reading response bodies, digests,
 * compression, the installed-package list and the feature switches.
 */
public class CursorCloser {
	private static final Logger2 LOG = Logger2.getLogger("CursorCloser");

	public static void close(Cursor cursor) {
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
	}

	/**
	 * The body as UTF-8 text, or "" when there is none or it cannot be read.
	 */
	public static String readEntity(HttpEntity entity) {
		if (entity == null) {
			return "";
		}
		try {
			return EntityUtils.toString(entity, "utf-8");
		} catch (IOException e) {
			LOG.warn("read entity failed: " + e);
			return "";
		}
	}

	public static String readBody(HttpResponse response) {
		return response == null ? "" : readEntity(response.getEntity());
	}

	/**
	 * The body as a JSON object; an empty object when it is not one.
	 */
	public static JSONObject toJson(HttpResponse response) {
		String body = readBody(response);
		try {
			return new JSONObject(body);
		} catch (JSONException e) {
			LOG.warn("not a json object: " + body);
			return new JSONObject();
		}
	}

	/**
	 * Hex MD5 digest of the bytes, upper case when upperCase is set.
	 */
	public static String encode(byte[] data, boolean upperCase) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(data);
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format(upperCase ? "%02X" : "%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * GZIP-compresses the bytes.
	 */
	public static byte[] compress(byte[] data) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			GZIPOutputStream gzip = new GZIPOutputStream(out);
			gzip.write(data);
			gzip.close();
		} catch (IOException e) {
			LOG.error("compress failed: " + e);
		}
		return out.toByteArray();
	}

	public static Collection<AppInfo> getInstalledApps(Context context) {
		List<AppInfo> result = new ArrayList<AppInfo>();
		PackageManager pm = context.getPackageManager();
		for (PackageInfo pkg : pm.getInstalledPackages(0)) {
			AppInfo info = new AppInfo();
			info.packageName = pkg.packageName;
			info.versionCode = pkg.versionCode;
			info.versionName = pkg.versionName == null ? "" : pkg.versionName;
			if (pkg.applicationInfo != null) {
				CharSequence label = pm.getApplicationLabel(pkg.applicationInfo);
				info.label = label == null ? pkg.packageName : label.toString();
				info.isSystemApp = (pkg.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
			}
			result.add(info);
		}
		return result;
	}

	/**
	 * A feature is on unless the property file sets "feature_<id>=0".
	 */
	public static boolean isFeatureEnabled(String id) {
		return !TextUtils.equals("0", FileUtils.readProperty("feature_" + id, "1"));
	}
}
