/*
 * Detail screen opened from the about screen; the integer extra "about_extra_type" selects what it
 * shows. Types 0 and 1 index the parallel title and subtitle resource arrays, and type 2 shows the
 * client type line with the device id. Any other value, or a missing intent, closes the screen
 * immediately.
 */
package com.lenovo.gamecenter.phone.setting.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.ui.activity.BaseFragmentActivity;
import com.lenovo.gamecenter.platform.utils.AppUtil;

public class AboutSecondeActivity extends BaseFragmentActivity implements View.OnClickListener {
	/**
	 * Index i of titleIds pairs with index i of subtitleIds, so both arrays must keep the same
	 * length and order.
	 */
	private static final int[] titleIds = {R.string.version_update, R.string.txt_function_description};
	private static final int[] subtitleIds = {R.string.version_update_content, R.string.txt_function_description_content};
	private Resources resources;
	private ImageButton backButton;
	private TextView subtitleView, titleView;
	@Override
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public void onClick(View v) {
		switch (v.getId()) {
		// back button of this screen
		case R.id.action_second_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_seconde_layout);
		resources = getResources();
		backButton = (ImageButton) findViewById(R.id.action_second_back);
		backButton.setOnClickListener(this);
		subtitleView = (TextView) findViewById(R.id.about_subtitle);
		titleView = (TextView) findViewById(R.id.about_title);

		Intent data = getIntent();
		if (data != null) {
			// A missing extra reads as 0, which shows the first title and subtitle pair.
			int type = data.getIntExtra("about_extra_type", 0);
			// Expects type to be 0 or 1 here. For example, 1 shows the second title with its
			// matching content.
			if (type < 2) {
				titleView.setText(resources.getString(titleIds[type]));
				subtitleView.setText(resources.getString(subtitleIds[type]));
			} else if (type == 2) {
				String deviceId = AppUtil.getNormalDeviceId();
				subtitleView.setText(resources.getString(R.string.string_clienttype) + "/" + resources.getString(R.string.string_cnorem));
				// The title is the device number label, the colon string, a line break, then the
				// id.
				titleView.setText(resources.getString(R.string.txt_device_number) + resources.getString(R.string.colon_txt) + "\n" +deviceId);
			} else {
				finish();
			}

		} else {
			finish();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
