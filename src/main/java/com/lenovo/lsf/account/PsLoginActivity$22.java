/*
 * Long-click listener that consumes every long press by returning true, so no default long-click
 * handling runs.
 */
package com.lenovo.lsf.account;

import android.view.View;

class PsLoginActivity$22
  implements View.OnLongClickListener
{
  final PsLoginActivity activity;

  PsLoginActivity$22(PsLoginActivity activity)
  {
    this.activity = activity;
  }

  public boolean onLongClick(View view)
  {
    return true;
  }
}
