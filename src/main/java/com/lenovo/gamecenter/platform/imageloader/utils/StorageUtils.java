package com.lenovo.gamecenter.platform.imageloader.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Storage checks of the image loader that its callers use outside it.
 */
public final class StorageUtils {

	private static final String EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

	private StorageUtils() {
	}

	/** Whether the app holds the permission to write external storage. */
	public static boolean hasExternalStoragePermission(Context context) {
		return context.checkCallingOrSelfPermission(EXTERNAL_STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED;
	}
}
