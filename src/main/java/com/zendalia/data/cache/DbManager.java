package com.zendalia.data.cache;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Base of the DAOs: holds the application context and the helper that opens their database.
 */
public class DbManager {
	protected final Context context;
	protected final SQLiteOpenHelper dbHelper;

	protected DbManager(Context context, SQLiteOpenHelper helper) {
		this.context = context.getApplicationContext();
		this.dbHelper = helper;
	}
}
