package com.lenovo.gamecenter.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The download button of list rows and related-app pages; UiUtils sets its text and state.
 */
public class DownloadButtton extends Button {

	public DownloadButtton(Context context) {
		super(context);
	}

	public DownloadButtton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
