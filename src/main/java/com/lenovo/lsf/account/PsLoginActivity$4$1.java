package com.lenovo.lsf.account;

/**
 * Shown when the server refuses the one-key data for this device (USS-0190).
 */
class PsLoginActivity$4$1
  implements Runnable
{
  final PsLoginActivity$4 registerThread;

  PsLoginActivity$4$1(PsLoginActivity$4 outer)
  {
    this.registerThread = outer;
  }

  public void run()
  {
    if (this.registerThread.activity.mDeadFlag)
      return;
    this.registerThread.activity.dismissProgress();
    this.registerThread.activity.showNotice(PsLoginActivity.getIdentifier(PsLoginActivity.mContext, "string", "lenovouser_onekey_imeiinvalid"));
  }
}
