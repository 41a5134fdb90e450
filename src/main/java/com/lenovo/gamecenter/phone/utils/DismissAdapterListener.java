/*
 * Dialog button handler whose click just dismisses the dialog it belongs to, holding a UiUtils
 * reference.
 */
package com.lenovo.gamecenter.phone.utils;

import android.content.DialogInterface;

class DismissAdapterListener implements
  DialogInterface.OnClickListener {

  final UiUtils owner;
  DismissAdapterListener(UiUtils owner){
    this.owner = owner;
  }

@Override
public void onClick(DialogInterface dlg, int which) {
  dlg.dismiss();
}
}
