/*
 * Dialog activity for storage changes. onCreate registers a storage monitor for media-mounted
 * broadcasts, routed to this activity's handler, then shows an alert with cancel and confirm
 * buttons. onDestroy unregisters the monitor and dismisses the alert if it is still showing.
 */
package com.lenovo.gamecenter.phone.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.custom.CustomAlertDialog;
import com.lenovo.gamecenter.platform.monitor.StorageMonitor;

public class DialogStorageActivity extends BaseDialogActivity implements View.OnClickListener {

    private final IntentFilter storageFilter = new IntentFilter();

    private StorageMonitor storageMonitor;

    private DialogStorageActivityHandler handler = new DialogStorageActivityHandler(this);

    private CustomAlertDialog dialog;

    private void showStorageDialog() {
        dialog = new CustomAlertDialog(this, true);
        dialog.setDialogTitle(R.string.alert_no_remove_storage_info);
        dialog.setContentLayout(R.layout.remove_storage_welcome);
        dialog.setNegativeButton(getText(R.string.alert_cancel), new DialogStorageCancelListener(this));
        dialog.setPositiveButton(getText(R.string.alert_confirm),
                new DialogStorageConfirmListener(this));
        dialog.show();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storageMonitor = new StorageMonitor(handler);
        storageFilter.addAction("android.intent.action.MEDIA_MOUNTED");
        // Media broadcasts carry file: URIs, so the filter needs this scheme to match them.
        storageFilter.addDataScheme("file");
        registerReceiver(storageMonitor, storageFilter);
        showStorageDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(storageMonitor);
        // Dismissing here stops the alert window from outliving its activity, because onPause,
        // unlike in the network dialog, leaves the alert open.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
