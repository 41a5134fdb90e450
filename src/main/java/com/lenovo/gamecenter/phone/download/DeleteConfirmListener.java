/*
 * Runs when the delete dialog's positive button is pressed. It asks the adapter's download manager
 * to delete the task identified by the package name and version code of the record captured when
 * the dialog was built.
 */
package com.lenovo.gamecenter.phone.download;

import android.content.DialogInterface;

import com.lenovo.gamecenter.platform.download.MagicDownloadInfo;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final private DownloadAdapter adapter;
	final private MagicDownloadInfo downloadInfo;

	DeleteConfirmListener(DownloadAdapter adapter, MagicDownloadInfo downloadInfo){
		this.adapter = adapter;
		this.downloadInfo = downloadInfo;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		adapter.downloadManager.deleteTask(downloadInfo.mPackageName,
				downloadInfo.mVersionCode);
	}

}
