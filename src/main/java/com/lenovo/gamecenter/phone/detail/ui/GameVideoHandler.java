/*
 * Routes message codes for GameVideoActivity. Code 6 carries the fetched video list, which
 * replaces videoItems before onVideosLoaded. Codes 7, 109 and 113 report VideoEnter and call
 * onVideosLoaded with the existing list, and the group of codes from 125 to 164 refreshes the
 * detail section. Unlisted codes go to the default Handler.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

final class GameVideoHandler extends Handler
{
  final WeakReference<GameVideoActivity> activityRef;

  public GameVideoHandler(GameVideoActivity owner, GameVideoActivity activity)
  {
    this.activityRef = new WeakReference<>(activity);
  }

  @Override
  public void handleMessage(Message msg)
  {
    GameVideoActivity activity = this.activityRef.get();
    // Messages that arrive after the activity is collected are dropped.
    if (activity == null)
      return;
    Log.i("000", "====msg.what==" + msg.what);
    switch (msg.what)
    {
    default:
      super.handleMessage(msg);
      return;
    // GameVideoLoadCallback posts 6 with a non-empty video list.
    case 6:
      activity.reportEvent("VideoEnter");
      // A null or non-list obj keeps the previous videoItems.
      if ((msg.obj != null) && ((msg.obj instanceof ArrayList)))
        try
        {
          activity.videoItems = ((ArrayList)msg.obj);
        }
        catch (Exception e)
        {
        }
      activity.onVideosLoaded();
      return;
    case 7:
    case 109:
    case 113:
      activity.reportEvent("VideoEnter");
      activity.onVideosLoaded();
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
    }
  }
}
