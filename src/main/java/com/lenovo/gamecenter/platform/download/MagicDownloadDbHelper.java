/*
 * Stores one row per tracked download in a SQLite table keyed by an autoincrement id, with lookups
 * by package name and optionally by version. Callers resolve a row id with getId and pass it to
 * updateStatus or updateType; getId returns -1 when nothing matches and both update methods ignore
 * -1, so that chain does nothing for unknown packages. The getCursor methods return open cursors
 * that the caller must close, while the count, id and status lookups close their own. Schema
 * version 2 adds two columns to older tables and recreates the table if that fails.
 */
package com.lenovo.gamecenter.platform.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MagicDownloadDbHelper extends SQLiteOpenHelper {
	public final static String TAG = "MagicDownloadDbHelper";
	public static final String DB_NAME = "DownloadApk.db";
	public static final String TABLE_NAME = "downloads";
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_NAME = "name";
	public static final String COLUMN_VERSION = "version";
	public static final String COLUMN_GAME_NAME = "game_name";
	public static final String COLUMN_SMART = "smart";
	public static final String COLUMN_LMD5 = "lmd5";
	public static final String COLUMN_TMD5 = "tmd5";
	public static final String COLUMN_STATUS = "status";
	public static final String COLUMN_TYPE = "type";
	public static final String COLUMN_NETWORK_TYPE = "network_type";
	public static final String COLUMN_MAGIC = "magic";
	public static final String COLUMN_UPDATE = "isUpdate";
	/**
	 * Raising this runs onUpgrade on existing databases. CREATE_TAB must keep listing the columns
	 * added by the upgrade steps, so that fresh tables and upgraded tables have the same columns.
	 */
	private static final int DB_VERSION = 2;
	private static final String ADD_COLUMN_NETWORK_TYPE = "ALTER TABLE "+TABLE_NAME+" ADD COLUMN "+COLUMN_NETWORK_TYPE+" TEXT;";
	private static final String ADD_COLUMN_UPDATE ="ALTER TABLE "+TABLE_NAME+" ADD COLUMN "+COLUMN_UPDATE+" TEXT;";
	private static final String CREATE_TAB = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
			+ " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ COLUMN_NAME + " TEXT," + COLUMN_VERSION + " TEXT,"+COLUMN_GAME_NAME + " TEXT,"+ COLUMN_SMART + " TEXT,"+ COLUMN_LMD5 + " TEXT," + COLUMN_TMD5 + " TEXT,"
			+ COLUMN_TYPE+ " TEXT," + COLUMN_MAGIC+ " TEXT," + COLUMN_STATUS + " INTEGER,"
			+ COLUMN_NETWORK_TYPE +" TEXT," + COLUMN_UPDATE +" TEXT"+");";

	/**
	 * These are the values stored in the status column. getStatus returns -1 instead when no row
	 * matches.
	 */
	public static final int STATUS_RUNNING = 1;
	public static final int STATUS_PAUSED = 2;

	/**
	 * Set only in onCreate, so it stays null when the database file already existed before this
	 * helper opened it.
	 */
	private SQLiteDatabase mydb;
	private static MagicDownloadDbHelper mDbHelper = null;
	private final MagicDownloadLogWrite mLogWrite = new MagicDownloadLogWrite(TAG);

	public MagicDownloadDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * Returns one helper shared by the whole process. The context from the first call is kept, and
	 * contexts passed later are ignored.
	 */
	public static synchronized MagicDownloadDbHelper getInstance(Context context) {
		if (mDbHelper == null) {
			mDbHelper = new MagicDownloadDbHelper(context);
		}
		return mDbHelper;
	}

	/**
	 * Drops the table with all its rows and rebuilds it with the current schema. Used on any
	 * downgrade and when an upgrade fails.
	 */
	private final void recreateDB(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
	}
	/**
	 * Upgrade the database to version 2.
	 * Add network_type and isUpdate columns
	 * @param db The database
	 */
	private final void upgradeToVersion2(SQLiteDatabase db) {

			// If the first ALTER succeeds and the second throws, onUpgrade catches the exception
			// and recreates the whole table, so no half-upgraded table is kept.
			db.execSQL(ADD_COLUMN_NETWORK_TYPE);
			db.execSQL(ADD_COLUMN_UPDATE);


	}
	@Override
	public synchronized void close() {
		if (mydb != null) {
			mydb.close();

		}
		super.close();
	}

	/**
	 * Removes every row with this package name, whatever its version. A null name is logged and
	 * nothing is deleted.
	 */
	public void delete(String name) {
		mLogWrite.write(TAG, "delete name = " + name);
		if (name == null) {
			return;
		}
		SQLiteDatabase db = getWritableDatabase();
		String[] whereArgs = { name };
		db.delete(TABLE_NAME, COLUMN_NAME + "=?", whereArgs);
	}

	public void delete(String name, String version) {
		mLogWrite.write(TAG, "delete name = " + name + "   version=" + version);
		if (name == null || version == null) {
			return;
		}
		SQLiteDatabase db = getWritableDatabase();
		String[] whereArgs = { name, version };
		db.delete(TABLE_NAME, COLUMN_NAME + "=? AND " + COLUMN_VERSION + "=?",
				whereArgs);
	}

	public void deleteByID(int id) {
		SQLiteDatabase db = getWritableDatabase();
		String[] whereArgs = { Integer.toString(id) };
		db.delete(TABLE_NAME, COLUMN_ID + "=?", whereArgs);
	}

	/**
	 * Counts matching rows by loading their ids into a cursor and reading its size. Returns 0 when
	 * the query yields no cursor.
	 */
	public int getCount(String name) {
		mLogWrite.write(TAG, "getCount name=" + name);
		int count = 0;
		Cursor c = null;
		SQLiteDatabase db = getReadableDatabase();
		try {
			c = db.query(TABLE_NAME, new String[] { COLUMN_ID, COLUMN_NAME },
					COLUMN_NAME + "=?", new String[] { name }, null, null, null);
			if (c == null) {
				return count;
			}
			count = c.getCount();
			mLogWrite.write(TAG, "getCount count=" + count);
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return count;
	}

	public int getCount(String name, String version) {

		Cursor c = null;
		SQLiteDatabase db = getReadableDatabase();
		int count = 0;
		try {
			c = db.query(TABLE_NAME, new String[] { COLUMN_ID, COLUMN_NAME,
					COLUMN_VERSION, COLUMN_STATUS }, COLUMN_NAME
					+ "=? AND " + COLUMN_VERSION + "=?", new String[] { name,
					version }, null, null, null);
			if (c == null)
				return count;
			count = c.getCount();
			mLogWrite.write(TAG, "getCount count=" + count);
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return count;
	}

	/**
	 * Returns all rows in ascending id order, which is insertion order given the autoincrement
	 * key. The cursor is left open, and the caller owns it and must close it.
	 */
	public Cursor getCursor() {
		mLogWrite.write(TAG, "getCursor");
		SQLiteDatabase db = getReadableDatabase();
		Cursor c = null;
		c = db.query(
				TABLE_NAME,
				new String[] { COLUMN_ID, COLUMN_NAME, COLUMN_VERSION, COLUMN_GAME_NAME, COLUMN_SMART,
						COLUMN_LMD5, COLUMN_TMD5, COLUMN_TYPE, COLUMN_MAGIC, COLUMN_STATUS, COLUMN_NETWORK_TYPE, COLUMN_UPDATE, },
				null, null, null, null, " " + COLUMN_ID + " asc");
		if (c != null && c.getCount() > 0) {
			mLogWrite.write(TAG, "getCursor count=" + c.getCount());
		}
		return c;
	}

	/**
	 * Returns null for a null name instead of querying. Otherwise it returns an open cursor that
	 * the caller must close; the query has no ORDER BY, so row order is not fixed.
	 */
	public Cursor getCursor(String name) {
		mLogWrite.write(TAG, "getCursor name = " + name);
		if (name == null)
			return null;
		SQLiteDatabase db = getReadableDatabase();
		Cursor c = null;
		c = db.query(
				TABLE_NAME,
				new String[] { COLUMN_ID, COLUMN_NAME, COLUMN_VERSION, COLUMN_GAME_NAME, COLUMN_SMART,
						COLUMN_LMD5, COLUMN_TMD5, COLUMN_TYPE, COLUMN_MAGIC, COLUMN_STATUS, COLUMN_NETWORK_TYPE, COLUMN_UPDATE},
				 COLUMN_NAME + "=?", new String[] { name }, null,
				null, null);
		return c;
	}

	public Cursor getCursor(String name, String version) {
		mLogWrite.write(TAG, "getCursor name = " + name + "   version="
				+ version);
		if (name == null || version == null)
			return null;
		SQLiteDatabase db = getReadableDatabase();
		Cursor c = null;
		c = db.query(
				TABLE_NAME,
				new String[] { COLUMN_ID, COLUMN_NAME, COLUMN_VERSION, COLUMN_GAME_NAME, COLUMN_SMART,
						COLUMN_LMD5, COLUMN_TMD5, COLUMN_TYPE, COLUMN_MAGIC, COLUMN_STATUS, COLUMN_NETWORK_TYPE, COLUMN_UPDATE,},
				COLUMN_NAME + "=? AND " + COLUMN_VERSION + "=?",
				new String[] { name, version }, null, null, null);
		return c;
	}

	/**
	 * When several rows share the name, the loop overwrites id on each row, so the last row
	 * visited wins; with no ORDER BY, the query does not fix which row that is. Returns -1 for a
	 * null name or no match.
	 */
	public int getId(String name) {
		mLogWrite.write(TAG, "getId name = " + name);
		if (name == null)
			return -1;
		int id = -1;
		Cursor c = null;
		SQLiteDatabase db = getReadableDatabase();
		try {
			c = db.query(TABLE_NAME, new String[] { COLUMN_ID, COLUMN_NAME },
					COLUMN_NAME + "=?", new String[] { name }, null, null, null);
			if (c == null)
				return id;
			while (c.moveToNext()) {
				int idin = c.getColumnIndexOrThrow(COLUMN_ID);
				id = c.getInt(idin);
				mLogWrite.write(TAG, "getId id=" + id);
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return id;
	}

	/**
	 * Same last-row-wins rule as the one-argument version, narrowed to a name and version pair.
	 * For example, one matching row with id 7 returns 7, and no match returns -1.
	 */
	public int getId(String name, String version) {
		mLogWrite.write(TAG, "getId name = " + name + "   version=" + version);
		if (name == null || version == null)
			return -1;
		int id = -1;
		Cursor c = null;
		SQLiteDatabase db = getReadableDatabase();
		try {
			c = db.query(TABLE_NAME, new String[] { COLUMN_ID, COLUMN_NAME,
					COLUMN_VERSION }, COLUMN_NAME + "=? AND "
					+ COLUMN_VERSION + "=?", new String[] { name, version },
					null, null, null);
			if (c == null)
				return id;
			while (c.moveToNext()) {
				int idin = c.getColumnIndexOrThrow(COLUMN_ID);
				id = c.getInt(idin);
				mLogWrite.write(TAG, "getId id=" + id);
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return id;

	}

	public int getStatus(String name) {
		mLogWrite.write(TAG, "getStatus name = " + name);
		if (name == null)
			return -1;
		int status = -1;
		Cursor c = null;
		SQLiteDatabase db = getReadableDatabase();
		try {
			c = db.query(TABLE_NAME,
					new String[] { COLUMN_NAME, COLUMN_STATUS }, COLUMN_NAME
							+ "=?", new String[] { name }, null, null,
					null);
			if (c == null)
				return status;
			while (c.moveToNext()) {
				// The column index is first stored in status and then replaced by the value read
				// at that index.
				status = c.getColumnIndexOrThrow(COLUMN_STATUS);
				status = c.getInt(status);
				mLogWrite.write(TAG, "getStatus status=" + status);
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return status;
	}

	public int getStatus(String name, String version) {
		mLogWrite.write(TAG, "getStatus name = " + name + "   version="
				+ version);
		if (name == null || version == null)
			return -1;
		int status = -1;
		Cursor c = null;
		SQLiteDatabase db = getReadableDatabase();
		c = db.query(TABLE_NAME, new String[] { COLUMN_NAME, COLUMN_VERSION,
				COLUMN_STATUS }, COLUMN_NAME + "=? AND "
				+ COLUMN_VERSION + "=?", new String[] { name, version }, null,
				null, null);
		// The query runs before the try, so a null cursor returns -1 without anything to close.
		if (c == null)
			return status;
		try {
			while (c.moveToNext()) {
				status = c.getColumnIndexOrThrow(COLUMN_STATUS);
				status = c.getInt(status);
				mLogWrite.write(TAG, "getStatus status=" + status);
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return status;
	}

	/**
	 * Inserts without checking for an existing row, so repeated calls for the same name and
	 * version create duplicate rows, and getCount then counts them all. Returns the new row id, or
	 * -1 when SQLiteDatabase.insert fails.
	 */
	public long insert(String strPackageName, String strVersion, String strAppName, String strSmart,
					   String strLmd5, String strTmd5, String strType,
					   String strMagic, int iStatus, String strNetWorkType, String strUpdate) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(COLUMN_NAME, strPackageName);
		values.put(COLUMN_VERSION, strVersion);
		values.put(COLUMN_GAME_NAME, strAppName);
		values.put(COLUMN_SMART, strSmart);
		values.put(COLUMN_LMD5, strLmd5);
		values.put(COLUMN_TMD5, strTmd5);
		values.put(COLUMN_TYPE, strType);
		values.put(COLUMN_MAGIC, strMagic);
		values.put(COLUMN_STATUS, iStatus);
		values.put(COLUMN_NETWORK_TYPE,strNetWorkType);
		values.put(COLUMN_UPDATE,strUpdate);
		long lRet = db.insert(TABLE_NAME, null, values);
		mLogWrite
				.write(TAG,
						"insert name = "
								+ strPackageName
								+ "   version="
								+ strVersion
								+ "   smart="
								+ strSmart
								+ "   lmd5="
								+ strLmd5
								+ "   tmd5="
								+ strTmd5
								+ "   type="
								+ strType
								+ "   magic="
								+ strMagic
								+ "   status="
								+ iStatus
								+ "   networkType="
								+ strNetWorkType
								+ "   update="
								+ strUpdate);
		return lRet;
	}

	@Override
	public synchronized void onCreate(SQLiteDatabase db) {
		mydb = db;

		mydb.execSQL(CREATE_TAB);
	}
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldV, int newV) {
		recreateDB(db);
	}

	@Override
	public synchronized void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
		Log.i(TAG, "!!!!!!!!!!!!!!db oldVersion " + oldV+",newVersion:"+newV);
		// Version 0 falls through to default. Any version below 2 gets the two ALTER statements;
		// for example, oldV 1 gains network_type and isUpdate and keeps its rows.
		switch (oldV) {
			case 0:

			default:
				if (oldV < 2) {
					try {
						upgradeToVersion2(db);
					} catch (SQLiteException e) {
						// A failed ALTER, such as one adding a column that already exists, drops
						// and recreates the table, and all existing rows are lost.
						Log.e(TAG, "SQLiteException -> onUpgrade, recreating db. (oldVersion was " + oldV + ")", e);
						recreateDB(db);
					}
				}
				break;
		}
	}

	/**
	 * An id of -1 is what getId returns when nothing matches, so that case returns without
	 * touching the database.
	 */
	public void updateStatus(int id, int status) {
		mLogWrite.write(TAG, "updateStatus id = " + id + "   status=" + status);
		if (id == -1)
			return;
		SQLiteDatabase db = getWritableDatabase();
		String[] whereArgs = { Integer.toString(id) };
		ContentValues values = new ContentValues();
		values.put(COLUMN_STATUS, status);
		db.update(TABLE_NAME, values, COLUMN_ID + "=?", whereArgs);
	}

	/**
	 * Uses the same -1 guard as updateStatus and changes only the type column of the row with that
	 * id.
	 */
	public void updateType(int id, String type) {
		mLogWrite.write(TAG, "updateType id = " + id + "   type=" + type);
		if (id == -1)
			return;
		SQLiteDatabase db = getWritableDatabase();
		String[] whereArgs = { Integer.toString(id) };
		ContentValues values = new ContentValues();
		values.put(COLUMN_TYPE, type);
		db.update(TABLE_NAME, values, COLUMN_ID + "=?", whereArgs);
	}

}
