/*
 * Calls PackageManagerActivity.deleteExternalData for the dialog's package on its own thread, so
 * recursive directory deletion does not block the UI thread.
 */
package com.lenovo.gamecenter.phone.menu.packagemanager;

class DeleteDataThread extends Thread {
    final DeleteDialogListener listener;

    DeleteDataThread(DeleteDialogListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.deleteExternalData(listener.item.packageName);
    }
}
