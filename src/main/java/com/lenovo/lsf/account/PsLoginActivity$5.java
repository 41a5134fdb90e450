/*
 * Logs a user in on a background thread and then routes the outcome. A result whose first three
 * characters are "USS" is an error: analytics events are recorded and PsLoginActivity$5$1 shows it
 * on the UI thread. On success the next step depends on the static rid. With rid set, getStData is
 * called with it and the account name, and the login is finished with that data. Without rid, the
 * account screen opens and this activity finishes.
 */
package com.lenovo.lsf.account;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.lenovo.lps.reaper.sdk.params.EventParams;
import com.lenovo.lsf.account.model.LoginResultInfo;
import com.lenovo.lsf.util.AnalyticsTracker;

class PsLoginActivity$5 extends Thread
{
  final PsLoginActivity activity;
  /**
   * Passed straight through to loginUser as its fifth argument.
   */
  final boolean type;
  /**
   * Selects the one-key analytics events instead of the phone and email ones.
   */
  final boolean onekey;
  final Toast toast;

  PsLoginActivity$5(PsLoginActivity activity, boolean type, boolean onekey, Toast toast)
  {
    this.activity = activity;
    this.type = type;
    this.onekey = onekey;
    this.toast = toast;
  }

  public void run()
  {
    LoginResultInfo loginResult = LenovoIDSdkInnerService.loginUser(this.activity, this.activity.username, this.activity.password, true, this.type, PsLoginActivity.rid);
    String resultData = loginResult.getResultData();
    if (resultData.substring(0, 3).equalsIgnoreCase("USS"))
    {
      if (this.onekey)
      {
        AnalyticsTracker.trackEvent("lenovoid_login", "clk_login_onekey_r_f", this.activity.username, -1, new EventParams());
        AnalyticsTracker.trackEvent("lenovoid_clk_login_onekey_r_f", "error_" + resultData, this.activity.username, -1, new EventParams());
      }
      else
      {
        // Event names depend on isEmaiName. For example, an email username gives
        // "clk_login_n_email_r_f", and anything else gives the phone variant.
        String failEvent = "clk_login_n_phone_r_f";
        if (PsLoginActivity.isEmaiName(this.activity.username))
          failEvent = "clk_login_n_email_r_f";
        AnalyticsTracker.trackEvent("lenovoid_login", failEvent, this.activity.username, -1, new EventParams());
        AnalyticsTracker.trackEvent("lenovoid_" + failEvent, "error_" + resultData, this.activity.username, -1, new EventParams());
      }
      this.activity.runOnUiThread(new PsLoginActivity$5$1(this, resultData));
    }
    else
    {
      if (this.onekey)
      {
        AnalyticsTracker.trackEvent("lenovoid_login", "clk_login_onekey_r_s", this.activity.username, 1, new EventParams());
      }
      else
      {
        String successEvent = "clk_login_n_phone_r_s";
        if (PsLoginActivity.isEmaiName(this.activity.username))
          successEvent = "clk_login_n_email_r_s";
        AnalyticsTracker.trackEvent("lenovoid_login", successEvent, this.activity.username, 1, new EventParams());
      }
      // When no user-set password is known, the login password is cached under "onkey" together
      // with the username.
      if (!this.activity.isPasswordSet)
        LenovoIDSdkInnerDataCatche.setUserData(this.activity, "onkey", this.activity.password, this.activity.username);
      Log.d("PsLoginActivity", "rid =========== " + PsLoginActivity.rid);
      if (PsLoginActivity.rid != null)
      {
        LenovoIDSdkInnerDataCatche.setCommenData(this.activity, "UserName", this.activity.username);
        String accountName = loginResult.getUsername();
        String stData = LenovoIDSdkInnerService.getStData(this.activity, PsLoginActivity.rid, accountName);
        // An "USS" prefix means this step failed. substring(5) drops "USS-0", so "USS-0101" looks
        // up error "101". USS-0195 is not toasted, but every branch still calls finishLogin with
        // the returned data.
        if (stData.substring(0, 3).equalsIgnoreCase("USS"))
        {
          if (!stData.equalsIgnoreCase("USS-0195"))
          {
            String errorString = PsErrorInfo.getErrorString(this.activity, stData.substring(5));
            this.toast.setText(errorString);
            this.toast.show();
          }
          this.activity.finishLogin(true, stData);
        }
        else
        {
          // A password received during one-key registration is shown as a notification before the
          // login finishes.
          if (this.activity.oneKeyPsw != null)
            this.activity.showNotification(this.activity.oneKeyPsw);
          this.activity.mRequestNewAccount = true;
          this.activity.finishLogin(true, stData);
        }
      }
      else
      {
        LenovoIDSdkInnerDataCatche.setCommenData(this.activity, "UserName", this.activity.username);
        Intent intent = new Intent(this.activity, MyAccountActivity.class);
        // REORDER_TO_FRONT brings an existing account screen forward instead of stacking a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("account", loginResult.getUsername());
        this.toast.setText(PsLoginActivity.getIdentifier(PsLoginActivity.mContext, "string", "lenovouser_login_text7"));
        this.toast.show();
        this.activity.startActivity(intent);
        Log.i("LoginDebug", "isLoginLoading change false !!");
        if (this.activity.oneKeyPsw != null)
          this.activity.showNotification(this.activity.oneKeyPsw);
        this.activity.finish();
      }
    }
    // Dismissal is skipped once mDeadFlag is set.
    if ((!this.activity.mDeadFlag) && (this.activity.processDialog != null))
    {
      this.activity.processDialog.dismiss();
      this.activity.processDialog = null;
    }
  }
}
