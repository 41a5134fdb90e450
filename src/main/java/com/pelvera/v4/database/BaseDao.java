package com.pelvera.v4.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvera.util.PBLog;

public abstract class BaseDao {

	/**
	 * 插入记录
	 */
	protected final long insert(QueryParams params, ContentValues values){
		long result = -1;
		if (getWritableDatabase() == null) {
			return result;
		}
		try {
			result = getWritableDatabase().insertOrThrow(params.table, null, values);
		} catch (Exception e) {
			PBLog.d("insertOrThrow record failed,error:" + (e.getMessage() == null ? "" : e.getMessage()));
			// 检查url是否重复
			Cursor cur = getReadableDatabase()
					.query(params.table, null, null, null, null, null, null);
			if (cur == null) {
				return result;
			}
			if (cur.getCount() == 0) {
				cur.close();
				return result;
			}
			boolean contains = false;
			int forIndex = 0;
			while (cur.moveToNext()) {
				forIndex++;
				String url = cur.getString(cur.getColumnIndex("url"));
				if (url.equals(values.get("url"))) {
					contains = true;
					break;
				}
			}
			cur.close();
			return contains ? forIndex : result;
		}

		return result;
	}

	/**
	 * 更新记录
	 */
	protected final int update(QueryParams params, ContentValues values) {
		int count = 0;
		if (getWritableDatabase() == null) {
			return count;
		}
		try {
			count = getWritableDatabase().update(params.table, values, params.selection,
					params.selectionArgs);
		} catch (Exception e) {
			PBLog.e("update record failed,error:" + (e.getMessage() == null ? "" : e.getMessage()));
			count = -1;
		}

		return count;
	}

	/**
	 * 查询记录
	 */
	protected final synchronized Cursor query(QueryParams params){
		Cursor cursor = null;
		if (getReadableDatabase() == null) {
			return cursor;
		}
		try {
			cursor = getReadableDatabase().query(params.table, null, params.selection,
					params.selectionArgs, params.groupBy, params.having,
					params.orderBy, params.limit);
		} catch (Exception e) {
			PBLog.e("query record failed,error:" + (e.getMessage() == null ? "" : e.getMessage()));
		}

		return cursor;
	}

	/**
	 * 创建查询对象
	 */
	protected static QueryParams createRecord(String table) {
		QueryParams params = new QueryParams();
		params.table = table;
		return params;
	}

	final synchronized SQLiteDatabase getWritableDatabase() {
		return DatabaseManager.getInstance().getWritableDatabase();
	}

	private synchronized SQLiteDatabase getReadableDatabase() {
		return DatabaseManager.getInstance().getReadableDatabase();
	}
}
