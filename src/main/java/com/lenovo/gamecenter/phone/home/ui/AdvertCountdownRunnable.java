/*
 * Background ticker that, once per second, sends message 1 to the activity's uiHandler until the
 * activity's dismissed flag is set; AdvertTimerHandler does the counting on the UI thread.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.os.Message;

public class AdvertCountdownRunnable
  implements Runnable
{
  final HomeDialogAdvertiseActivity activity;

  public AdvertCountdownRunnable(HomeDialogAdvertiseActivity activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    while (true)
    {
      try
      {
        while (true)
        {
          Thread.sleep(1000L);
          // The flag is checked after each sleep, so once dismissed is set, no further tick is
          // sent and the thread ends.
          if (this.activity.dismissed)
            return;
          Message msg = new Message();
          msg.what = 1;
          this.activity.uiHandler.sendMessage(msg);
        }
      }
      catch (Exception e)
      {
        // keep ticking after an interrupted sleep
      }
    }
  }
}
