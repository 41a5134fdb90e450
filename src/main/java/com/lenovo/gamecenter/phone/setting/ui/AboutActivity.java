/*
 * Settings screen that shows the app version, a client type line and a rights footer, plus three
 * entries that each open a detail screen. Clicks on the back button and all three entries go to
 * one listener. Each entry maps to position 0, 1 or 2, which is passed as the "about_extra_type"
 * extra to AboutSecondeActivity, and that screen chooses its content from the number. Views are
 * looked up and wired in onCreate, and the listener switches on the same layout ids used there.
 */
package com.lenovo.gamecenter.phone.setting.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.ui.activity.BaseFragmentActivity;
import com.lenovo.gamecenter.platform.utils.AppUtil;

public class AboutActivity extends BaseFragmentActivity implements View.OnClickListener{
	private Resources resources;
	private ImageButton backButton;
	private TextView versionView;
	private TextView copyrightView;
	private TextView footerView;
	private RelativeLayout firstItem;
	private RelativeLayout secondItem;
	private RelativeLayout thirdItem;

	@Override
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public void onClick(View v) {
		// -1 marks a view that is not an entry, and no screen is opened for it. The back button
		// returns early, so it never reaches the intent code.
		int position = -1;
		switch(v.getId()) {
		case R.id.back_button:
			finish();
			return;
		case R.id.item_one:
			position = 0;
			break;
		case R.id.item_two:
			position = 1;
			break;
		case R.id.item_three:
			position = 2;
			break;
		default:
			position = -1;
		}
		// The receiver reads this extra with a default of 0, so the extra must be set for the
		// second and third entries to show different content.
		if (position != -1) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.putExtra("about_extra_type", position);
			intent.setClass(this, AboutSecondeActivity.class);
			startActivity(intent);
		}
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        resources = getResources();
        backButton = (ImageButton)findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        versionView = (TextView)findViewById(R.id.version_number);
        versionView.setText(AppUtil.getVersionName(AboutActivity.this));
        copyrightView = (TextView) findViewById(R.id.copyright);
        copyrightView.setText(resources.getString(R.string.string_clienttype) + "/" + resources.getString(R.string.string_cnorem));
        footerView = (TextView)findViewById(R.id.company_information);
        // Two leading spaces are prepended to the rights text.
        footerView.setText("  " + resources.getString(R.string.string_all_rights));
        
        firstItem = (RelativeLayout)findViewById(R.id.item_one);
        secondItem = (RelativeLayout)findViewById(R.id.item_two);
        thirdItem = (RelativeLayout)findViewById(R.id.item_three);
        firstItem.setOnClickListener(this);
        secondItem.setOnClickListener(this);
        thirdItem.setOnClickListener(this);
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
