package com.lenovo.lsf.account;

/**
 * Shown when the server gave no one-key data to send.
 */
class PsLoginActivity$4$2
  implements Runnable
{
  final PsLoginActivity$4 registerThread;

  PsLoginActivity$4$2(PsLoginActivity$4 outer)
  {
    this.registerThread = outer;
  }

  public void run()
  {
    if (this.registerThread.activity.mDeadFlag)
      return;
    this.registerThread.activity.dismissProgress();
    this.registerThread.activity.showNotice(PsLoginActivity.getIdentifier(PsLoginActivity.mContext, "string", "lenovouser_register_sendfailure1"));
  }
}
