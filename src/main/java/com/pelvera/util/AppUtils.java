/*
 * Static Android helpers for package queries, app launching, APK install hand-off and cleanup, the
 * external download directory, screen size and asset drawables. installApk and deleteFile share
 * the static lastApkPath: installApk records the path it opened, and deleteFile called with an
 * empty name deletes that recorded file. Any other name given to deleteFile is resolved under
 * getExternalDir().
 */
package com.pelvera.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.pelvera.engine.ActionConstants;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class AppUtils {
	/**
	 * Path of the most recent APK passed to installApk, read by deleteFile when it gets an empty
	 * name; null until installApk has run.
	 */
	private static String lastApkPath;

	public static long getLastUpdateTime(PackageInfo pack) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
			return System.currentTimeMillis();
		}
		try {
			// Reads lastUpdateTime by reflection; before Gingerbread, or when the read fails, the
			// current time is returned in place of a real update time.
			Field filed = pack.getClass().getField("lastUpdateTime");
			return filed.getLong(pack);
		} catch (Exception e) {
			return System.currentTimeMillis();
		}
	}

	public static void installApk(Context context, String apkPath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(apkPath)),
				"application/vnd.android.package-archive");
		// NEW_TASK lets this start from any Context, not only an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("fileName", apkPath);
		context.startActivity(intent);
		lastApkPath = apkPath;

	}

	public static void deleteFile(String filePath) {
		File file = null;
		if (TextUtils.isEmpty(filePath)) {
			filePath = lastApkPath;
			if (TextUtils.isEmpty(lastApkPath)) {
				return;
			}
			file = new File(filePath);
		} else {
			// If getExternalDir() returns null, java.io.File treats the name as a path on its own,
			// relative to the working directory.
			file = new File(AppUtils.getExternalDir(), filePath);
		}
		if (file.exists()) {
			file.delete();
		}
	}

	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	public static boolean isLargeScreen(Context context) {
		boolean l_isLargeScreen = false;
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			Configuration config = context.getResources().getConfiguration();
			try {
				// isLayoutSizeAtLeast is looked up by reflection; any failure is printed and the
				// result stays false.
				Method method = config.getClass().getMethod(
						"isLayoutSizeAtLeast", int.class);
				l_isLargeScreen = (Boolean) method.invoke(config,
						Configuration.SCREENLAYOUT_SIZE_LARGE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return l_isLargeScreen;
	}

	/**
	 * Returns the download folder's path, creating it if needed, or null when storage is not
	 * mounted or mkdirs fails.
	 */
	public static String getExternalDir() {

		String filePath = null;
		if (isExternalStorageMounted()) {
			String ePath = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
			File file = new File(ePath, ActionConstants.DOWNLOAD_DIR);
			if (file.exists()) {
				filePath = file.getPath();

			} else {
				if (file.mkdirs()) {
					filePath = file.getPath();
				}
			}
		}
		return filePath;

	}

	public static void launchApp(Context context, String packageName) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(
				packageName);
		if (intent != null) {
			PBLog.d("App installed, try to launch it.");
			context.startActivity(intent);
		}
	}

	public static boolean isSystemApp(PackageInfo pInfo) {
		return ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
	}

	public static Drawable loadAssetDrawable(Context context, String name) {
		Drawable myDrawable = null;
		AssetManager am = context.getAssets();
		InputStream is = null;
		try {
			is = am.open(name);
			// Yields null when the asset is missing or cannot be decoded; the stream is closed in
			// the finally block either way.
			myDrawable = Drawable.createFromStream(is, null);
		} catch (Exception e) {
			PBLog.d("Utils",
					"get resource:" + name + " from asset failed. e:"
							+ e.toString());
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
				}
			}
		}
		return myDrawable;
	}

	public static boolean isUpdatedSystemApp(PackageInfo pInfo) {
		return ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);
	}

	public static boolean isPackageInstalled(Context ctx, String p_strPackage) {
		boolean isInstalled = false;
		// Only the empty string skips the lookup; a missing package is caught and reported as
		// false.
		if (!"".equals(p_strPackage)) {
			try {
				ApplicationInfo info = ctx.getPackageManager()
						.getApplicationInfo(p_strPackage, 0);
				if (info != null) {
					isInstalled = true;
				}
			} catch (PackageManager.NameNotFoundException e) {
				isInstalled = false;
			}
		}
		return isInstalled;
	}
}
