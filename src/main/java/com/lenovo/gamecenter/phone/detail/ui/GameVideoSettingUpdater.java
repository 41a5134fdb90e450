package com.lenovo.gamecenter.phone.detail.ui;

import android.content.ContentResolver;
import android.content.ContentValues;

import com.lenovo.gamecenter.platform.database.Tables;

/**
 * Writes one integer column to the Game row matching the activity's package name. If no row
 * matches, nothing changes.
 */
class GameVideoSettingUpdater
  implements Runnable
{
  final GameVideoActivity activity;
  final String key;
  final int value;

  GameVideoSettingUpdater(GameVideoActivity paramGameVideoActivity, String paramString, int paramInt)
  {
    this.activity = paramGameVideoActivity;
    this.key = paramString;
    this.value = paramInt;
  }

  @Override
  public void run()
  {
    ContentResolver localContentResolver = this.activity.getContentResolver();
    ContentValues localContentValues = new ContentValues();
    localContentValues.put(this.key, Integer.valueOf(this.value));
    localContentResolver.update(Tables.Game.CONTENT_URI, localContentValues, "gm_package_name=?", new String[] { this.activity.packageName });
  }
}
