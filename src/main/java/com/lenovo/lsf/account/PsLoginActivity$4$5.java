package com.lenovo.lsf.account;

/**
 * Shown when no one-key result came before the timeout.
 */
class PsLoginActivity$4$5
  implements Runnable
{
  final PsLoginActivity$4 registerThread;

  PsLoginActivity$4$5(PsLoginActivity$4 outer)
  {
    this.registerThread = outer;
  }

  public void run()
  {
    if (this.registerThread.activity.mDeadFlag)
      return;
    this.registerThread.activity.dismissProgress();
    this.registerThread.activity.showNotice(PsLoginActivity.getIdentifier(PsLoginActivity.mContext, "string", "register_time_out"));
  }
}
