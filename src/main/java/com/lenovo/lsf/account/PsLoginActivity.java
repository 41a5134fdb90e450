package com.lenovo.lsf.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.lps.reaper.sdk.params.EventParams;
import com.lenovo.lsf.util.AnalyticsTracker;

import java.util.ArrayList;

/**
 * The app's own Lenovo ID screen (used when the account app is not installed): a pager with the
 * sign-in page and the sign-up page, the one-key sign-in by SMS and the service terms in a web view.
 * Whoever opened it gets the result through the listener or response set before: the service ticket
 * of realm "rid" (intent extra), or the error.
 */
public class PsLoginActivity extends Activity {
	private static final String TAG = "PsLoginActivity";
	static final int MSG_LOGIN_NEW_ACCOUNT = 0;
	static final int MSG_ONEKEY_TIMEOUT = 1;
	static final int MSG_ONEKEY_LOGIN = 2;
	static final int MSG_PROTOCOL_URL = 19;
	static final int DIALOG_LOGIN_FAILURE = 1;
	static final int DIALOG_NOT_ACTIVATED = 2;

	static Context mContext;
	static String rid;
	private static OldPsAuthenServiceL.OnAuthenListener mCallback;
	private static LenovoIDSdkInnerResponse mResponse;

	String mProtocolUrl;
	final Handler mHandler = new LoginHandler(this);
	WebView webView;
	ToolUtil.OneKeyInfo oneKeyInfo;
	volatile boolean OnkeyPreStart = false;
	volatile boolean isTimeout = false;
	String oneKeyPsw;
	ProgressDialog processDialog;
	boolean isPasswordSet = true;
	volatile boolean mDeadFlag = false;
	boolean mRequestNewAccount = false;
	private boolean mResultSent = false;
	EditText LoginAccountEdit;
	EditText LoginPasswordEdit;
	private TextView mError;
	private TextView mResend;
	private ViewPager mPager;
	private EditText RegisterAccountEdit;
	private EditText RegisterPasswordEdit;
	private EditText RegisterConfirmEdit;
	private EditText RegisterVerifyCodeEdit;
	ImageView RegisterVerifyImage;
	String username;
	String password;
	String VerifyId;
	String VerifyCode;
	String CountryCode;
	private SmsReceiver receiver;

	/** Resource id by name; every type but "id" carries the "com_lenovo_lsf_" prefix. */
	public static int getIdentifier(Context context, String type, String name) {
		return KeyLoginActivity.getIdentifier(context, type, name);
	}

	public static boolean isAirplaneModeOn(Context context) {
		return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
	}

	public static boolean isSimReady(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	public static boolean isEmaiName(String name) {
		return name != null && name.contains("@");
	}

	static void setCallback(OldPsAuthenServiceL.OnAuthenListener callback) {
		mCallback = callback;
		mResponse = null;
	}

	static void setResponse(LenovoIDSdkInnerResponse response) {
		mResponse = response;
		mCallback = null;
	}

	/** Shows the string named name (formatted with arg when arg is not null) in view. */
	static void setText(Activity activity, TextView view, String name, String arg) {
		int id = getIdentifier(activity, "string", name);
		view.setText(arg == null ? activity.getString(id) : activity.getString(id, arg));
	}

	static void showDialog(Activity activity, ProgressDialog dialog, String message) {
		dialog.setMessage(message);
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.show();
	}

	/** Tells the user the error code rc of a request (as PsErrorInfo words it). */
	static void showResultDialog(Activity activity, int rc) {
		new AlertDialog.Builder(activity)
				.setTitle(getIdentifier(activity, "string", "lenovouser_login_failure"))
				.setMessage(PsErrorInfo.getErrorString(activity, String.valueOf(rc)))
				.setPositiveButton(getIdentifier(activity, "string", "lenovouser_btn_ok"), null)
				.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		Bundle extras = getIntent().getExtras();
		rid = extras == null ? null : extras.getString("rid");
		setContentView(getIdentifier(this, "layout", "uilayout"));
		LayoutInflater inflater = getLayoutInflater();
		View login = inflater.inflate(getIdentifier(this, "layout", "login"), null);
		View register = inflater.inflate(getIdentifier(this, "layout", "register"), null);
		ArrayList<View> pages = new ArrayList<View>();
		pages.add(login);
		pages.add(register);
		mPager = (ViewPager) findViewById(getIdentifier(this, "id", "viewPager"));
		mPager.setAdapter(new MyAdapter(this, pages));

		LoginAccountEdit = (EditText) login.findViewById(getIdentifier(this, "id", "login_edit_account"));
		LoginPasswordEdit = (EditText) login.findViewById(getIdentifier(this, "id", "login_edit_password"));
		mError = (TextView) login.findViewById(getIdentifier(this, "id", "login_text_error"));
		mResend = (TextView) login.findViewById(getIdentifier(this, "id", "log_reg_error_text"));
		String lastName = extras != null && extras.getString("username") != null ? extras.getString("username")
				: LenovoIDSdkInnerDataCatche.getCommenData(this, "UserName");
		if (lastName != null) {
			LoginAccountEdit.setText(lastName);
		}
		((Button) login.findViewById(getIdentifier(this, "id", "login_button_login")))
				.setOnClickListener(new PsLoginActivity$11(this));
		login.findViewById(getIdentifier(this, "id", "login_layout_phonelogin"))
				.setOnClickListener(new PsLoginActivity$20(this));
		login.findViewById(getIdentifier(this, "id", "login_text_registration"))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						mPager.setCurrentItem(1);
					}
				});
		View.OnClickListener protocol = new View.OnClickListener() {
			public void onClick(View v) {
				showProtocol();
			}
		};
		login.findViewById(getIdentifier(this, "id", "login_protocol")).setOnClickListener(protocol);
		login.findViewById(getIdentifier(this, "id", "login_text_forgetpwd")).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(PsLoginActivity.this, ForgetPasswordActivity.class)
						.putExtra("username", LoginAccountEdit.getText().toString().trim()));
			}
		});

		RegisterAccountEdit = (EditText) register.findViewById(getIdentifier(this, "id", "register_edit_account"));
		RegisterPasswordEdit = (EditText) register.findViewById(getIdentifier(this, "id", "register_edit_setpwd"));
		RegisterConfirmEdit = (EditText) register.findViewById(getIdentifier(this, "id", "register_edit_confirmpwd"));
		RegisterVerifyCodeEdit = (EditText) register.findViewById(getIdentifier(this, "id", "register_edit_verifycode"));
		RegisterVerifyImage = (ImageView) register.findViewById(getIdentifier(this, "id", "register_image_verify"));
		register.findViewById(getIdentifier(this, "id", "register_button_changeanother"))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						refreshVerifyImage();
					}
				});
		refreshVerifyImage();
		register.findViewById(getIdentifier(this, "id", "register_button_register"))
				.setOnClickListener(new PsLoginActivity$12(this));
		register.findViewById(getIdentifier(this, "id", "register_text_login"))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						mPager.setCurrentItem(0);
					}
				});
		register.findViewById(getIdentifier(this, "id", "register_text_protocol")).setOnClickListener(protocol);

		webView = (WebView) findViewById(getIdentifier(this, "id", "webview"));
		webView.setWebViewClient(new PsLoginActivity$21(this));
		webView.setOnLongClickListener(new PsLoginActivity$22(this));
		findViewById(getIdentifier(this, "id", "title_text")).setOnClickListener(new PsLoginActivity$19(this));
		findViewById(getIdentifier(this, "id", "title_back")).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
		findViewById(getIdentifier(this, "id", "RL_loginTitle")).setOnClickListener(new PsLoginActivity$23(this));

		if (extras != null && extras.getBoolean("autonLoginTimeout", false)) {
			showNotice(getIdentifier(this, "string", "register_time_out"));
		} else if (extras != null && extras.getString("error") != null) {
			showNotice(PsErrorInfo.getErrorString(this, extras.getString("error").substring(5)));
		}
	}

	/** Fetches a new verify code picture for the sign-up page, off the UI thread. */
	void refreshVerifyImage() {
		new Thread() {
			public void run() {
				VerifyId = LenovoIDSdkInnerService.GetVerifyCodeId(PsLoginActivity.this, RegisterVerifyImage);
			}
		}.start();
	}

	private void showProtocol() {
		webView.setVisibility(View.VISIBLE);
		new PsLoginActivity$10(this).start();
	}

	String getVersionName() {
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			return info.versionName;
		} catch (Exception e) {
			return "";
		}
	}

	/** Signs in with the name and password of the sign-in page; oneKey when they came by SMS. */
	void startLoginProcess(boolean oneKey) {
		if (!oneKey) {
			username = LoginAccountEdit.getText().toString().trim();
			password = LoginPasswordEdit.getText().toString();
			isPasswordSet = true;
			oneKeyPsw = null;
			if (username.length() == 0) {
				showNotice(getIdentifier(this, "string", "username_not_null"));
				LoginAccountEdit.requestFocus();
				return;
			}
			if (password.length() == 0) {
				showNotice(getIdentifier(this, "string", "password_not_null"));
				LoginPasswordEdit.requestFocus();
				return;
			}
			AnalyticsTracker.trackEvent("lenovoid_login", isEmaiName(username) ? "clk_login_n_email" : "clk_login_n_phone",
					username, 0, new EventParams());
		}
		hideNotice();
		dismissProgress();
		processDialog = new ProgressDialog(this);
		showDialog(this, processDialog, getString(getIdentifier(this, "string", "lenovouser_login_progess")));
		Toast toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		new PsLoginActivity$5(this, oneKey, oneKey, toast).start();
	}

	/** Signs up with the name, password and verify code of the sign-up page. */
	void startRegisterProgress() {
		String name = RegisterAccountEdit.getText().toString().trim();
		String pwd = RegisterPasswordEdit.getText().toString();
		if (!ToolUtil.checkUserName(name)) {
			showNotice(getIdentifier(this, "string", "lenovouser_register_error1"));
			return;
		}
		if (pwd.length() == 0) {
			showNotice(getIdentifier(this, "string", "password_not_null"));
			return;
		}
		if (!pwd.equals(RegisterConfirmEdit.getText().toString())) {
			showNotice(getIdentifier(this, "string", "lenovouser_register_error3"));
			return;
		}
		username = name;
		password = pwd;
		VerifyCode = RegisterVerifyCodeEdit.getText().toString().trim();
		AnalyticsTracker.trackEvent("lenovoid_signup", "clk_signup", username, 0, new EventParams());
		dismissProgress();
		processDialog = new ProgressDialog(this);
		showDialog(this, processDialog, getString(getIdentifier(this, "string", "lenovouser_register_progess")));
		new PsLoginActivity$6(this).start();
	}

	/** Asks the server to send the activation mail or message of the account once more. */
	void startLoginResendProcess(String progressText) {
		final ProgressDialog dialog = new ProgressDialog(this);
		showDialog(this, dialog, progressText);
		final String name = username;
		final String pwd = password;
		new Thread() {
			public void run() {
				final int rc = PsUserServerRequestL.getVerifyInfo(PsLoginActivity.this, name, pwd);
				runOnUiThread(new Runnable() {
					public void run() {
						dialog.dismiss();
						if (mDeadFlag) {
							return;
						}
						String key = rc == 0 ? "lenovouser_login_resends" : "lenovouser_login_resendfailure";
						Toast.makeText(PsLoginActivity.this, getIdentifier(PsLoginActivity.this, "string",
								isEmaiName(name) ? key : key + "1"), Toast.LENGTH_LONG).show();
					}
				});
			}
		}.start();
	}

	/** One-key sign-in: sends the server's text by SMS and waits for the account it makes. */
	void startOneKeyRegisterProgress() {
		if (isAirplaneModeOn(this)) {
			Toast.makeText(this, getIdentifier(this, "string", "onekey_airplanemode"), Toast.LENGTH_LONG).show();
			return;
		}
		if (!isSimReady(this)) {
			Toast.makeText(this, getIdentifier(this, "string", "sim_error"), Toast.LENGTH_LONG).show();
			return;
		}
		AnalyticsTracker.trackEvent("lenovoid_login", "clk_login_onekey", null, 0, new EventParams());
		dismissProgress();
		processDialog = new ProgressDialog(this);
		showDialog(this, processDialog, getString(getIdentifier(this, "string", "lenovouser_register_sendprogess1")));
		new PsLoginActivity$4(this).start();
	}

	void registSMSReceiver() {
		receiver = new SmsReceiver(this);
		registerReceiver(receiver, new IntentFilter("SMS_SEND_ACTIOIN"), Context.RECEIVER_NOT_EXPORTED);
	}

	void unRegistSMSReceiver() {
		if (receiver != null) {
			unregisterReceiver(receiver);
			receiver = null;
		}
	}

	void sendMessageDelayed(int what, long delay) {
		mHandler.sendEmptyMessageDelayed(what, delay);
	}

	void showNotice(int resId) {
		showNotice(getString(resId));
	}

	void showNotice(CharSequence text) {
		mError.setText(text);
		mError.setVisibility(View.VISIBLE);
		if (mPager.getCurrentItem() != 0) {
			Toast.makeText(this, text, Toast.LENGTH_LONG).show();
		}
	}

	private void hideNotice() {
		mError.setVisibility(View.GONE);
		mResend.setVisibility(View.GONE);
	}

	void dismissProgress() {
		if (processDialog != null) {
			processDialog.dismiss();
			processDialog = null;
		}
	}

	/** Hands the result to whoever opened the screen, then closes it. */
	void finishLogin(boolean success, String data) {
		sendResult(success, data);
		finish();
	}

	private synchronized void sendResult(boolean success, String data) {
		if (mResultSent) {
			return;
		}
		mResultSent = true;
		OldPsAuthenServiceL.OnAuthenListener callback = mCallback;
		LenovoIDSdkInnerResponse response = mResponse;
		// each listener gets one result; a later screen starts without one
		mCallback = null;
		mResponse = null;
		if (callback != null) {
			callback.onFinished(success, data);
		} else if (response != null) {
			if (data != null && data.substring(0, 3).equalsIgnoreCase("USS")) {
				response.onError(5, PsErrorInfo.getErrorString(this, data.substring(5)));
			} else if (data == null) {
				response.onError(4, "cancel");
			} else {
				Bundle result = new Bundle();
				result.putString("authtoken", data);
				result.putString("authAccount", username);
				response.onResult(result);
			}
		}
	}

	/** Tells the user the password of the account that the one-key sign-in made. */
	void showNotification(String oneKeyPassword) {
		NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		nm.createNotificationChannel(new NotificationChannel(TAG, getString(getIdentifier(this, "string", "notification")),
				NotificationManager.IMPORTANCE_DEFAULT));
		Notification notification = new Notification.Builder(this, TAG)
				.setSmallIcon(getIdentifier(this, "drawable", "lenovo_account_icon"))
				.setContentTitle(getString(getIdentifier(this, "string", "lenovouser_app_name")))
				.setContentText(username + ": " + oneKeyPassword).build();
		nm.notify(TAG, 1, notification);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == DIALOG_LOGIN_FAILURE) {
			return new AlertDialog.Builder(this)
					.setTitle(getIdentifier(this, "string", "lenovouser_login_failure"))
					.setMessage(getIdentifier(this, "string", "lenovouser_login_networkfailure"))
					.setPositiveButton(getIdentifier(this, "string", "lenovouser_btn_retry"),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									startLoginProcess(false);
								}
							})
					.setNegativeButton(getIdentifier(this, "string", "lenovouser_btn_cancel"), null).create();
		}
		if (id == DIALOG_NOT_ACTIVATED) {
			Button resend = new Button(this);
			resend.setText(getIdentifier(this, "string", "registersuccess_string_resend"));
			final AlertDialog dialog = new AlertDialog.Builder(this)
					.setTitle(getIdentifier(this, "string", "lenovouser_login_failure"))
					.setMessage(getIdentifier(this, "string", "lenovouser_login_error3")).setView(resend)
					.setNegativeButton(getIdentifier(this, "string", "lenovouser_btn_cancel"), null).create();
			resend.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					(isEmaiName(username) ? new PsLoginActivity$13(PsLoginActivity.this)
							: new PsLoginActivity$14(PsLoginActivity.this)).onClick(v);
				}
			});
			return dialog;
		}
		return super.onCreateDialog(id);
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		if (id == DIALOG_NOT_ACTIVATED) {
			// the sign-in page also offers the resend below its error text
			mResend.setVisibility(View.VISIBLE);
			mResend.setOnClickListener(isEmaiName(username) ? new PsLoginActivity$15(this) : new PsLoginActivity$16(this));
		}
	}

	@Override
	public void onBackPressed() {
		if (webView.getVisibility() == View.VISIBLE) {
			webView.setVisibility(View.GONE);
		} else if (mPager.getCurrentItem() != 0) {
			mPager.setCurrentItem(0);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		mDeadFlag = true;
		isTimeout = true;
		dismissProgress();
		unRegistSMSReceiver();
		mHandler.removeCallbacksAndMessages(null);
		if (mContext == this) {
			mContext = getApplicationContext();
		}
		if (isFinishing()) {
			// closed without a result: the caller learns that the sign-in was cancelled
			sendResult(false, null);
		}
		super.onDestroy();
	}

	private static class LoginHandler extends Handler {
		private final PsLoginActivity activity;

		LoginHandler(PsLoginActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			if (activity.mDeadFlag) {
				return;
			}
			switch (msg.what) {
			case MSG_LOGIN_NEW_ACCOUNT:
				activity.LoginAccountEdit.setText(activity.username);
				activity.LoginPasswordEdit.setText(activity.password);
				activity.mPager.setCurrentItem(0);
				activity.startLoginProcess(false);
				break;
			case MSG_ONEKEY_TIMEOUT:
				activity.isTimeout = true;
				break;
			case MSG_ONEKEY_LOGIN:
				Bundle data = msg.getData();
				activity.username = data.getString("username");
				activity.password = data.getString("password");
				LenovoIDSdkInnerDataCatche.setCommenData(activity, "lenovo_phone_number_tag", activity.username);
				activity.startLoginProcess(true);
				break;
			case MSG_PROTOCOL_URL:
				activity.webView.loadUrl((String) msg.obj);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Pager over a fixed list of pages. Each page view also serves as its own key.
	 */
	static class MyAdapter extends PagerAdapter {
		final PsLoginActivity activity;
		ArrayList<View> list;

		public MyAdapter(PsLoginActivity activity, ArrayList list) {
			this.activity = activity;
			this.list = list;
		}

		public void destroyItem(View view, int position, Object object) {
		}

		/**
		 * Removes the page's view from the container. The list keeps it, so it can be added again later.
		 */
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView(this.list.get(position));
		}

		public void finishUpdate(View view) {
		}

		public int getCount() {
			return this.list.size();
		}

		public Object instantiateItem(View view, int position) {
			((ViewPager) view).addView(this.list.get(position));
			return this.list.get(position);
		}

		/**
		 * Returns the view itself, so isViewFromObject can match it with equals.
		 */
		public Object instantiateItem(ViewGroup container, int position) {
			View page = this.list.get(position);
			((ViewPager) container).addView(page);
			return page;
		}

		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		/**
		 * Returning null means the pager saves no adapter state.
		 */
		public Parcelable saveState() {
			return null;
		}

		public void setPrimaryItem(View view, int position, Object object) {
		}

		public void startUpdate(View view) {
		}
	}
}
