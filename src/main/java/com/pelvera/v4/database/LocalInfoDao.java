package com.pelvera.v4.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.pelvera.util.PBLog;

import java.util.ArrayList;
import java.util.List;

public final class LocalInfoDao extends BaseDao {

	public static final String TABLE_LP_INFO = "lpinfo";
	public static final String ID = "id";
	public static final String PKG_NAME = "pkg_name";
	public static final String VERSION = "version";
	public static final String VERSION_CODE = "version_code";
	public static final String NUMBER = "number";
	private static final String DO_NUMBER = "do_number";
	public static final String START_T = "start_t";
	public static final String END_T = "end_t";
	private static final String DIS_P = "dis_p";
	private static final String DIS_T = "dis_t";
	public static final String FLAG = "flag";
	public static final String LEATEST = "leatest";
	private static final String TASK_T = "task_t";
	private static final String TASK_ET = "task_et";
	public static final String STATUS = "status";

	public static ContentValues toContentValues(InterceptRecord record) {
		ContentValues values = null;
		if (record != null) {
			values = new ContentValues();
			values.put(PKG_NAME, record.packageName);
			values.put(VERSION, record.version);
			values.put(VERSION_CODE, record.versionCode);
			values.put(NUMBER, record.number);
			values.put(DO_NUMBER, record.doNumber);
			values.put(START_T, record.startTime);
			values.put(END_T, record.endTime);
			values.put(DIS_P, record.interceptSpace);
			values.put(DIS_T, record.displayTime);
			values.put(FLAG, record.flag);
			values.put(TASK_T, record.taskTime);
			values.put(TASK_ET, record.taskEndTime);
			values.put(STATUS, record.status);
		}
		return values;
	}

	public final int updateDoNumber(String packageName, int n) {
		QueryParams params = createRecord(TABLE_LP_INFO);
		params.selection = PKG_NAME + "=?";
		params.selectionArgs = new String[] { String.valueOf(packageName) };

		ContentValues values = new ContentValues();
		values.put(DO_NUMBER, n);
		return super.update(params, values);
	}

	public final int updateLeatest(String packageName, long leatest) {
		QueryParams params = createRecord(TABLE_LP_INFO);
		params.selection = PKG_NAME + "=?";
		params.selectionArgs = new String[] { String.valueOf(packageName) };

		ContentValues values = new ContentValues();
		values.put(LEATEST, leatest);
		return super.update(params, values);
	}

	public final long addRecord(InterceptRecord record) {
		QueryParams params = createRecord(TABLE_LP_INFO);
		ContentValues values = toContentValues(record);
		return values != null ? insert(params, values) : -1;
	}

	public final void deleteRecord(long id) {
		if (id < 0)
			return;
		QueryParams params = createRecord(TABLE_LP_INFO);
		params.selection = ID + "=" + String.valueOf(id);
		params.selectionArgs = null;

		if (super.getWritableDatabase() == null) {
			return;
		}
		try {
			int count = super.getWritableDatabase().delete(params.table, params.selection,
					params.selectionArgs);
			PBLog.d(params.table + " " + params.selection + " "
					+ params.selectionArgs);
			PBLog.d("delete: " + count + " rows deleted");
		} catch (Exception e) {
			PBLog.e("delete record failed,error:"
					+ (e.getMessage() == null ? "" : e.getMessage()));
		}
	}

	public final void updateWhere(ContentValues values, String where) {
		QueryParams params = createRecord(TABLE_LP_INFO);
		params.selection = where;
		params.selectionArgs = null;

		super.update(params, values);
	}

	public final List<InterceptRecord> queryAllRecords() {
		List<InterceptRecord> mLocalData = new ArrayList<InterceptRecord>();

		QueryParams params = createRecord(TABLE_LP_INFO);
		Cursor cursor = query(params);
		if (cursor == null)
			return null;
		try {
			if (cursor.getCount() == 0) {
				return null;
			}
			Log.i("TestLog", " query local data:" + cursor.getCount());

			InterceptRecord record;
			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor
					.moveToNext()) {
				record = new InterceptRecord();
				if (cursor != null) {
					try {
						record.id = cursor
								.getInt(cursor.getColumnIndex(LocalInfoDao.ID));
						record.packageName = cursor.getString(cursor
								.getColumnIndex(LocalInfoDao.PKG_NAME));
						record.version = cursor.getString(cursor
								.getColumnIndex(LocalInfoDao.VERSION));
						record.versionCode = cursor.getInt(cursor
								.getColumnIndex(LocalInfoDao.VERSION_CODE));
						record.number = cursor.getInt(cursor
								.getColumnIndex(LocalInfoDao.NUMBER));
						record.doNumber = cursor.getInt(cursor
								.getColumnIndex(LocalInfoDao.DO_NUMBER));
						record.displayTime = cursor.getInt(cursor
								.getColumnIndex(LocalInfoDao.DIS_T));
						record.startTime = cursor.getString(cursor
								.getColumnIndex(LocalInfoDao.START_T));
						record.endTime = cursor.getString(cursor
								.getColumnIndex(LocalInfoDao.END_T));
						record.lastTime = cursor.getLong(cursor
								.getColumnIndex(LocalInfoDao.LEATEST));
						record.flag = cursor.getString(cursor
								.getColumnIndex(LocalInfoDao.FLAG));
						record.interceptSpace = cursor.getInt(cursor
								.getColumnIndex(LocalInfoDao.DIS_P));
						record.taskTime = cursor.getLong(cursor
								.getColumnIndex(LocalInfoDao.TASK_T));
						record.taskEndTime = cursor.getLong(cursor
								.getColumnIndex(LocalInfoDao.TASK_ET));
						record.status = cursor.getInt(cursor
								.getColumnIndex(LocalInfoDao.STATUS));
					} catch (Exception e) {
					}
				}
				mLocalData.add(record);
			}

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return mLocalData;
	}

}
