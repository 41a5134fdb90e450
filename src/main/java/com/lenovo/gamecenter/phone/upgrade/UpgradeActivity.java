/*
 * Shows the upgrade prompt described by the launching intent and relays the user's answer to the
 * upgrade service. onCreate reads the description and flags, builds the dialog and records a
 * pop-up event. Each way out of the dialog (confirm button, cancel button, dialog cancel, back
 * key) requests service id 103 with true or false, closes the activity and, for a forced upgrade,
 * broadcasts an exit action inside the app. onServiceReady handles id 103 by passing that boolean
 * to IUpgradeService.confirmUpgrade.
 */
package com.lenovo.gamecenter.phone.upgrade;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.activity.BaseAlertActivity;
import com.lenovo.gamecenter.phone.custom.CustomAlertDialog;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IUpgradeService;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

public class UpgradeActivity extends BaseAlertActivity {

	/**
	 * Used only as the log tag.
	 */
	private String dialogTag = "upgrade_dialog";
	
	private CustomAlertDialog dialog = null;
	private boolean forceUpgrade = false;
	/**
	 * Either "direct" or "indirect", set in onCreate and attached to the tracked events of the
	 * dialog listeners.
	 */
	String upgradeSource;
	
	private void sendUpgradeConfirm(IUpgradeService serv, boolean isUpgrade) throws RemoteException {
		Log.d(dialogTag, "confirmUpgrade >> serv : " + serv + " ; isUpgrade : " + isUpgrade);
		serv.confirmUpgrade(isUpgrade);
	}
	
	private void showUpgradeDialog(String whatsNew, String versionName, boolean forceUpgrade, boolean directUse) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.upgrade_choose_alert_message, null, false);
        TextView title = (TextView) view.findViewById(R.id.upgrade_whatsnew);
        TextView message = (TextView) view.findViewById(R.id.upgrade_message);
        title.setText(whatsNew);
    	message.setText(directUse ? R.string.upgrade_message_wifi : R.string.upgrade_message_network);

        dialog = new CustomAlertDialog(this, true);
        dialog.setDialogTitle(R.string.upgrade_dialog_title);
        dialog.setCustomView(view);
        // Each listener receives forceUpgrade so that, after closing, it can decide whether to
        // send the exit broadcast.
        dialog.setPositiveButton(getText(R.string.upgrade_confirm), new UpgradeConfirmListener(this, forceUpgrade));
        dialog.setNegativeButton(getText(R.string.upgrade_cancel),new UpgradeCancelListener(this, forceUpgrade));
        dialog.setOnCancelListener(new UpgradeDismissListener(this, forceUpgrade));
        dialog.show();
    }

	public boolean dispatchKeyEvent(KeyEvent event) {
		int action = event.getAction();
        int keyCode = event.getKeyCode();
        if (action == KeyEvent.ACTION_DOWN){
        	if(keyCode == KeyEvent.KEYCODE_BACK) {
        		// The back key counts as declining: it sends false, closes the dialog and
        		// activity, and still passes the event on to super.
        		sendToService(103, new Object[]{false});
        		if(dialog != null) {
        			dialog.dismiss();
        		}
    			finish();
    			sendExitBroadcast(forceUpgrade);
        	}
        }
		return super.dispatchKeyEvent(event);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	Intent i = getIntent();
    	String whatsNew = i.getStringExtra("upgrade_des");
    	String versionName = i.getStringExtra("version_name");
    	// Defaults to false, so no exit broadcast is sent unless the intent asks for a forced
    	// upgrade.
    	forceUpgrade = i.getBooleanExtra("is_force", false);
    	boolean directUse = i.getBooleanExtra("local_file_can_use", false);
    	upgradeSource = directUse ? "direct" : "indirect";
    	
    	showUpgradeDialog(whatsNew, versionName, forceUpgrade, directUse);
    	
    	ReaperTracker tracker = ReaperTracker.getInstance();
    	tracker.trackEvent("GameMngr", "UpgradePop", upgradeSource, 0);
	}

	void sendExitBroadcast(boolean isForce) {
		// 强制升级时，发送退出广播
		if(isForce) {
			Intent intent = new Intent();
			// Setting the package limits the exit broadcast to receivers in this app.
			intent.setPackage(getPackageName());
			intent.setAction("com.lenovo.gameworld.ACTION_EXIT");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			sendBroadcast(intent);
		}
	}

	@Override
	protected void onServiceReady(ServiceManager sManager, int serviceId, Object... obj) {
		super.onServiceReady(sManager, serviceId, obj);
		switch (serviceId) {
		case 103:
			IUpgradeService serv = sManager.getService(IUpgradeService.class);
			try {
				// obj[0] must be a Boolean, which every sender of id 103 here passes; a
				// RemoteException is only printed, so the answer does not reach the service.
				sendUpgradeConfirm(serv, (Boolean)obj[0]);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
