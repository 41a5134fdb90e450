package com.lenovo.gamecenter.phone.detail.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

final class GameStrategysHandler extends Handler
{
  final WeakReference<GameStrategysActivity> activityRef;

  public GameStrategysHandler(GameStrategysActivity paramGameStrategysActivity, GameStrategysActivity paramGameStrategysActivity1)
  {
    this.activityRef = new WeakReference<>(paramGameStrategysActivity1);
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    // Messages that arrive after the activity is collected are dropped.
    GameStrategysActivity localGameStrategysActivity = this.activityRef.get();
    if (localGameStrategysActivity == null)
      return;
    Log.i("000", "====msg.what==" + paramMessage.what);
    switch (paramMessage.what)
    {
    default:
      super.handleMessage(paramMessage);
      return;
    // These codes report entry before rendering. Code 1 renders without reporting.
    case 0:
    case 109:
    case 113:
      localGameStrategysActivity.reportEvent("StrategyEnter");
      localGameStrategysActivity.onStrategiesLoaded();
      return;
    case 1:
      localGameStrategysActivity.onStrategiesLoaded();
      return;
    case 2:
      // Cases 2 and 3 act on the same weakly held activity checked above.
      localGameStrategysActivity.completeRefresh();
      return;
    // Case 3 leaves the switch: the empty view shows and loading hides.
    case 3:
    }
    localGameStrategysActivity.setEmptyViewVisible(true, false);
    localGameStrategysActivity.setLoadingVisible(false);
  }
}
