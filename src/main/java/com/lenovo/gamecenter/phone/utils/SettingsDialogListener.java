/*
 * Dialog click handler that opens either the in-app package manager screen or the system
 * application settings, as chosen at construction, then dismisses the dialog.
 */
package com.lenovo.gamecenter.phone.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.lenovo.gamecenter.phone.menu.packagemanager.PackageManagerActivity;

final class SettingsDialogListener  implements
DialogInterface.OnClickListener{
  final boolean openPackageManager;
  final Context context;
  SettingsDialogListener(boolean openPackageManager,
      Context context){
    this.openPackageManager = openPackageManager;
    this.context = context;
  }
                
  @Override
  public void onClick(DialogInterface dlg, int which) {
    if(openPackageManager){
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.addCategory(Intent.CATEGORY_DEFAULT);
      intent.setClass(context, PackageManagerActivity.class);
      context.startActivity(intent);
    } else{
      // If no activity handles ACTION_APPLICATION_SETTINGS, the exception is swallowed and the
      // dialog still closes. The package manager branch has no such catch.
      Intent intent = new Intent();
      intent.setAction(Settings.ACTION_APPLICATION_SETTINGS);
      try {
        context.startActivity(intent);
      } catch (ActivityNotFoundException e) {
      }
    }
    dlg.dismiss();
  }
}
