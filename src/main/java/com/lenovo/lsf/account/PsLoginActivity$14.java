/*
 * Click handler that restarts the login with the alternate resend progress message.
 */
package com.lenovo.lsf.account;

import android.view.View;

class PsLoginActivity$14
  implements View.OnClickListener
{
  final PsLoginActivity activity;

  PsLoginActivity$14(PsLoginActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    // Resolves "lenovouser_login_rprogess1" by name at run time and uses its text as the progress
    // label.
    String progressText = this.activity.getResources().getString(PsLoginActivity.getIdentifier(PsLoginActivity.mContext, "string", "lenovouser_login_rprogess1"));
    this.activity.startLoginResendProcess(progressText);
  }
}
