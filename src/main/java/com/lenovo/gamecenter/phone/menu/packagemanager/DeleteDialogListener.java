/*
 * Positive-button handler of the delete confirmation dialog. It deletes the APK file, and if the
 * package is not installed it starts a DeleteDataThread to wipe the package's external data. It
 * then posts message 1 with the package name so MainHandler drops the row, and finally dismisses
 * the dialog.
 */
package com.lenovo.gamecenter.phone.menu.packagemanager;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;

import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.io.File;

class DeleteDialogListener implements DialogInterface.OnClickListener {
    final PackageManagerActivity activity;
    final PackageItem item;
    final boolean installed;
    
    DeleteDialogListener(PackageManagerActivity activity, PackageItem item, boolean installed) {
        super();
        this.activity = activity;
        this.item = item;
        this.installed = installed;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // apkPath is first tried as given. If no such file exists, it is treated as a name under
        // the phone download directory and then under the SD card download directory. At most one
        // of the three files is deleted.
        File file = new File(item.apkPath);
        if (file.exists()) {
            file.delete();
        }else{
            File file1 = new File(AppUtil.getPoneDownloadPath(activity),item.apkPath);
            File file2 = new File(AppUtil.getSdcardDownloadPath(activity),item.apkPath);
            if(file1.exists()){
                file1.delete();
            }else if(file2.exists()){
                file2.delete();
            }
        }

        // external data is only removed for packages that are not installed
        if (!installed) {
            DeleteDataThread deleteThread = new DeleteDataThread(this);
            deleteThread.start();
        }
        
        // The row removal is posted whether or not a file was found, and MainHandler's shift flag
        // removes it even if a file still exists.
        Bundle bundle = new Bundle();
        bundle.putString("key_package_name", item.packageName);
        Message msg = Message.obtain(activity.handler, 1);
        msg.setData(bundle);
        activity.handler.sendMessage(msg);

        activity.dialog.dismiss();
    }
}
