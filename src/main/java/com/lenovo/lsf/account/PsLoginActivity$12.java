/*
 * Click handler that forwards the click to the activity's registration flow through
 * startRegisterProgress.
 */
package com.lenovo.lsf.account;

import android.view.View;

class PsLoginActivity$12
  implements View.OnClickListener
{
  final PsLoginActivity activity;

  PsLoginActivity$12(PsLoginActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.startRegisterProgress();
  }
}
