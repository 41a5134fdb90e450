/*
 * Click handler that logs a marker line under the tag "do" and then starts one-key registration on
 * the activity.
 */
package com.lenovo.lsf.account;

import android.util.Log;
import android.view.View;

class PsLoginActivity$20
  implements View.OnClickListener
{
  final PsLoginActivity activity;

  PsLoginActivity$20(PsLoginActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    // This marker line is only logging and does not affect what the click does.
    Log.i("do", "===================---------------------=====================----------------------------====================-----------------===================-");
    this.activity.startOneKeyRegisterProgress();
  }
}
