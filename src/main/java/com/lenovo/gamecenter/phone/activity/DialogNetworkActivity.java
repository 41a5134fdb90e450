/*
 * Dialog activity shown when the device has no connection. onCreate clears NET_DIALOG_SHOW,
 * registers a connectivity receiver that posts to this activity's handler, and opens a custom
 * alert with cancel and network-settings buttons. Pausing dismisses the alert, and onDestroy
 * unregisters the receiver after the base class has dropped its exit receiver.
 */
package com.lenovo.gamecenter.phone.activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.custom.CustomAlertDialog;
import com.lenovo.gamecenter.platform.Settings;
import com.lenovo.gamecenter.platform.monitor.NetworkMonitor;
import com.lenovo.gamecenter.platform.utils.AppUtil;

public class DialogNetworkActivity extends BaseDialogActivity implements View.OnClickListener {

    private final IntentFilter networkFilter = new IntentFilter();

    private NetworkMonitor networkMonitor;

    private DialogNetworkActivityHandler handler = new DialogNetworkActivityHandler(this);

    private CustomAlertDialog dialog;

    private void showNetworkDialog() {
        dialog = new CustomAlertDialog(this, true);
        dialog.setDialogTitle(R.string.alert_no_network_info);
        dialog.setContentLayout(R.layout.dialog_network_welcome);
        // The positive slot holds the cancel label and the negative slot holds the
        // network-settings label, each with its own listener.
        dialog.setPositiveButton(getText(R.string.alert_cancel),
                new DialogNetworkCancelListener(this));
        dialog.setNegativeButton(getText(R.string.alert_network_settings),
                new DialogNetworkSettingsListener(this));
        dialog.show();
        // The dismiss listener is attached after show(), and it still receives later dismissals
        // such as the one made in onPause.
        dialog.setOnDismissListener(new DialogNetworkDismissListener(this));
    }

    @Override
    public void onClick(View v) {
        // Handles the btn_set and btn_cancel views: the first passes this activity to
        // AppUtil.setNetwork and the second closes the activity; any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_set:
                AppUtil.setNetwork(this);
                break;
            case R.id.btn_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Settings.NET_DIALOG_SHOW = false;
        networkMonitor = new NetworkMonitor(handler);
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkMonitor, networkFilter);
        showNetworkDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkMonitor);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Clearing the field makes a later pause do nothing, and the alert is not built again
            // on resume.
            dialog = null;
        }
    }

}
