/*
 * Dismisses the delete confirmation dialog without touching the download when the negative button
 * is chosen.
 */
package com.lenovo.gamecenter.phone.download;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener{
	
	final private DownloadAdapter adapter;

	DeleteCancelListener(DownloadAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
