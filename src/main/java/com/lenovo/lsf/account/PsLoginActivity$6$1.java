package com.lenovo.lsf.account;

/**
 * Shown when the sign-up worked; the sign-in with the new account follows.
 */
class PsLoginActivity$6$1
  implements Runnable
{
  final PsLoginActivity$6 registerThread;

  PsLoginActivity$6$1(PsLoginActivity$6 outer)
  {
    this.registerThread = outer;
  }

  public void run()
  {
    android.widget.Toast.makeText(this.registerThread.activity, PsLoginActivity.getIdentifier(PsLoginActivity.mContext, "string", "registersuccess_string_success"), android.widget.Toast.LENGTH_SHORT).show();
  }
}
