package com.lenovo.gamecenter.phone.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;

/**
 * The app's alert dialog: a title, a content area that takes a layout or a view, and two buttons
 * that stay hidden until set. The left button is the positive one.
 */
public class CustomAlertDialog extends Dialog {

	private final TextView titleView;
	private final ViewGroup contentView;

	public CustomAlertDialog(Context context, boolean cancelable) {
		this(context, cancelable, cancelable);
	}

	public CustomAlertDialog(Context context, boolean cancelable, boolean cancelOnTouchOutside) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setContentView(R.layout.common_dialog_comfirm_layout);
		setCancelable(cancelable);
		setCanceledOnTouchOutside(cancelOnTouchOutside);
		titleView = (TextView) findViewById(R.id.common_dialog_title);
		contentView = (ViewGroup) findViewById(R.id.common_dialog_content);
	}

	public void setDialogTitle(int resId) {
		titleView.setText(resId);
	}

	public void setContentLayout(int layoutId) {
		contentView.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutId, contentView, true);
	}

	public void setCustomView(View view) {
		contentView.removeAllViews();
		contentView.addView(view);
	}

	public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
		setButton(R.id.dialog_button_ok, text, listener, DialogInterface.BUTTON_POSITIVE);
	}

	public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
		setButton(R.id.dialog_button_cancel, text, listener, DialogInterface.BUTTON_NEGATIVE);
	}

	private void setButton(int id, CharSequence text, DialogInterface.OnClickListener listener, int which) {
		Button button = (Button) findViewById(id);
		button.setText(text);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new DialogClickListener(this, listener, which));
	}
}
