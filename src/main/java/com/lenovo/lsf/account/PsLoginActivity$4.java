/*
 * Runs one-key registration on a background thread. It obtains the one-key data, sends it by SMS,
 * then polls the server for the outcome. Results go back either as handler message 2, carrying
 * username, password and password-set flag, or as UI-thread runnables that report failures. The
 * activity fields OnkeyPreStart, oneKeyInfo, isTimeout and processDialog are shared with other
 * threads, and the finally block posts one last runnable whatever path is taken.
 */
package com.lenovo.lsf.account;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.lenovo.lps.reaper.sdk.params.EventParams;
import com.lenovo.lsf.util.AnalyticsTracker;

class PsLoginActivity$4 extends Thread
{
  final PsLoginActivity activity;

  PsLoginActivity$4(PsLoginActivity activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    try
    {
      Log.i("do", "thread============---------------------=====================----------------------------====================-----------------======");
      Log.d("PsLoginActivity", " startOneKeyRegisterProgress: oneKeyInfo == " + this.activity.oneKeyInfo);
      // wait while the pre-start step is still running
      while (this.activity.OnkeyPreStart)
      {
        // Each pass sleeps a second only while oneKeyInfo is still null, and the loop ends once
        // another thread clears OnkeyPreStart.
        if (this.activity.oneKeyInfo == null)
          sleep(1000L);
      }
      // If the pre-start step produced nothing, the one-key data is fetched here.
      if (this.activity.oneKeyInfo == null)
        this.activity.oneKeyInfo = ToolUtil.getOneKeyRegisterDataNew(this.activity.getApplicationContext());
      // Sending needs a non-empty body and at least one target number. Otherwise the error path
      // after this block runs.
      if ((!this.activity.oneKeyInfo.getSendBody().equals("")) && (this.activity.oneKeyInfo.getNumberSendList().size() > 0))
      {
        this.activity.registSMSReceiver();
        ToolUtil.sendMessage(this.activity, this.activity.oneKeyInfo.getSendBody(), this.activity.oneKeyInfo.getNumberSendList());
        // Message 1 is queued on the handler 90 seconds out, and any result received below removes
        // it. isTimeout is reset so that polling starts.
        this.activity.sendMessageDelayed(1, 90000L);
        this.activity.isTimeout = false;
        // poll the server once a second until a result arrives or the timeout fires
        while (!this.activity.isTimeout)
        {
          sleep(1000L);
          String registerResult = ToolUtil.getOneKeyRegisterResultNew(this.activity.getApplicationContext(), ToolUtil.oneKeyInfo.getQueryMessage());
          // Replies that start with "USS-0" are server errors. Any other reply is colon-separated;
          // for example, "name:pw:0:1" splits into username, password, status 0 and password-set
          // flag 1.
          if (!registerResult.startsWith("USS-0"))
          {
            // Status -1 means no result yet, so continue polls again. -2 reports failure. 0 keeps
            // the received password and falls through into the 1 and 2 handling.
            switch (Integer.valueOf(registerResult.split(":")[2]).intValue())
            {
            case -2:
              Log.d("PsLoginActivity", "register progress at server failed");
              this.activity.runOnUiThread(new PsLoginActivity$4$4(this));
              break;
            case -1:
              Log.d("PsLoginActivity", "retry 1s later");
              continue;
            case 0:
              this.activity.oneKeyPsw = registerResult.split(":")[1];
              Log.i("AccountID", "startOneKeyRegisterProgress--while password received");
            case 1:
            case 2:
              if (this.activity.processDialog != null)
              {
                this.activity.processDialog.dismiss();
                this.activity.processDialog = null;
              }
              Message message = this.activity.mHandler.obtainMessage();
              Bundle bundle = new Bundle();
              bundle.putCharSequence("username", registerResult.split(":")[0]);
              bundle.putCharSequence("password", this.activity.oneKeyInfo.getPassword());
              // A fourth field of "0" marks the password as not yet set, both in the bundle and on
              // the activity.
              if ((registerResult.split(":")[3] != null) && (registerResult.split(":")[3].equalsIgnoreCase("0")))
              {
                bundle.putCharSequence("isPasswordSet", "false");
                this.activity.isPasswordSet = false;
              }
              else
              {
                bundle.putCharSequence("isPasswordSet", "true");
                this.activity.isPasswordSet = true;
              }
              message.setData(bundle);
              message.what = 2;
              this.activity.mHandler.sendMessage(message);
              this.activity.oneKeyInfo = null;
              break;
            default:
              break;
            }
            // Every status except -1 ends here, cancelling the pending message 1 before the thread
            // returns.
            this.activity.mHandler.removeMessages(1);
            Log.d("PsLoginActivity", "getOneKeyRegisterResult=" + registerResult);
            return;
          }
          Log.i("PsLoginActivity", "Uss Exception");
          // The error "USS-0-1" is tolerated and polling continues. Any other error is reported
          // and ends the thread.
          if (!"USS-0-1".equals(registerResult))
          {
            this.activity.runOnUiThread(new PsLoginActivity$4$3(this));
            AnalyticsTracker.trackEvent("lenovoid_login", "clk_login_onekey_r_f", null, -1, new EventParams());
            AnalyticsTracker.trackEvent("lenovoid_clk_login_onekey_r_f", "error_" + registerResult, null, -1, new EventParams());
            return;
          }
        }
        // Reached only once isTimeout turns true without a final result.
        this.activity.runOnUiThread(new PsLoginActivity$4$5(this));
        return;
      }
      String errorMessage = this.activity.oneKeyInfo.getErrorMessage();
      this.activity.oneKeyInfo = null;
      AnalyticsTracker.trackEvent("lenovoid_login", "clk_login_onekey_r_f", null, -1, new EventParams());
      AnalyticsTracker.trackEvent("lenovoid_clk_login_onekey_r_f", "error_" + errorMessage, null, -1, new EventParams());
      Log.d("PsLoginActivity", "One Key Login: get key value from server error!--" + errorMessage);
      // Error "USS-0190" gets its own UI runnable, and every other error uses a second one.
      if ("USS-0190".equals(errorMessage))
      {
        this.activity.runOnUiThread(new PsLoginActivity$4$1(this));
        return;
      }
      this.activity.runOnUiThread(new PsLoginActivity$4$2(this));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      Log.i("do", "8===========---------------------=====================----------------------------====================-----------------=======");
      this.activity.runOnUiThread(new PsLoginActivity$4$6(this));
    }
  }
}
