/*
 * Writes one integer column for the current game into the Game table through the ContentResolver,
 * matching rows where gm_package_name equals activity.packageName. The column and value are fixed
 * at construction. Every row with that package name is updated, and none is when no row matches.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.content.ContentResolver;
import android.content.ContentValues;

import com.lenovo.gamecenter.platform.database.Tables;

class UpdateGameFieldRunnable implements Runnable {
	final GameDetailActivity activity;
	final String column;
	final int value;
	
	UpdateGameFieldRunnable(GameDetailActivity activity, String column, int value) {
		this.activity = activity;
		this.column = column;
		this.value = value;
	}
	
	@Override
	public void run() {
		ContentResolver resolver = activity.getContentResolver();
		ContentValues values = new ContentValues();
		values.put(column, value);
		resolver.update(Tables.Game.CONTENT_URI,
				values, "gm_package_name=?",
				new String[] { activity.packageName });
	}
}
