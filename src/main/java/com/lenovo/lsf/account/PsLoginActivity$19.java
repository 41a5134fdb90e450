/*
 * Click handler that scrolls the activity's web view back to its top-left corner.
 */
package com.lenovo.lsf.account;

import android.view.View;

class PsLoginActivity$19
  implements View.OnClickListener
{
  final PsLoginActivity activity;

  PsLoginActivity$19(PsLoginActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.webView.scrollTo(0, 0);
  }
}
