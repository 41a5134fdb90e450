/*
 * Stateless dialog button handler that closes the dialog and does nothing else.
 */
package com.lenovo.gamecenter.phone.utils;

import android.content.DialogInterface;

final class DismissOnlyListener implements
  DialogInterface.OnClickListener {

  @Override
  public void onClick(DialogInterface dlg, int which) {
    dlg.dismiss();
  }
}
