package com.lenovo.gamecenter.platform.download.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the download rows (see DownloadManager for the columns) in downloads.db and starts a
 * DownloadThread for every row that becomes pending, at most three transfers at a time.
 */
public class DownloadProvider extends ContentProvider {
	static final String TABLE = "downloads";
	private static final int MY_DOWNLOADS = 1;
	private static final int MY_DOWNLOADS_ID = 2;
	private static final UriMatcher sMatcher = new UriMatcher(UriMatcher.NO_MATCH);

	static {
		sMatcher.addURI(DownloadManager.AUTHORITY, "my_downloads", MY_DOWNLOADS);
		sMatcher.addURI(DownloadManager.AUTHORITY, "my_downloads/#", MY_DOWNLOADS_ID);
	}

	private final ExecutorService mExecutor = Executors.newFixedThreadPool(3);
	final Set<Long> mActive = Collections.synchronizedSet(new HashSet<Long>());
	private SQLiteOpenHelper mHelper;

	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, "downloads.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + TABLE + " (" + DownloadManager.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ DownloadManager.COLUMN_URI + " TEXT, "
					+ DownloadManager.COLUMN_DESCRIPTION + " TEXT, "
					+ DownloadManager.COLUMN_LOCAL_FILENAME + " TEXT, "
					+ DownloadManager.COLUMN_MEDIA_TYPE + " TEXT, "
					+ DownloadManager.COLUMN_STATUS + " INTEGER, "
					+ DownloadManager.COLUMN_REASON + " INTEGER, "
					+ DownloadManager.COLUMN_TOTAL_SIZE_BYTES + " INTEGER, "
					+ DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR + " INTEGER, "
					+ DownloadManager.COLUMN_ALLOWED_NETWORK_TYPES + " INTEGER, "
					+ DownloadManager.COLUMN_NOTIFICATION_PACKAGE + " TEXT, "
					+ DownloadManager.COLUMN_SHOW_RUNNING_NOTIFICATION + " INTEGER, "
					+ DownloadManager.COLUMN_VISIBLE_IN_DOWNLOADS_UI + " INTEGER, "
					+ DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP + " INTEGER)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE);
			onCreate(db);
		}
	}

	@Override
	public boolean onCreate() {
		mHelper = new DatabaseHelper(getContext());
		return true;
	}

	SQLiteDatabase getDatabase() {
		return mHelper.getWritableDatabase();
	}

	@Override
	public String getType(Uri uri) {
		return sMatcher.match(uri) == MY_DOWNLOADS_ID ? "vnd.android.cursor.item/download" : "vnd.android.cursor.dir/download";
	}

	private String where(Uri uri, String selection) {
		int match = sMatcher.match(uri);
		if (match == UriMatcher.NO_MATCH) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		if (match == MY_DOWNLOADS) {
			return selection;
		}
		String byId = DownloadManager.COLUMN_ID + "=?";
		return TextUtils.isEmpty(selection) ? byId : "(" + selection + ") AND " + byId;
	}

	/** The selection's arguments, with the row id of an item URI last. */
	private String[] args(Uri uri, String[] selectionArgs) {
		return sMatcher.match(uri) != MY_DOWNLOADS_ID ? selectionArgs : DatabaseUtils.appendSelectionArgs(
				selectionArgs, new String[] {String.valueOf(ContentUris.parseId(uri))});
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor c = getDatabase().query(TABLE, projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
		c.setNotificationUri(getContext().getContentResolver(), DownloadManager.CONTENT_URI);
		return c;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if (sMatcher.match(uri) != MY_DOWNLOADS) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		values.put(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP, System.currentTimeMillis());
		long id = getDatabase().insert(TABLE, null, values);
		if (id < 0) {
			return null;
		}
		getContext().getContentResolver().notifyChange(DownloadManager.CONTENT_URI, null);
		startPending();
		return ContentUris.withAppendedId(DownloadManager.CONTENT_URI, id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		values.put(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP, System.currentTimeMillis());
		int count = getDatabase().update(TABLE, values, where(uri, selection), args(uri, selectionArgs));
		if (count > 0) {
			getContext().getContentResolver().notifyChange(DownloadManager.CONTENT_URI, null);
			startPending();
		}
		return count;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int count = getDatabase().delete(TABLE, where(uri, selection), args(uri, selectionArgs));
		if (count > 0) {
			getContext().getContentResolver().notifyChange(DownloadManager.CONTENT_URI, null);
		}
		return count;
	}

	/** Hands every pending row that has no transfer running yet to a DownloadThread. */
	void startPending() {
		Cursor c = getDatabase().query(TABLE, new String[] {DownloadManager.COLUMN_ID}, DownloadManager.COLUMN_STATUS + "=?",
				new String[] {String.valueOf(DownloadManager.STATUS_PENDING)}, null, null, null);
		try {
			while (c.moveToNext()) {
				long id = c.getLong(0);
				if (mActive.add(id)) {
					mExecutor.execute(new DownloadThread(getContext(), this, id));
				}
			}
		} finally {
			c.close();
		}
	}
}
