package com.lenovo.lsf.account.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Builder of the account screens' alert dialogs. Besides the dialog listeners, a button may take
 * a view click listener (it gets the button).
 */
public class AlertDialogBuilder extends AlertDialog.Builder {
	public AlertDialogBuilder(Context context) {
		super(context);
	}

	@Override
	public AlertDialogBuilder setCancelable(boolean cancelable) {
		super.setCancelable(cancelable);
		return this;
	}

	@Override
	public AlertDialogBuilder setTitle(int titleId) {
		super.setTitle(titleId);
		return this;
	}

	@Override
	public AlertDialogBuilder setMessage(int messageId) {
		super.setMessage(messageId);
		return this;
	}

	public AlertDialogBuilder setPositiveButton(int textId, final View.OnClickListener listener) {
		super.setPositiveButton(textId, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				listener.onClick(((AlertDialog) dialog).getButton(which));
			}
		});
		return this;
	}
}
