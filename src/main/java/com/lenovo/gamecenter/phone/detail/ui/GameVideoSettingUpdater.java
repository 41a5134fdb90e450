/*
 * Runnable that sets one integer column, named by key, on the Game table rows whose
 * gm_package_name equals the activity's package name. Rows of other packages stay unchanged, and
 * when no row matches the update changes nothing.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.content.ContentResolver;
import android.content.ContentValues;

import com.lenovo.gamecenter.platform.database.Tables;

class GameVideoSettingUpdater
  implements Runnable
{
  final GameVideoActivity activity;
  final String key;
  final int value;

  GameVideoSettingUpdater(GameVideoActivity activity, String key, int value)
  {
    this.activity = activity;
    this.key = key;
    this.value = value;
  }

  @Override
  public void run()
  {
    ContentResolver resolver = this.activity.getContentResolver();
    ContentValues values = new ContentValues();
    values.put(this.key, Integer.valueOf(this.value));
    // The package name is bound as a selection argument, not joined into the where clause.
    resolver.update(Tables.Game.CONTENT_URI, values, "gm_package_name=?", new String[] { this.activity.packageName });
  }
}
