/*
 * Counts down the advert's display time on the UI thread, one step for each message 1 from
 * AdvertCountdownRunnable. When maxShowTime reaches showTime, the close button is enabled and
 * restyled. When maxShowTime is already zero, the activity is dismissed and finished.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.os.Handler;
import android.os.Message;
import com.lenovo.gameworldphone.R;

class AdvertTimerHandler extends Handler
{
  final HomeDialogAdvertiseActivity activity;

  AdvertTimerHandler(HomeDialogAdvertiseActivity activity)
  {
    this.activity = activity;
  }

  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 1:
      if (this.activity.maxShowTime > 0)
      {
        this.activity.maxShowTime--;
        // Example: maxShowTime 5 and showTime 3. After two ticks maxShowTime is 3 and the button
        // is enabled. Three more ticks bring it to 0, and the sixth tick finishes the activity.
        if (this.activity.maxShowTime == this.activity.showTime)
        {
          this.activity.closeButton.setEnabled(true);
          this.activity.closeButton.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.home_dialog_errer_bg));
        }
        break;
      }
      // Setting dismissed before finish stops the countdown thread at its next wake-up.
      this.activity.dismissed = true;
      this.activity.finish();
      this.activity.overridePendingTransition(2130968580, 2130968579);
      break;
    default:
      break;
    }
    super.handleMessage(msg);
  }
}
