/*
 * Links a third-party sign-in, whose tokens and profile arrive as Intent extras, to an account on
 * the account service, then returns the outcome to the caller. onCreate reads the extras.
 * initDisplayMode picks one of four screen modes, and initViews shows the matching layout; the
 * displayMode field then decides what onClick does. Binding runs on a worker thread started by
 * startBinding, which on success finishes the activity with RESULT_OK and either an "st" or a
 * "username" extra. The one-key path starts OneKeyBindingThread, and SmsReceiver and MyHandler
 * bring the credentials back as message 2, or message 1 on timeout.
 */
package com.lenovo.lsf.account;

import static com.lenovo.lsf.account.PsLoginActivity.getIdentifier;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.lps.reaper.sdk.ReaperTracker;
import com.lenovo.lsf.account.view.AlertDialogBuilder;
import com.lenovo.lsf.util.AnalyticsTracker;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class AccountBindingActivity extends Activity implements View.OnClickListener {
	private static final String TAG = "AccountBindingActivity";
	EditText mAccountEdit;
	EditText mPasswordEdit;
	MyHandler myHandler;
	ToolUtil.OneKeyInfo oneKeyInfo;
	String username;
	String password;
	String appkey;
	String accesstoken;
	String thirdName;
	String thirdDes;
	String refreshtoken;
	String oauthversion;
	boolean mDeadFlag = false;
	/**
	 * Set to true by MyHandler on message 1; once it is true, SmsReceiver ignores any later
	 * broadcast. It is volatile, so a write made on one thread is seen by reads on other threads.
	 */
	volatile boolean isTimeout = false;
	/**
	 * When false, a successful binding stores the password through
	 * LenovoIDSdkInnerDataCatche.setUserData under the "onkey" tag before returning.
	 */
	boolean isPasswordSet = true;
	private boolean ssoLogin = false;
	/**
	 * These values must match the literal cases 1 and 2 in MyHandler.handleMessage, which switches
	 * on numbers rather than on these constants.
	 */
	private final int MSG_TIMEOUT = 1;
	private final int MSG_STARTBINDING = 2;
	/**
	 * When non-null, a successful binding is followed by getStData and the activity returns "st";
	 * when null, the activity returns "username" instead.
	 */
	String rid = null;

	private String screenname;
	private String profileimageurl;
	private String existed;
	private String revealScreenname;

	/**
	 * True while the "bind another" input form is shown; onBackPressed uses it to restore the
	 * previous mode instead of closing the activity.
	 */
	private boolean isBindAnother = false;

	private static final int DIALOG_LOGIN_FAILURE = 1;
	private static final int DIALOG_LOGIN_ONEKEYRESENDS = 11;

	private LinearLayout mAccountLinearLayout;
	private LinearLayout mAccountInputLinearLayout;
	private LinearLayout mBindingAnotherLayout;
	private TextView mBinging_account_name;
	private TextView mBinging_account_description;
	private TextView mBinging_account_input_description;
	private TextView mBindingAnother;
	private TextView mBindingForgetpwd;
	private TextView accountBindingWelcome;
	private LinearLayout mErrorLinearLayout;
	private TextView mError;
	ProgressDialog progressDialog = null;
	ImageView mPhoto;
	private final static int DISPLAY_ONEKEY_MODE = 1;
	private final static int DISPLAY__IS_LENOOVOID_MODE = 2;
	private final static int DISPLAY__NOT_LENOOVOID_MODE = 3;
	private final static int DISPLAY__NO_USERNAME_MODE = 4;
	/**
	 * Holds the mode that was active when "bind another" was chosen, so that the back key can
	 * restore it.
	 */
	private int PreDisplayMode = -1;
	int displayMode = -1;
	/** -1 before initialization, otherwise one of the DISPLAY_* modes **/

	class SmsReceiver extends BroadcastReceiver {
		Context mContext;

		public SmsReceiver(Context context) {
			super();
			this.mContext = context;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Removing the pending timeout first stops message 1 from reporting a timeout after a
			// result has arrived. getResultExtras(true) yields an empty Bundle if none was set.
			// Unregistering afterwards means only one result is handled.
			if (!isTimeout) {
				Log.i("jdoe",
						"SmsReceiver onReceive start ==========================================");
				myHandler.removeMessages(MSG_TIMEOUT);
				Bundle data = getResultExtras(true);
				Message msg = myHandler.obtainMessage(MSG_STARTBINDING);
				msg.setData(data);
				myHandler.sendMessage(msg);
				unRegistSMSReceiver();
			}
		}
	}

	/**
	 * The retry button of the one-key resend dialog runs the whole one-key process again; the
	 * Context argument is not stored.
	 */
	private class OneKeyRetryListener implements
			DialogInterface.OnClickListener {
		public void onClick(DialogInterface dialog, int whichButton) {
			startOneKeyAccountBindingProgress();
		}

		OneKeyRetryListener(Context c) {
			super();
		}
	}

	/**
	 * Retries a manual binding with whatever username and password the fields currently hold.
	 */
	private class LoginFailureRetryListener implements
			DialogInterface.OnClickListener {
		LoginFailureRetryListener(Context c) {

		}

		public void onClick(DialogInterface dialog, int whichButton) {
			startBinding(false);
		}
	}

	/**
	 * Builds the two retry dialogs on first request; any other id is passed to the platform. A
	 * null negative listener just dismisses the dialog. All text is looked up by resource name at
	 * runtime through getIdentifier.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DIALOG_LOGIN_FAILURE: {
			String info = getString(getIdentifier(this, "string",
					"lenovouser_login_networkfailure"));
			dialog = new AlertDialogBuilder(this)
					.setTitle(
							getIdentifier(this, "string",
									"lenovouser_login_failure"))
					.setMessage(info)
					.setPositiveButton(
							getIdentifier(this, "string",
									"lenovouser_btn_retry"),
							new LoginFailureRetryListener(this))
					.setNegativeButton(
							getIdentifier(this, "string",
									"lenovouser_btn_cancel"),
							null).create();
			break;
		}
		case DIALOG_LOGIN_ONEKEYRESENDS: {
			String info = getString(getIdentifier(this, "string",
					"lenovouser_register_sendfailure1"));
			dialog = new AlertDialogBuilder(this)
					.setTitle(
							getIdentifier(this, "string",
									"lenovouser_onekey_error_titlt"))
					.setMessage(info)
					.setPositiveButton(
							getIdentifier(this, "string",
									"lenovouser_btn_retry"),
							new OneKeyRetryListener(this))
					.setNegativeButton(
							getIdentifier(this, "string",
									"lenovouser_btn_cancel"),
							null).create();
			break;
		}
		default: {
			dialog = super.onCreateDialog(id);
		}
		}
		return dialog;
	}

	/**
	 * Keeps the new receiver in the receiver field so that unRegistSMSReceiver can remove it
	 * later.
	 */
	final void registSMSReceiver() {
		receiver = new SmsReceiver(this);
		IntentFilter filter = new IntentFilter("SMS_SEND_ACTIOIN");
		registerReceiver(receiver, filter);
	}

	/**
	 * The null check covers the case where registSMSReceiver never ran.
	 */
	final void unRegistSMSReceiver() {
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
	}

	/**
	 * Returns null on any exception (bad URL, I/O or decode error), because the catch block
	 * discards it. The status line, header field 0, is only logged when it lacks "200", and the
	 * stream is read either way. The finally block closes the stream even if decoding throws. The
	 * method is static so GetPhotoTask can call it from its background thread.
	 */
	static Bitmap getImage(String phothUrl) {
		URL imageUrl = null;
		Bitmap bitmap = null;
		String responseCode = null;
		try {
			imageUrl = new URL(phothUrl);
			URLConnection conn = imageUrl.openConnection();
			responseCode = conn.getHeaderField(0);
			if ((responseCode != null) && (responseCode.indexOf("200") < 0)) {
				Log.d(TAG, "getPhoto error：" + responseCode);
			}
			InputStream is = imageUrl.openStream();
			try {
				bitmap = BitmapFactory.decodeStream(is);
			} finally {
				is.close();
			}
		} catch (Exception e) {
		}
		return bitmap;
	}

	private void initDisplayMode() {

		if (ssoLogin) {
			if (username == null) {
				if (PsLoginActivity.isSimReady(this)) {
					displayMode = DISPLAY_ONEKEY_MODE;
				} else {
					displayMode = DISPLAY__NO_USERNAME_MODE;
				}
			} else {
				if (existed != null && existed.equals("0")) {
					displayMode = DISPLAY__NOT_LENOOVOID_MODE;
				} else {
					displayMode = DISPLAY__IS_LENOOVOID_MODE;
				}
			}
		} else {
			if (PsLoginActivity.isSimReady(this)) {
				displayMode = DISPLAY_ONEKEY_MODE;
			} else {
				if (username == null) {
					displayMode = DISPLAY__NO_USERNAME_MODE;
				} else {
					if (existed != null && existed.equals("0")) {
						displayMode = DISPLAY__NOT_LENOOVOID_MODE;
					} else {
						displayMode = DISPLAY__IS_LENOOVOID_MODE;
					}
				}
			}
		}

	}

	private void initViews() {
		mAccountLinearLayout = (LinearLayout) findViewById(getIdentifier(this,
				"id", "account_binding_layout"));
		mAccountInputLinearLayout = (LinearLayout) findViewById(getIdentifier(
				this, "id", "account_binging_input_layout"));
		mBindingAnotherLayout = (LinearLayout) findViewById(getIdentifier(this,
				"id", "binding_another_layout"));
		mBindingAnotherLayout.setOnClickListener(this);
		accountBindingWelcome = (TextView) findViewById(getIdentifier(this,
				"id", "binding_welcome"));
		mBinging_account_name = (TextView) findViewById(getIdentifier(this,
				"id", "binging_account_name"));
		mBinging_account_description = (TextView) findViewById(getIdentifier(
				this, "id", "account_binding_description"));
		mBinging_account_input_description = (TextView) findViewById(getIdentifier(
				this, "id", "account_binding_input_textview"));
		mBindingAnother = (TextView) findViewById(getIdentifier(this, "id",
				"binding_another"));
		mBindingAnother.setOnClickListener(this);

		mBindingForgetpwd = (TextView) findViewById(getIdentifier(this, "id",
				"binding_text_forgetpwd"));
		mBindingForgetpwd.setOnClickListener(this);

		mAccountEdit = (EditText) findViewById(getIdentifier(this, "id",
				"account_binging_edit_account"));
		mPasswordEdit = (EditText) findViewById(getIdentifier(this, "id",
				"account_binging_edit_password"));

		// Prefers the reveal_ScreenName extra and falls back to screenname; if both are null, the
		// welcome text is empty.
		String finalShowNickName = revealScreenname == null ? screenname
				: revealScreenname;
		accountBindingWelcome.setText(finalShowNickName);
		accountBindingWelcome.requestFocus();

		mPhoto = (ImageView) findViewById(getIdentifier(this, "id", "photo"));

		// One-key mode shows a fixed phone-number label in place of an input form, because the
		// number arrives later through MyHandler.
		if (displayMode == DISPLAY_ONEKEY_MODE) {
			mBindingAnotherLayout.setVisibility(View.VISIBLE);
			mAccountLinearLayout.setVisibility(View.VISIBLE);
			mAccountInputLinearLayout.setVisibility(View.GONE);
			mBinging_account_name.setText(getIdentifier(this, "string",
					"binding_account_phone_num"));
			String nickName = null;
			// Only "qqsns" selects the first provider string; any other value, including null,
			// falls back to the second one.
			if (thirdName != null && thirdName.equals("qqsns")) {
				nickName = getString(getIdentifier(this, "string",
						"binding_account_name_qq"));
			} else {
				nickName = getString(getIdentifier(this, "string",
						"binding_account_name_sina"));
			}
			mBinging_account_description.setText(getResources().getString(
					getIdentifier(this, "string",
							"account_binding_description"), nickName));

		} else {
			String nickName = null;
			if (thirdName != null && thirdName.equals("qqsns")) {
				nickName = getString(getIdentifier(this, "string",
						"binding_account_name_qq"));
			} else {
				nickName = getString(getIdentifier(this, "string",
						"binding_account_name_sina"));
			}
			mBinging_account_description.setText(getResources().getString(
					getIdentifier(this, "string",
							"account_binding_description"), nickName));
			// The username is shown as a label only; onClick later reads it back from this label
			// rather than from mAccountEdit.
			if (displayMode == DISPLAY__NOT_LENOOVOID_MODE) {
				mAccountLinearLayout.setVisibility(View.VISIBLE);
				mBindingAnotherLayout.setVisibility(View.VISIBLE);
				mAccountInputLinearLayout.setVisibility(View.GONE);
				mBinging_account_name.setText(username);
			} else if (displayMode == DISPLAY__IS_LENOOVOID_MODE) {
				mAccountLinearLayout.setVisibility(View.GONE);
				mBindingAnotherLayout.setVisibility(View.GONE);
				mAccountEdit.setText(username);
				mBinging_account_input_description.setText(getResources().getString(getIdentifier(this, "string", "account_binding_exists_account_description"), nickName));
			} else if (displayMode == DISPLAY__NO_USERNAME_MODE) {
				mAccountInputLinearLayout.setVisibility(View.VISIBLE);
				mAccountLinearLayout.setVisibility(View.GONE);
				mBindingAnotherLayout.setVisibility(View.GONE);
			}
		}
		mErrorLinearLayout = (LinearLayout) findViewById(getIdentifier(this,
				"id", "layout_error"));
		mError = (TextView) findViewById(getIdentifier(this, "id", "text_error"));

		// Detaching the error view hides it at start; showErrorMessage attaches it again when
		// needed.
		mErrorLinearLayout.removeView(mError);
		Button mOK = (Button) findViewById(getIdentifier(this, "id",
				"account_binding_ok"));
		mOK.setOnClickListener(this);
	}

	/**
	 * The view is removed before it is added because ViewGroup.addView throws if the child already
	 * has a parent. Removing a view that is not attached does nothing, so the error text is never
	 * shown twice.
	 */
	private void showErrorMessage(int resroucesid) {
		mErrorLinearLayout.removeView(mError);
		mError.setText(resroucesid);
		mErrorLinearLayout.addView(mError);
	}

	/**
	 * Package-visible overload, so that MyHandler can show the timeout text from outside this
	 * class.
	 */
	void showErrorMessage(String errorMessage) {
		mErrorLinearLayout.removeView(mError);
		mError.setText(errorMessage);
		mErrorLinearLayout.addView(mError);
	}

	private void hideErrorMessage() {
		mErrorLinearLayout.removeView(mError);
	}

	/**
	 * The progress dialog and Toast are created on the calling thread; the network call and
	 * everything after it run on a new thread. Analytics click events are recorded here only for
	 * the manual path (isOneKey false), and only when thirdName is one of the two recognized
	 * provider values.
	 */
	final void startBinding(boolean isOneKey) {
		Log.i("jdoe",
				"startBinding==============================================================================================================");
		if (!isOneKey) {
			if (thirdName != null && thirdName.equals("qqsns")) {
				AnalyticsTracker
						.trackEvent(
								"lenovoid_login",
								PsLoginActivity.isEmaiName(username) ? "clk_login_qq_bind_email"
										: "clk_login_qq_bind_phone", username, 0,
								null);
			} else if (thirdName != null && thirdName.equals("sina")) {
				AnalyticsTracker
						.trackEvent(
								"lenovoid_login",
								PsLoginActivity.isEmaiName(username) ? "clk_login_sina_bind_email"
										: "clk_login_sina_bind_phone", username, 0,
								null);
			}
		}
		Log.d(TAG, "thirdName ============== " + thirdName);

		String str = getResources().getString(
				getIdentifier(this, "string",
						"account_binding_progress_description"));
		progressDialog = new ProgressDialog(this);
		PsLoginActivity.showDialog(this, progressDialog, str);
		// Created here and reused by the worker thread through setText, so no Toast is built off
		// the main thread.
		final Toast finalToast = Toast.makeText(this, "", Toast.LENGTH_LONG);
		final boolean finalIsOneKey = isOneKey;
		new Thread() {
			@SuppressWarnings("deprecation")
			@Override
			public void run() {
				// The service receives status 1 only in DISPLAY__NOT_LENOOVOID_MODE; every other
				// mode sends 0.
				int thirdStatus = 0;
				if (displayMode == DISPLAY__NOT_LENOOVOID_MODE) {
					thirdStatus = 1;
				} else {
					thirdStatus = 0;
				}
				Log.i("jdoe", "bindingThirdPartyAccount ");
				Log.i("jdoe", "name pram :" + username);
				
		        String result = LenovoIDSdkInnerService.bindingThirdPartyAccount(
		        		AccountBindingActivity.this, username, password,
		                appkey, accesstoken, refreshtoken, oauthversion,
		                thirdName, thirdDes, finalIsOneKey, thirdStatus);
		        // The reply is split on ':'. arr[0] becomes the status that is checked, and arr[1]
		        // is later passed to getStData. For example, "X:Y" gives result "X" and arr[1]
		        // "Y".
		        String arr[] = result.split(":");
		        result = arr[0];
				Log.d(TAG, "HHHHHHHHHHHHH startBinding  result = " + result);
				Log.d("jdoe", "HHHHHHHHHHHHH startBinding  result = " + result);
				String error = null;

				// A case-insensitive "USS" prefix marks a failure; substring(0, 3) needs a reply
				// of at least three characters.
				if (result.substring(0, 3).equalsIgnoreCase("USS")) {
					if (finalIsOneKey) {
						if (thirdName != null && thirdName.equals("qqsns")) {
							AnalyticsTracker.trackEvent("lenovoid_login","clk_login_qq_bind_phone_onekey_r_f",null,0,null);
							AnalyticsTracker.trackEvent(
									"lenovoid_"
											+ "clk_login_qq_bind_phone_onekey_r_f",
									"error_" + result, username, 0, null);
						} else if (thirdName != null
								&& thirdName.equals("sina")) {
							AnalyticsTracker.trackEvent("lenovoid_login","clk_login_sina_bind_phone_onekey_r_f",null,0,null);
							AnalyticsTracker.trackEvent(
									"lenovoid_"
											+ "clk_login_sina_bind_phone_onekey_r_f",
									"error_" + result, username, 0, null);
						}
					} else {
						if (thirdName != null && thirdName.equals("qqsns")) {
							AnalyticsTracker
									.trackEvent(
											"lenovoid_login",
											PsLoginActivity
													.isEmaiName(username) ? "clk_login_qq_bind_email_r_f"
													: "clk_login_qq_bind_phone_r_f",
											username, 0, null);
							AnalyticsTracker
									.trackEvent(
											"lenovoid_"
													+ (PsLoginActivity
															.isEmaiName(username) ? "clk_login_qq_bind_email_r_f"
															: "clk_login_qq_bind_phone_r_f"),
											"error_" + result, username, 0, null);
						} else if (thirdName != null
								&& thirdName.equals("sina")) {
							AnalyticsTracker
									.trackEvent(
											"lenovoid_login",
											PsLoginActivity
													.isEmaiName(username) ? "clk_login_sina_bind_email_r_f"
													: "clk_login_sina_bind_phone_r_f",
											username, 0, null);
							AnalyticsTracker
									.trackEvent(
											"lenovoid_"
													+ (PsLoginActivity
															.isEmaiName(username) ? "clk_login_sina_bind_email_r_f"
															: "clk_login_sina_bind_phone_r_f"),
											"error_" + result, username, 0, null);
						}
					}
					// A final copy is needed for the Runnable. The characters from index 5 onward
					// are passed to PsErrorInfo as the error key, and the call runs through
					// runOnUiThread because views may only change on the main thread.
					final String errorCode = result;
					AccountBindingActivity.this
							.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// show the error text for the returned error code
									showErrorMessage(PsErrorInfo.getErrorString(
											AccountBindingActivity.this, errorCode.substring(5)));
								}
							});
					// The dialog is dismissed only while mDeadFlag is false.
					if (!mDeadFlag) {
						progressDialog.dismiss();
					}
				} else {
					if (finalIsOneKey) {
						if (thirdName != null && thirdName.equals("qqsns")) {
							AnalyticsTracker
							.trackEvent("lenovoid_login","clk_login_qq_bind_phone_onekey_r_s",username,0,null);
						} else if (thirdName != null
								&& thirdName.equals("sina")) {
							AnalyticsTracker
							.trackEvent("lenovoid_login","clk_login_sina_bind_phone_onekey_r_s",username,0,null);
						}
					} else {
						if (thirdName != null && thirdName.equals("qqsns")) {
							AnalyticsTracker
									.trackEvent(
											"lenovoid_login",
											PsLoginActivity
													.isEmaiName(username) ? "clk_login_qq_bind_email_r_s"
													: "clk_login_qq_bind_phone_r_s",
											username, 0, null);
						} else if (thirdName != null
								&& thirdName.equals("sina")) {
							AnalyticsTracker
									.trackEvent(
											"lenovoid_login",
											PsLoginActivity
													.isEmaiName(username) ? "clk_login_sina_bind_email_r_s"
													: "clk_login_sina_bind_phone_r_s",
											username, 0, null);
						}
					}
					if (!isPasswordSet) {
						LenovoIDSdkInnerDataCatche.setUserData(AccountBindingActivity.this,
								"onkey", password, username);
					}

					// Second step: exchange rid and arr[1] for an st. A "USS" reply shows its
					// error in the toast and leaves the activity open; any other reply saves the
					// username and returns the st.
					if (rid != null) {
						String st = "";
						Log.i("jdoe", "get st begin");
						st = LenovoIDSdkInnerService.getStData(AccountBindingActivity.this, rid, arr[1]);
						if (!mDeadFlag) {
							progressDialog.dismiss();
						}
						if (st.substring(0, 3).equalsIgnoreCase("USS")) {
							error = st.substring(5);
							final String info = PsErrorInfo.getErrorString(
									AccountBindingActivity.this, error);
							finalToast.setText(info);
							finalToast.show();
						} else {
							Log.i("jdoe", "all over and username+" + username);
							LenovoIDSdkInnerDataCatche.setCommenData(AccountBindingActivity.this,
									"UserName", username);
							Intent data = new Intent();
							data.putExtra("st", st);
							setResult(Activity.RESULT_OK, data);
							finish();
						}
					} else {
						// Without rid, the binding alone is the result: a toast is shown, the
						// username is saved, and it is returned to the caller.
						if (!mDeadFlag) {
							progressDialog.dismiss();
						}
						finalToast.setText(getIdentifier(
								AccountBindingActivity.this, "string",
								"lenovouser_login_text7"));
						finalToast.show();
						LenovoIDSdkInnerDataCatche.setCommenData(AccountBindingActivity.this,
								"UserName", username);
						Intent data = new Intent();
						data.putExtra("username", username);
						setResult(Activity.RESULT_OK, data);
						finish();
					}
				}
			}
		}.start();

	}

	@Override
	public void onBackPressed() {
		// While the "bind another" form is open, back restores the earlier layout and mode instead
		// of closing the activity.
		if (isBindAnother) {
			hideErrorMessage();
			mAccountInputLinearLayout.setVisibility(View.GONE);
			mAccountLinearLayout.setVisibility(View.VISIBLE);
			mBindingAnotherLayout.setVisibility(View.VISIBLE);
			displayMode = PreDisplayMode;
			isBindAnother = false;
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Airplane mode blocks the request with a toast. Otherwise a progress dialog is shown and
	 * OneKeyBindingThread is started with this activity.
	 */
	final void startOneKeyAccountBindingProgress() {
		if (PsLoginActivity.isAirplaneModeOn(this)) {
			Toast.makeText(
					this,
					getIdentifier(this, "string", "onekey_airplanemode"),
					Toast.LENGTH_LONG).show();
		} else {
			progressDialog = new ProgressDialog(this);
			PsLoginActivity.showDialog(
					this,
					progressDialog,
					getString(getIdentifier(this, "string",
							"login_string_sendrequest")));
			OneKeyBindingThread oneKeyThread = new OneKeyBindingThread(this);
			oneKeyThread.start();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles the ForgetPasswordActivity result (request code 0). A returned username prefills
		// the account field, clears the password and puts the cursor at the end.
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			String userName = data.getStringExtra("username");
			if (userName != null) {
				mPasswordEdit.setText("");
				mAccountEdit.setText(userName);
				mAccountEdit.setSelection(userName.length());
				hideErrorMessage();
			}
		}
	}

	/**
	 * The OK button acts according to displayMode. The forgot-password text opens
	 * ForgetPasswordActivity, passing the typed username and isBinding=true. "Bind another"
	 * switches to the input form.
	 */
	@Override
	public void onClick(View v) {
		int resourceID = v.getId();
		if (resourceID == getIdentifier(this, "id", "account_binding_ok")) {
			if (displayMode == DISPLAY_ONEKEY_MODE) {
				if (PsLoginActivity.isAirplaneModeOn(this)) {
					Toast.makeText(
							this,
							getIdentifier(this, "string",
									"onekey_airplanemode"), Toast.LENGTH_LONG)
							.show();
					return;
				} else {

					if (thirdName != null && thirdName.equals("qqsns")) {
						AnalyticsTracker.trackEvent(
								"lenovoid_login",
								"clk_login_qq_bind_phone_onekey", null, 0, null);
					} else if (thirdName != null
							&& thirdName.equals("sina")) {
						AnalyticsTracker.trackEvent(
								"lenovoid_login",
								"clk_login_sina_bind_phone_onekey", null, 0, null);
					}

					startOneKeyAccountBindingProgress();

				}

			} else {
				// In DISPLAY__NOT_LENOOVOID_MODE the credentials come from the label and a fixed
				// password; in every other mode they come from the edit fields.
				if (displayMode == DISPLAY__NOT_LENOOVOID_MODE) {
					username = mBinging_account_name.getText().toString();

					password = "111111";
				} else {
					username = mAccountEdit.getText().toString();
					password = mPasswordEdit.getText().toString();
				}
				// The checks run in order, and the first failure shows its error, focuses the
				// field and stops. Example: "13800000000" (11 characters, no '@') passes, while
				// "user" fails with error7. A 3-character password fails with register_error3, and
				// lengths 4 to 20 inclusive pass.
				if (username.length() == 0) {
					showErrorMessage(getIdentifier(this, "string",
							"lenovouser_login_error5"));
					mAccountEdit.requestFocus();
					return;
				}
				if (password.length() == 0) {
					showErrorMessage(getIdentifier(this, "string",
							"lenovouser_login_error4"));
					mPasswordEdit.requestFocus();
					return;
				}
				if (!username.contains("@") && username.length() != 11) {
					showErrorMessage(getIdentifier(this, "string",
							"lenovouser_login_error7"));
					mAccountEdit.requestFocus();
					return;
				}
				if ((password.length() < 4) || (password.length() > 20)) {
					showErrorMessage(getIdentifier(this, "string",
							"lenovouser_register_error3"));
					mPasswordEdit.requestFocus();
					return;
				}
				startBinding(false);
			}
		} else if (resourceID == getIdentifier(this, "id",
				"binding_text_forgetpwd")) {
			Intent intent = new Intent(this, ForgetPasswordActivity.class);
			intent.putExtra("username", mAccountEdit.getText().toString());
			intent.putExtra("isBinding", true);
			startActivityForResult(intent, 0);
		}
		// This is a separate if rather than an else-if; the ids differ, so at most one branch
		// matches. The current mode is saved in PreDisplayMode before it is switched, so that
		// onBackPressed can restore it.
		if (resourceID == getIdentifier(this, "id", "binding_another")) {
			hideErrorMessage();
			mAccountInputLinearLayout.setVisibility(View.VISIBLE);
			mAccountLinearLayout.setVisibility(View.GONE);
			mBindingAnotherLayout.setVisibility(View.GONE);
			mAccountEdit.setText("");
			mPasswordEdit.setText("");
			PreDisplayMode = displayMode;
			displayMode = DISPLAY__NO_USERNAME_MODE;
			isBindAnother = true;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, otherwise the platform
		// throws; the custom title is set after the content.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(getIdentifier(this, "layout", "account_binding"));
		getWindow().setFeatureInt(
				Window.FEATURE_CUSTOM_TITLE,
				getIdentifier(this, "layout", "title"));
		Log.d(TAG, "onCreate");
		Intent intent = getIntent();
		appkey = intent.getStringExtra("appkey");
		accesstoken = intent.getStringExtra("accesstoken");
		refreshtoken = intent.getStringExtra("refreshtoken");
		oauthversion = intent.getStringExtra("oauthversion");
		screenname = intent.getStringExtra("screenname");
		// The account name arrives in the "email" extra.
		username = intent.getStringExtra("email");
		thirdName = intent.getStringExtra("name");
		thirdDes = intent.getStringExtra("thirddesc");
		existed = intent.getStringExtra("existed");
		profileimageurl = intent.getStringExtra("profileimageurl");
		revealScreenname = intent.getStringExtra("reveal_ScreenName");
		ssoLogin = intent.getBooleanExtra("sso", false);
		rid = intent.getStringExtra("rid");
		// Created before initDisplayMode and initViews, so the handler exists before any one-key
		// flow can post to it.
		myHandler = new MyHandler(this);
		initDisplayMode();
		initViews();
		// The photo is fetched in the background only when a URL was supplied; otherwise mPhoto
		// keeps its layout image.
		if (profileimageurl != null) {
			GetPhotoTask task = new GetPhotoTask(this);
			task.execute(profileimageurl);
		}
		hideErrorMessage();
	}

	@Override
	protected void onDestroy() {
		Log.d("RK_PUSHSDK", "AccountBindingActivity onDestroy");
		// Dismisses a progress dialog that is still showing, so that its window is not leaked when
		// the activity goes away.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// trackPause and trackResume are paired in onPause and onResume to mark this screen's
		// visible period for ReaperTracker.
		ReaperTracker.getInstance().trackPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ReaperTracker.getInstance().trackResume(this);
	}
	
	/**
	 * Set only by registSMSReceiver and read by unRegistSMSReceiver.
	 */
	private SmsReceiver receiver;
}
