/*
 * Routes message codes for GameStrategysActivity: 0, 109 and 113 report StrategyEnter and show the
 * loaded strategies, 1 shows them without reporting, 2 completes a refresh, and 3 shows the empty
 * view and hides loading. Unlisted codes go to the default Handler.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

final class GameStrategysHandler extends Handler
{
  final WeakReference<GameStrategysActivity> activityRef;

  public GameStrategysHandler(GameStrategysActivity owner, GameStrategysActivity activity)
  {
    this.activityRef = new WeakReference<>(activity);
  }

  @Override
  public void handleMessage(Message msg)
  {
    GameStrategysActivity activity = this.activityRef.get();
    // Messages that arrive after the activity is collected are dropped.
    if (activity == null)
      return;
    Log.i("000", "====msg.what==" + msg.what);
    switch (msg.what)
    {
    default:
      super.handleMessage(msg);
      return;
    case 0:
    case 109:
    case 113:
      activity.reportEvent("StrategyEnter");
      activity.onStrategiesLoaded();
      return;
    case 1:
      activity.onStrategiesLoaded();
      return;
    case 2:
      // Cases 2 and 3 act on the same weakly held activity checked above.
      activity.completeRefresh();
      return;
    // Case 3 leaves the switch and runs the empty-view steps below; every other case returns
    // first.
    case 3:
    }
    activity.setEmptyViewVisible(true, false);
    activity.setLoadingVisible(false);
  }
}
