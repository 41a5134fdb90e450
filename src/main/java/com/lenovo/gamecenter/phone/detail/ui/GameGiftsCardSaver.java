/*
 * Runnable that inserts each AppGifInfo of a list as a row in the GameCard content provider table,
 * with the activity's macAddress passed to saveDataBase. One ContentValues is reused, cleared
 * before each item so an insert carries only that item's columns.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.content.ContentResolver;
import android.content.ContentValues;

import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.parsejson.model.details.AppGifInfo;

import java.util.ArrayList;
import java.util.Iterator;

class GameGiftsCardSaver
  implements Runnable
{
  final GameGiftsActivity activity;
  /**
   * Raw list; every element must be an AppGifInfo or the cast in run throws.
   */
  final ArrayList list;
  private ContentValues values;
  final ContentResolver resolver;

  GameGiftsCardSaver(GameGiftsActivity activity, ArrayList list)
  {
    this.activity = activity;
    this.list = list;
    this.values = new ContentValues();
    this.resolver = this.activity.context.getContentResolver();
  }

  @Override
  public void run()
  {
    Iterator iterator = this.list.iterator();
    while (iterator.hasNext())
    {
      AppGifInfo appGifInfo = (AppGifInfo)iterator.next();
      this.values.clear();
      appGifInfo.saveDataBase(this.values, this.activity.macAddress);
      this.resolver.insert(Tables.GameCard.CONTENT_URI, this.values);
    }
  }
}
