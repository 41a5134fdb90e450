/*
 * Click handler that starts the normal login flow by calling startLoginProcess with false.
 */
package com.lenovo.lsf.account;

import android.view.View;

class PsLoginActivity$11
  implements View.OnClickListener
{
  final PsLoginActivity activity;

  PsLoginActivity$11(PsLoginActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.startLoginProcess(false);
  }
}
