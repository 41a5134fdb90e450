package com.lenovo.lsf.account;

/**
 * Shown when the server could not make the one-key account (status -2).
 */
class PsLoginActivity$4$4
  implements Runnable
{
  final PsLoginActivity$4 registerThread;

  PsLoginActivity$4$4(PsLoginActivity$4 outer)
  {
    this.registerThread = outer;
  }

  public void run()
  {
    if (this.registerThread.activity.mDeadFlag)
      return;
    this.registerThread.activity.dismissProgress();
    this.registerThread.activity.showNotice(PsLoginActivity.getIdentifier(PsLoginActivity.mContext, "string", "lenovouser_register_failure"));
  }
}
