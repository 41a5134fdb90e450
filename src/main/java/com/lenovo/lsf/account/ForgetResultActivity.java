/*
 * Shows the result of a password-recovery request. The boolean extra "find" picks a failure layout
 * or a success layout, and both use the "username" extra as the account. On the success screen, an
 * account containing "@" is treated as a mailbox and any other account as a phone number: the
 * detail text, the check button's label and its action all follow that split. The login button
 * either returns the account to the caller or opens PsLoginActivity, depending on the "isBinding"
 * extra. Tapping the title's back button or text acts like Back.
 */
package com.lenovo.lsf.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.lps.reaper.sdk.a_2;

public class ForgetResultActivity extends Activity implements View.OnClickListener {

	private TextView mTitleText;

	private ImageButton mTitleBack;

	private String account;

	private void createFailView() {
		// The failure layout needs no further setup.
	}

	/**
	 * When true, the login button hands the account back through setResult instead of starting a
	 * new login screen.
	 */
	private boolean isBinding = false;

	private void createSuccessView() {
		TextView desText = (TextView) findViewById(PsLoginActivity.getIdentifier(this, "id", "forgetsuccess_string_detail"));
		TextView accountT = (TextView) findViewById(PsLoginActivity.getIdentifier(this, "id", "forgetsuccess_text_account"));

		Button btnCheck = (Button) findViewById(PsLoginActivity.getIdentifier(this, "id", "forgetsuccess_button_check"));
		Button btnLogin = (Button) findViewById(PsLoginActivity.getIdentifier(this, "id", "forgetsuccess_button_login"));

		if (account.contains("@")) {
			desText.setText(getResources().getString(PsLoginActivity.getIdentifier(this, "string", "forgetsuccess_string_detail"),
					getString(PsLoginActivity.getIdentifier(this, "string", "forgetsuccess_string_mailbox"))));
		} else {
			desText.setText(getResources().getString(PsLoginActivity.getIdentifier(this, "string", "forgetsuccess_string_detail"),
					getString(PsLoginActivity.getIdentifier(this, "string", "forgetsuccess_string_phone"))));
		}

		accountT.setText(account);
		if (account.contains("@")) {
			// This uses the resource-id overload of setText, so the label comes from the app's
			// string resources.
			btnCheck.setText(PsLoginActivity.getIdentifier(this, "string", "forgetsuccess_string_checkmail"));
		} else {
			btnCheck.setText(PsLoginActivity.getIdentifier(this, "string", "forgetsuccess_string_checksms"));
		}

		btnCheck.setOnClickListener(this);
		btnLogin.setOnClickListener(this);

	}

	private void initViews() {
		// The title views live in the custom title bar set up in onCreate, so they can be found
		// before the content layout is replaced below.
		mTitleBack = (ImageButton) findViewById(PsLoginActivity.getIdentifier(this, "id", "title_back"));
		mTitleBack.setOnClickListener(this);
		mTitleText = (TextView) findViewById(PsLoginActivity.getIdentifier(this, "id", "title_text"));
		mTitleText.setOnClickListener(this);
		Intent intent = getIntent();
		boolean find = intent.getBooleanExtra("find", false);
		if (!find) {
			account = intent.getStringExtra("username");
			setContentView(PsLoginActivity.getIdentifier(this, "layout", "forgetfail"));
			createFailView();
		} else {
			account = intent.getStringExtra("username");
			setContentView(PsLoginActivity.getIdentifier(this, "layout", "forgetsuccess"));
			createSuccessView();
		}
		// This is read only for use in onClick, so reading it after the views are built is
		// harmless.
		isBinding = intent.getBooleanExtra("isBinding", false);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == PsLoginActivity.getIdentifier(this, "id", "forgetsuccess_button_check")) {
			// 检查邮箱
			if (account.contains("@")) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("http://mail." + account.split("@")[1]));
					startActivity(intent);
				} catch (Exception e) {
					Toast t = Toast.makeText(this, PsLoginActivity.getIdentifier(this, "string", "open_browser_error"),
							Toast.LENGTH_LONG);
					t.show();
				}

			} else { // 检查短信
				try {
					// An error in starting this intent, such as no app to handle it, shows the SMS
					// error toast instead of crashing.
					Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.setData(Uri.parse("content://mms-sms/"));
					startActivity(intent);
				} catch (Exception e) {
					Toast t = Toast.makeText(this, PsLoginActivity.getIdentifier(this, "string", "open_sms_error"), Toast.LENGTH_LONG);
					t.show();
				}
			}
		} else if (view.getId() == PsLoginActivity.getIdentifier(this, "id", "forgetsuccess_button_login")) {
			if (isBinding) {
				// The "username" extra carries the account back to whichever activity started this
				// one for a result.
				Intent intent = new Intent();
				intent.putExtra("username", "" + account);
				setResult(RESULT_OK, intent);
				finish();
			} else {
				// 开始登陆
				Intent intent = new Intent(ForgetResultActivity.this, PsLoginActivity.class);
				intent.putExtra("username", "" + account);
				// The flag tells PsLoginActivity that it was opened after password recovery.
				intent.putExtra("fromFindPassword", true);
				startActivity(intent);
			}
		} else if (view.getId() == PsLoginActivity.getIdentifier(this, "id", "title_back")
				|| view.getId() == PsLoginActivity.getIdentifier(this, "id", "title_text")) {
			onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, and setFeatureInt must run after
		// it, or the custom title is not applied.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(PsLoginActivity.getIdentifier(this, "layout", "change"));
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, PsLoginActivity.getIdentifier(this, "layout", "title"));

		initViews();
		
	}
	 @Override
	    protected void onPause() {
	        // This call mirrors the one in onResume and runs before super.onPause.
	        a_2.a().d(this);
	        super.onPause();   
	    }
	    @Override
	    protected void onResume() {
	        a_2.a().c(this);
	        super.onResume();  
	    }
}
