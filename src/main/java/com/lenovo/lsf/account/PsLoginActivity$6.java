/*
 * Registers a new account on a background thread and reports the result. A result of 0 is success:
 * it records an event, runs a UI runnable, caches the username and queues handler message 0 one
 * second later. Any other value is tracked as "error_USS-0" plus the number (101 becomes
 * "error_USS-0101") and passed to the failure runnable.
 */
package com.lenovo.lsf.account;

import com.lenovo.lps.reaper.sdk.params.EventParams;
import com.lenovo.lsf.util.AnalyticsTracker;

class PsLoginActivity$6 extends Thread
{
  final PsLoginActivity activity;

  PsLoginActivity$6(PsLoginActivity activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    int registerResult = LenovoIDSdkInnerService.registerAccountNew(this.activity, this.activity.username, this.activity.password, this.activity.VerifyId, this.activity.VerifyCode, this.activity.CountryCode);
    // If the activity is marked dead, nothing is reported, tracked or dismissed.
    if (!this.activity.mDeadFlag)
    {
      if (registerResult == 0)
      {
        AnalyticsTracker.trackEvent("lenovoid_signup", "clk_signup_r_s", this.activity.username, 1, new EventParams());
        this.activity.runOnUiThread(new PsLoginActivity$6$1(this));
        LenovoIDSdkInnerDataCatche.setCommenData(this.activity, "UserName", this.activity.username);
        this.activity.mHandler.sendEmptyMessageDelayed(0, 1000L);
      }
      else
      {
        AnalyticsTracker.trackEvent("lenovoid_signup", "clk_signup_r_f", this.activity.username, -1, new EventParams());
        AnalyticsTracker.trackEvent("lenovoid_clk_signup_r_f", "error_USS-0" + registerResult, this.activity.username, -1, new EventParams());
        this.activity.runOnUiThread(new PsLoginActivity$6$2(this, registerResult));
      }
      if (this.activity.processDialog != null)
      {
        this.activity.processDialog.dismiss();
        this.activity.processDialog = null;
      }
    }
  }
}
