package com.lenovo.lsf.account;

/**
 * Shows why the sign-up failed (registerResult is the server error code) and fetches a new verify code picture,
 * as the try spent the code.
 */
class PsLoginActivity$6$2
  implements Runnable
{
  final PsLoginActivity$6 registerThread;
  final int registerResult;

  PsLoginActivity$6$2(PsLoginActivity$6 outer, int registerResult)
  {
    this.registerThread = outer;
    this.registerResult = registerResult;
  }

  public void run()
  {
    this.registerThread.activity.showNotice(PsErrorInfo.getErrorString(this.registerThread.activity, String.valueOf(this.registerResult)));
    this.registerThread.activity.refreshVerifyImage();
  }
}
