/*
 * Closes the missing-file install dialog without further action when the negative button is
 * chosen.
 */
package com.lenovo.gamecenter.phone.download;

import android.content.DialogInterface;

class InstallCancelListener implements DialogInterface.OnClickListener {
	
	final private DownloadAdapter adapter;
	
	InstallCancelListener(DownloadAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
