/*
 * Shows the name passed in "uname" after a key login. The screen closes itself after five seconds
 * or when the account-manager button is tapped, and Back does nothing. Every exit goes through
 * onDestroy, which calls the listener stored by setLisener, so that listener has to be set before
 * the screen closes.
 */
package com.lenovo.lsf.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class KeyLoginActivity extends Activity {

	public interface OnFinishLisener {
		public void onfinish(Activity activity);
	}

	private LinearLayout mainUI;
	private TextView mName;
	private Button mAccountManager;
	Context mContext;
	/**
	 * Because this is static, one listener is shared by all instances, and the last call to
	 * setLisener wins.
	 */
	private static OnFinishLisener mLisener;

	/**
	 * Resolves a resource in the app's own package. For example, ("layout", "sso_suss") becomes
	 * "com_lenovo_lsf_sso_suss", while ("id", "keylogin_name") is used unchanged. A null context
	 * gives -1, and a name that does not exist gives 0.
	 */
	public static int getIdentifier(Context context, String variableType, String variableName) {
		if (context == null) {
			return -1;
		}
		String appPkgName = context.getPackageName();

		int id = 0;
		String name = variableName;
		// Every resource type except ids carries the library prefix.
		if (variableType != null && !variableType.equals("id")) {
			name = "com_lenovo_lsf_" + variableName;
		}
		id = context.getResources().getIdentifier(name, variableType, appPkgName);
		return id;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		mainUI = (LinearLayout) getLayoutInflater().inflate(getIdentifier(this, "layout", "sso_suss"), null);
		setContentView(mainUI);

		Intent intent = this.getIntent();
		String uname = intent.getStringExtra("uname");
		mName = (TextView) mainUI.findViewById(getIdentifier(this, "id", "keylogin_name"));
		mName.setText(uname);
		mAccountManager = (Button) mainUI.findViewById(getIdentifier(this, "id", "account_manager"));
		mAccountManager.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				KeyLoginActivity.this.finish();
			}
		});

		final Handler handler = new Handler();
		Runnable r = new Runnable() {
			public void run() {
				KeyLoginActivity.this.finish();
			}
		};
		// After 5000 ms (five seconds) the screen finishes itself, the same as tapping the
		// account-manager button.
		handler.postDelayed(r, 5000);
	}

	static void setLisener(OnFinishLisener lisener) {
		mLisener = lisener;
	}

	@Override
	public void onBackPressed() {
		// Back is ignored while this screen is shown.
	}

	@Override
	protected void onDestroy() {
		// The listener is called before super.onDestroy, so it sees this activity while it is
		// still being torn down.
		mLisener.onfinish(this);
		super.onDestroy();
	}
}
