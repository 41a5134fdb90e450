package com.pelvera.v4.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 创建数据库
 * 
 */
public final class DatabaseHelper2 extends SQLiteOpenHelper {
	// 本地数据库文件名称：目录/.lpsdb_包名十六进制串.db
	private static final String PRAGMA = "%s/.lpsdb_%s.db";
	// 版本
	private static final int DATABASE_VERSION = 1;

	public DatabaseHelper2(Context context, String dir, String pkgName) {
		super(context, String.format(PRAGMA, dir, pkgName), null,
				DATABASE_VERSION);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		try {
			db.beginTransaction();
			for (String sql : Schema.STATEMENTS) {
				db.execSQL(sql);
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			throw new SQLException("create database failed...");
		} finally {
			db.endTransaction();
		}
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		try {
			db.beginTransaction();
			db.setTransactionSuccessful();
		} catch (Exception e) {
			throw new SQLException("update database failed...");
		} finally {
			db.endTransaction();
		}
	}
}
