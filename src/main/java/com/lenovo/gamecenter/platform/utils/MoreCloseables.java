package com.lenovo.gamecenter.platform.utils;

import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

public class MoreCloseables {

	/**
	 * Use with TAG
	 * 
	 * @param TAG
	 * @param closeable
	 */
	public static void closeQuietly(String TAG, Closeable closeable) {
		// Only IOException from close is swallowed; runtime exceptions still propagate. A null or
		// empty TAG suppresses the warning log.
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				if (!TextUtils.isEmpty(TAG))
					Log.w(TAG, "Error on close.", e);
			}
		}
	}

	/**
	 * Use with TAG
	 * 
	 * @param TAG
	 * @param afd
	 */
	public static void closeQuietly(String TAG, AssetFileDescriptor afd) {
		if (afd != null) {
			try {
				afd.close();
			} catch (IOException e) {
				if (!TextUtils.isEmpty(TAG))
					Log.w(TAG, "Error on close.", e);
			}
		}
	}

	/**
	 * Use with TAG
	 * 
	 * @param TAG
	 * @param cursor
	 */
	public static void closeQuietly(String TAG, Cursor cursor) {
		// Cursor.close declares no checked exception, so nothing is caught here.
		if (cursor != null) {
			cursor.close();
		}
	}

	/**
	 * No TAG
	 * 
	 * @param afd
	 */
	public static void closeQuietly(AssetFileDescriptor afd) {
		closeQuietly(null, afd);
	}

	/**
	 * No TAG
	 * 
	 * @param cursor
	 */
	public static void closeQuietly(Cursor cursor) {
		closeQuietly(null, cursor);
	}

	/**
	 * No TAG
	 * 
	 * @param closeable
	 */
	public static void closeQuietly(Closeable closeable) {
		// With a null TAG, close failures are swallowed without any log.
		closeQuietly(null, closeable);
	}

}
