/*
 * Click handler that restarts the login with a resend progress message.
 */
package com.lenovo.lsf.account;

import android.view.View;

class PsLoginActivity$13
  implements View.OnClickListener
{
  final PsLoginActivity activity;

  PsLoginActivity$13(PsLoginActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    // Looks up the "lenovouser_login_rprogess" string by name at run time and passes its text on
    // as the progress label.
    String progressText = this.activity.getResources().getString(PsLoginActivity.getIdentifier(PsLoginActivity.mContext, "string", "lenovouser_login_rprogess"));
    this.activity.startLoginResendProcess(progressText);
  }
}
