/*
 * Runs on the UI thread to turn a login error code from the login thread into user feedback: a
 * notice, a toast, a dialog, or finishing the login. Codes are compared ignoring case, and
 * anything unmatched falls back to dialog 1.
 */
package com.lenovo.lsf.account;

import android.widget.Toast;

import com.lenovo.lsf.util.DeviceInfo;

class PsLoginActivity$5$1
  implements Runnable
{
  final PsLoginActivity$5 loginThread;
  /**
   * Full error string from the login result, for example "USS-0101".
   */
  final String data;

  PsLoginActivity$5$1(PsLoginActivity$5 loginThread, String data)
  {
    this.loginThread = loginThread;
    this.data = data;
  }

  public void run()
  {
    // Nothing is shown once mDeadFlag is set, so no UI is touched after the activity is marked
    // dead.
    if (!this.loginThread.activity.mDeadFlag)
    {
      // USS-0100 and USS-0103 move focus to the account field so the user can correct it.
      if (this.data.equalsIgnoreCase("USS-0100"))
      {
        this.loginThread.activity.showNotice(PsLoginActivity.getIdentifier(PsLoginActivity.mContext, "string", "lenovouser_login_error7"));
        this.loginThread.activity.LoginAccountEdit.requestFocus();
      }
      else if (this.data.equalsIgnoreCase("USS-0101"))
      {
        String locale = DeviceInfo.getLocale(this.loginThread.activity);
        // A ready SIM together with locale "zh-CN" selects a different password-error text. The
        // password field gets focus either way.
        if ((PsLoginActivity.isSimReady(this.loginThread.activity)) && (locale.equalsIgnoreCase("zh-CN")))
          this.loginThread.activity.showNotice(PsLoginActivity.getIdentifier(PsLoginActivity.mContext, "string", "login_password_error"));
        else
          this.loginThread.activity.showNotice(PsLoginActivity.getIdentifier(PsLoginActivity.mContext, "string", "lenovouser_login_error2"));
        this.loginThread.activity.LoginPasswordEdit.requestFocus();
      }
      else if (this.data.equalsIgnoreCase("USS-0103"))
      {
        this.loginThread.activity.showNotice(PsLoginActivity.getIdentifier(PsLoginActivity.mContext, "string", "lenovouser_login_error1"));
        this.loginThread.activity.LoginAccountEdit.requestFocus();
      }
      else if (this.data.equalsIgnoreCase("USS-0151"))
      {
        this.loginThread.activity.showNotice(PsLoginActivity.getIdentifier(PsLoginActivity.mContext, "string", "lenovouser_login_error6"));
      }
      else if (this.data.equalsIgnoreCase("USS-0111"))
      {
        this.loginThread.activity.showNotice(PsLoginActivity.getIdentifier(PsLoginActivity.mContext, "string", "lenovouser_login_error8"));
      }
      else if (this.data.equalsIgnoreCase("USS-0105"))
      {
        this.loginThread.activity.showNotice(PsLoginActivity.getIdentifier(PsLoginActivity.mContext, "string", "lenovouser_login_error3"));
        this.loginThread.activity.showDialog(2);
      }
      else if (this.data.equalsIgnoreCase("USS-0110"))
      {
        Toast.makeText(this.loginThread.activity, this.loginThread.activity.getResources().getString(PsLoginActivity.getIdentifier(PsLoginActivity.mContext, "string", "lenovouser_onekey_imeiinvalid")), Toast.LENGTH_SHORT).show();
      }
      else if (this.data.equalsIgnoreCase("USS-0999"))
      {
        // USS-0999 still ends the login through finishLogin with the code, after clearing
        // mRequestNewAccount and showing a toast.
        this.loginThread.activity.mRequestNewAccount = false;
        Toast.makeText(this.loginThread.activity, this.loginThread.activity.getResources().getString(PsLoginActivity.getIdentifier(PsLoginActivity.mContext, "string", "psauthen_text20")), Toast.LENGTH_SHORT).show();
        this.loginThread.activity.finishLogin(true, this.data);
      }
      else
      {
        // Any code not matched above, for example "USS-0102", opens dialog 1.
        this.loginThread.activity.showDialog(1);
      }
    }
  }
}
