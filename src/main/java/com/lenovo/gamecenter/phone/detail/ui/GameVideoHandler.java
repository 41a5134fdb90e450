package com.lenovo.gamecenter.phone.detail.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

final class GameVideoHandler extends Handler
{
  final WeakReference<GameVideoActivity> activityRef;

  public GameVideoHandler(GameVideoActivity paramGameVideoActivity, GameVideoActivity paramGameVideoActivity1)
  {
    this.activityRef = new WeakReference<>(paramGameVideoActivity1);
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    // Messages that arrive after the activity is collected are dropped.
    GameVideoActivity localGameVideoActivity = this.activityRef.get();
    if (localGameVideoActivity == null)
      return;
    Log.i("000", "====msg.what==" + paramMessage.what);
    switch (paramMessage.what)
    {
    default:
      super.handleMessage(paramMessage);
      return;
    // Code 6 carries the list. A missing or non-list obj keeps the previous videoItems, which are
    // still shown.
    case 6:
      localGameVideoActivity.reportEvent("VideoEnter");
      if ((paramMessage.obj != null) && ((paramMessage.obj instanceof ArrayList)))
        try
        {
          localGameVideoActivity.videoItems = ((ArrayList)paramMessage.obj);
        }
        catch (Exception localException)
        {
        }
      localGameVideoActivity.onVideosLoaded();
      return;
    // These codes render whatever videoItems already holds.
    case 7:
    case 109:
    case 113:
      localGameVideoActivity.reportEvent("VideoEnter");
      localGameVideoActivity.onVideosLoaded();
      return;
    // All these codes only refresh the detail view. Codes not listed go to the base Handler.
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
      localGameVideoActivity.refreshDetail();
      return;
    }
  }
}
