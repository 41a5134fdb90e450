/*
 * Main-thread handler for GameGiftsActivity that routes message codes. The group of codes from 125
 * to 164 refreshes the detail section; codes 0, 109, 113 and 1 report GiftEnter and show the
 * gifts. Code 1 also carries the loaded gift list, which replaces activity.gifts before display.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

final class GameGiftsHandler extends Handler
{
  final WeakReference<GameGiftsActivity> activityRef;

  public GameGiftsHandler(GameGiftsActivity owner, GameGiftsActivity activity)
  {
    this.activityRef = new WeakReference<>(activity);
  }

  @Override
  public void handleMessage(Message msg)
  {
    // Messages that arrive after the activity is collected are dropped.
    GameGiftsActivity activity = this.activityRef.get();
    if (activity == null)
      return;
    Log.i("000", "====msg.what==" + msg.what);
    switch (msg.what)
    {
    default:
      super.handleMessage(msg);
      return;
    case 125:
    case 128:
    case 129:
    case 156:
    case 157:
    case 158:
    case 159:
    case 160:
    case 161:
    case 164:
      activity.refreshDetail();
      return;
    case 0:
    case 109:
    case 113:
      activity.reportEvent("GiftEnter");
      activity.showGifts();
      return;
    // Case 1 leaves the switch and runs the shared steps below; every other case returns first.
    case 1:
    }
    activity.reportEvent("GiftEnter");
    // A null or non-list obj keeps the previous gifts list.
    if ((msg.obj != null) && ((msg.obj instanceof ArrayList)))
      try
      {
        activity.gifts = ((ArrayList)msg.obj);
      }
      catch (Exception e)
      {
      }
    activity.showGifts();
  }
}
