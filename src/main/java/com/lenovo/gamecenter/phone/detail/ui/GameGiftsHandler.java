package com.lenovo.gamecenter.phone.detail.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

final class GameGiftsHandler extends Handler
{
  final WeakReference<GameGiftsActivity> activityRef;

  public GameGiftsHandler(GameGiftsActivity paramGameGiftsActivity, GameGiftsActivity paramGameGiftsActivity1)
  {
    this.activityRef = new WeakReference<>(paramGameGiftsActivity1);
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    // Messages that arrive after the activity is collected are dropped.
    GameGiftsActivity localGameGiftsActivity = this.activityRef.get();
    if (localGameGiftsActivity == null)
      return;
    Log.i("000", "====msg.what==" + paramMessage.what);
    switch (paramMessage.what)
    {
    default:
      super.handleMessage(paramMessage);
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
      localGameGiftsActivity.refreshDetail();
      return;
    // These codes show gifts without replacing the current list.
    case 0:
    case 109:
    case 113:
      localGameGiftsActivity.reportEvent("GiftEnter");
      localGameGiftsActivity.showGifts();
      return;
    // Case 1 leaves the switch and runs the code below. That code installs the list from obj when
    // it is an ArrayList.
    case 1:
    }
    localGameGiftsActivity.reportEvent("GiftEnter");
    // A missing or non-list obj keeps the previous gifts, which are still shown.
    if ((paramMessage.obj != null) && ((paramMessage.obj instanceof ArrayList)))
      try
      {
        localGameGiftsActivity.gifts = ((ArrayList)paramMessage.obj);
      }
      catch (Exception localException)
      {
      }
    localGameGiftsActivity.showGifts();
  }
}
