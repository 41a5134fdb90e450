package com.lenovo.gamecenter.platform.download.providers;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

/**
 * Client side of the app's own download provider (GCDownloadProvider). Requests are rows of the
 * provider's table; DownloadThread does the transfer and keeps the row's status, reason and byte
 * counts up to date. Status values: 1 pending, 2 running, 4 paused, 8 successful, 16 failed.
 * Pause reasons: 2 waiting for network, 3 queued for wifi,
 * 5 paused by the app. Failure reasons: 1000 unknown, 1001 file error, 1002 unhandled http code,
 * 1004 http data error, 1006 insufficient space, 1007 device not found, 1008 cannot resume.
 */
public class DownloadManager {
	public static final String AUTHORITY = "com.lenovo.gamecenter.phone.provider.GCDownloadProvider";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/my_downloads");

	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_URI = "uri";
	public static final String COLUMN_DESCRIPTION = "description";
	public static final String COLUMN_LOCAL_FILENAME = "local_filename";
	public static final String COLUMN_MEDIA_TYPE = "media_type";
	public static final String COLUMN_STATUS = "status";
	public static final String COLUMN_REASON = "reason";
	public static final String COLUMN_TOTAL_SIZE_BYTES = "total_size";
	public static final String COLUMN_BYTES_DOWNLOADED_SO_FAR = "bytes_so_far";
	public static final String COLUMN_ALLOWED_NETWORK_TYPES = "allowed_network_types";
	public static final String COLUMN_NOTIFICATION_PACKAGE = "notification_package";
	public static final String COLUMN_SHOW_RUNNING_NOTIFICATION = "show_running_notification";
	public static final String COLUMN_VISIBLE_IN_DOWNLOADS_UI = "visible_in_downloads_ui";
	public static final String COLUMN_LAST_MODIFIED_TIMESTAMP = "last_modified_timestamp";

	public static final int STATUS_PENDING = 1;
	public static final int STATUS_RUNNING = 2;
	public static final int STATUS_PAUSED = 4;
	public static final int STATUS_SUCCESSFUL = 8;
	public static final int STATUS_FAILED = 16;

	public static final int PAUSED_WAITING_FOR_NETWORK = 2;
	public static final int PAUSED_QUEUED_FOR_WIFI = 3;
	public static final int PAUSED_BY_APP = 5;

	public static final int ERROR_UNKNOWN = 1000;
	public static final int ERROR_FILE_ERROR = 1001;
	public static final int ERROR_UNHANDLED_HTTP_CODE = 1002;
	public static final int ERROR_HTTP_DATA_ERROR = 1004;
	public static final int ERROR_INSUFFICIENT_SPACE = 1006;
	public static final int ERROR_DEVICE_NOT_FOUND = 1007;
	public static final int ERROR_CANNOT_RESUME = 1008;

	public static final int NETWORK_MOBILE = 1;
	public static final int NETWORK_WIFI = 2;

	public static final String ACTION_DOWNLOAD_START = "com.lenovo.magicdownload.intent.action.DOWNLOAD_START";
	public static final String ACTION_DOWNLOAD_WAITING = "com.lenovo.magicdownload.intent.action.DOWNLOAD_WAITING";
	public static final String ACTION_DOWNLOAD_RUNNING = "com.lenovo.magicdownload.intent.action.DOWNLOAD_RUNNING";
	public static final String ACTION_DOWNLOAD_COMPLETE = "com.lenovo.magicdownload.intent.action.DOWNLOAD_COMPLETE";
	public static final String EXTRA_DOWNLOAD_ID = "extra_download_id";
	public static final String EXTRA_DOWNLOAD_CURRENT_BYTES = "extra_download_current_bytes";
	public static final String EXTRA_DOWNLOAD_SPEED = "extra_download_speed";

	private final ContentResolver mResolver;
	private final String mPackageName;

	public DownloadManager(ContentResolver resolver, String packageName) {
		mResolver = resolver;
		mPackageName = packageName;
	}

	public long enqueue(Request request) {
		ContentValues values = request.toContentValues(mPackageName);
		Uri uri = mResolver.insert(CONTENT_URI, values);
		return uri == null ? -1 : ContentUris.parseId(uri);
	}

	public Cursor query(Query query) {
		return mResolver.query(CONTENT_URI, null, query.selection(), query.selectionArgs(), COLUMN_ID + " ASC");
	}

	/** Cancels the downloads and deletes their rows and partial or finished files. */
	public int remove(long... ids) {
		int count = 0;
		for (long id : ids) {
			String file = getString(id, COLUMN_LOCAL_FILENAME);
			count += mResolver.delete(ContentUris.withAppendedId(CONTENT_URI, id), null, null);
			if (file != null) {
				new File(file).delete();
			}
		}
		return count;
	}

	public void pauseDownload(long id) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_STATUS, STATUS_PAUSED);
		values.put(COLUMN_REASON, PAUSED_BY_APP);
		mResolver.update(ContentUris.withAppendedId(CONTENT_URI, id), values,
				COLUMN_STATUS + " IN (?,?,?)", new String[] {String.valueOf(STATUS_PENDING),
						String.valueOf(STATUS_RUNNING), String.valueOf(STATUS_PAUSED)});
	}

	/** Resumes a paused download from where it stopped; returns the number of rows resumed. */
	public int resumeDownload(long id) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_STATUS, STATUS_PENDING);
		values.put(COLUMN_REASON, 0);
		return mResolver.update(ContentUris.withAppendedId(CONTENT_URI, id), values,
				COLUMN_STATUS + "=?", new String[] {String.valueOf(STATUS_PAUSED)});
	}

	/** Starts the downloads again from the first byte. */
	public void restartDownload(long... ids) {
		for (long id : ids) {
			String file = getString(id, COLUMN_LOCAL_FILENAME);
			if (file != null) {
				new File(file).delete();
			}
			ContentValues values = new ContentValues();
			values.put(COLUMN_STATUS, STATUS_PENDING);
			values.put(COLUMN_REASON, 0);
			values.put(COLUMN_BYTES_DOWNLOADED_SO_FAR, 0);
			values.put(COLUMN_TOTAL_SIZE_BYTES, -1);
			mResolver.update(ContentUris.withAppendedId(CONTENT_URI, id), values, null, null);
		}
	}

	public void updateDownloadUri(long id, Uri uri) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_URI, uri.toString());
		mResolver.update(ContentUris.withAppendedId(CONTENT_URI, id), values, null, null);
	}

	/** Changes the networks the downloads may use; those waiting for a network are tried again. */
	public void updateAllowedNetworkTypes(int allowedNetworkTypes, long... ids) {
		for (long id : ids) {
			ContentValues values = new ContentValues();
			values.put(COLUMN_ALLOWED_NETWORK_TYPES, allowedNetworkTypes);
			Uri uri = ContentUris.withAppendedId(CONTENT_URI, id);
			mResolver.update(uri, values, null, null);
			values.clear();
			values.put(COLUMN_STATUS, STATUS_PENDING);
			values.put(COLUMN_REASON, 0);
			mResolver.update(uri, values, COLUMN_STATUS + "=? AND " + COLUMN_REASON + " IN (?,?)",
					new String[] {String.valueOf(STATUS_PAUSED), String.valueOf(PAUSED_WAITING_FOR_NETWORK),
							String.valueOf(PAUSED_QUEUED_FOR_WIFI)});
		}
	}

	private String getString(long id, String column) {
		Cursor c = mResolver.query(ContentUris.withAppendedId(CONTENT_URI, id), new String[] {column}, null, null, null);
		if (c == null) {
			return null;
		}
		try {
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			c.close();
		}
	}

	public static class Request {
		private final Uri mUri;
		private Uri mDestinationUri;
		private String mDescription;
		private String mMimeType;
		private int mAllowedNetworkTypes = NETWORK_MOBILE | NETWORK_WIFI;
		private boolean mShowRunningNotification = true;
		private boolean mVisibleInDownloadsUi = true;

		public Request(Uri uri) {
			mUri = uri;
		}

		public Request setDestinationUri(Uri uri) {
			mDestinationUri = uri;
			return this;
		}

		public Request setDescription(String description) {
			mDescription = description;
			return this;
		}

		public Request setMimeType(String mimeType) {
			mMimeType = mimeType;
			return this;
		}

		public Request setAllowedNetworkTypes(int flags) {
			mAllowedNetworkTypes = flags;
			return this;
		}

		public Request setShowRunningNotification(boolean show) {
			mShowRunningNotification = show;
			return this;
		}

		public Request setVisibleInDownloadsUi(boolean visible) {
			mVisibleInDownloadsUi = visible;
			return this;
		}

		ContentValues toContentValues(String packageName) {
			ContentValues values = new ContentValues();
			values.put(COLUMN_URI, mUri.toString());
			values.put(COLUMN_LOCAL_FILENAME, mDestinationUri == null ? null : mDestinationUri.getPath());
			values.put(COLUMN_DESCRIPTION, mDescription);
			values.put(COLUMN_MEDIA_TYPE, mMimeType);
			values.put(COLUMN_ALLOWED_NETWORK_TYPES, mAllowedNetworkTypes);
			values.put(COLUMN_SHOW_RUNNING_NOTIFICATION, mShowRunningNotification ? 1 : 0);
			values.put(COLUMN_VISIBLE_IN_DOWNLOADS_UI, mVisibleInDownloadsUi ? 1 : 0);
			values.put(COLUMN_NOTIFICATION_PACKAGE, packageName);
			values.put(COLUMN_STATUS, STATUS_PENDING);
			values.put(COLUMN_REASON, 0);
			values.put(COLUMN_BYTES_DOWNLOADED_SO_FAR, 0);
			values.put(COLUMN_TOTAL_SIZE_BYTES, -1);
			return values;
		}
	}

	public static class Query {
		private long[] mIds;

		public Query setFilterById(long... ids) {
			mIds = ids;
			return this;
		}

		String selection() {
			if (mIds == null || mIds.length == 0) {
				return null;
			}
			StringBuilder sb = new StringBuilder(COLUMN_ID + " IN (");
			for (int i = 0; i < mIds.length; i++) {
				sb.append(i == 0 ? "?" : ",?");
			}
			return sb.append(')').toString();
		}

		String[] selectionArgs() {
			if (mIds == null || mIds.length == 0) {
				return null;
			}
			String[] args = new String[mIds.length];
			for (int i = 0; i < mIds.length; i++) {
				args[i] = String.valueOf(mIds[i]);
			}
			return args;
		}
	}
}
