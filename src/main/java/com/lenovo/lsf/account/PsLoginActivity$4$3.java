package com.lenovo.lsf.account;

/**
 * Shown when asking the server for the one-key result failed.
 */
class PsLoginActivity$4$3
  implements Runnable
{
  final PsLoginActivity$4 registerThread;

  PsLoginActivity$4$3(PsLoginActivity$4 outer)
  {
    this.registerThread = outer;
  }

  public void run()
  {
    if (this.registerThread.activity.mDeadFlag)
      return;
    this.registerThread.activity.dismissProgress();
    this.registerThread.activity.showNotice(PsLoginActivity.getIdentifier(PsLoginActivity.mContext, "string", "lenovouser_register_sendfailuret1"));
  }
}
