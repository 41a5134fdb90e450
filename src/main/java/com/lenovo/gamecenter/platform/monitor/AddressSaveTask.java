/*
 * Runs on ChangeAddressMonitor's handler thread to store the new server address under
 * "gw_key_server_address" in the default preferences, then quits that thread so its looper stops
 * after this single write.
 */
package com.lenovo.gamecenter.platform.monitor;

import android.content.Context;
import android.content.SharedPreferences;

import com.lenovo.gamecenter.platform.utils.AppUtil;

class AddressSaveTask implements Runnable {
	private String address;
	private Context context;
	final ChangeAddressMonitor monitor;

	public AddressSaveTask(ChangeAddressMonitor monitor, Context context, String address) {
		this.monitor = monitor;
		this.context = context;
		this.address = address;
	}

	@Override
	public void run() {
		SharedPreferences.Editor editor = AppUtil.getDefaultSharedPreferences(context).edit();
		editor.putString("gw_key_server_address",
				address);
		// commit writes synchronously, so the thread is quit only after the value has been saved.
		editor.commit();
		if(monitor.mHandlerThread != null) {
			monitor.mHandlerThread.quit();
		}
	}
}
