package com.lenovo.lsf.account;

/**
 * Runs when the one-key worker ends, whatever the outcome: the SMS receiver goes.
 */
class PsLoginActivity$4$6
  implements Runnable
{
  final PsLoginActivity$4 registerThread;

  PsLoginActivity$4$6(PsLoginActivity$4 outer)
  {
    this.registerThread = outer;
  }

  public void run()
  {
    this.registerThread.activity.unRegistSMSReceiver();
  }
}
