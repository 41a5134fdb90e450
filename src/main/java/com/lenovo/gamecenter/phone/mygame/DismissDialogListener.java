/*
 * Negative-button handler for the deleted-file dialog in RecommendAdapter; it only dismisses the
 * dialog.
 */
package com.lenovo.gamecenter.phone.mygame;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	
	final RecommendAdapter adapter;
	DismissDialogListener(RecommendAdapter pAdapter){
		adapter = pAdapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
