/*
 * Shows the signed-in account named by the "account" intent extra, fills in its status and basic
 * profile from the server, and lets the user open account web pages or log out. onCreate loads the
 * layouts and initViews binds views and click listeners. Each onResume then starts getUserInfo,
 * whose background task does two server calls in turn and posts every view change back with
 * runOnUiThread. Clicks go through startShowInWeb, which builds a URL carrying the stored ticket
 * and opens WebViewActivity. Logout runs a worker thread that polls the service's isLogoutting
 * flag, while MyHandler ends that wait after a two-minute timeout through the static
 * isLogoutTimeout flag.
 */
package com.lenovo.lsf.account;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.lps.reaper.sdk.ReaperTracker;
import com.lenovo.lps.reaper.sdk.params.EventParams;
import com.lenovo.lsf.account.view.AlertDialogBuilder;
import com.lenovo.lsf.util.AnalyticsTracker;
import com.lenovo.lsf.util.DeviceInfo;
import com.lenovo.lsf.util.Utility;

public class MyAccountActivity extends Activity implements View.OnClickListener,
		View.OnTouchListener {
	/**
	 * MyHandler also logs with this tag, reaching it through its activity field.
	 */
	private final String TAG = "AccountSettingActivity";
	/**
	 * Dialog id passed to showDialog and matched in onCreateDialog.
	 */
	private static final int DIALOG_LOGOUT = 1;
	ImageView mAccountImageView;
	TextView mAccountStatus;
	private TextView mAccountText;
	private TextView mBottomText, mBottomNetSettingText;
	private LinearLayout mBottomLayout;
	RelativeLayout mAccountStatusGetingLayout, mAccountStatusLayout,
			mBindNameLayout, mDeleteBindLayout;
	private RelativeLayout mMoreLayout, mBindThirdLayout;
	private TextView mBindAccountDescription;
	TextView mAccountStatusGetting, mDeleteBindAccount;
	ImageView mAccountStatusGetitngIcon;
	private ImageView mBindImageView;
	private ImageButton mTitleBack;
	private Button mLogout;
	private TextView mTitleText, mMenu;
	String mAccountName;
	/**
	 * Page paths are appended to urlServer by startShowInWeb, which also compares them to decide
	 * which extra query parameter to add.
	 */
	private static final String VERIFY_ACCOUNT_URL = "wsdk/verifyaccount.jhtml";
	private static final String DELETE_BIND_USERNAME_URL = "wsdk/todelalias.jhtml";
	private static final String BIND_USERNAME_URL = "wsdk/addalias.jhtml";
	private static final String BIND_THIRD_ACCOUNTS_URL = "wsdk/ssostatus.jhtml";
	/**
	 * MyHandler treats what == 1 as the logout timeout and what == 2 as a request to finish.
	 */
	private static final int MSG_LOGOUT_TIMEOUT = 1;
	/**
	 * Static and shared between the logout thread and MyHandler; it is reset to false before each
	 * logout attempt.
	 */
	static boolean isLogoutTimeout = false;
	/**
	 * Set in onDestroy; the logout thread checks it and skips dismissing, toasting and finishing
	 * once the activity is gone.
	 */
	boolean mDeadFlag = false;
	String urlServer = "https://uss.account.example/";
	/**
	 * Read from the "isFinish" extra; when true, onResume schedules finish 1500 ms later.
	 */
	private boolean isFinish;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView, and its layout can
		// only be set afterwards.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(PsLoginActivity.getIdentifier(this, "layout",
				"account_setting"));
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				PsLoginActivity.getIdentifier(this, "layout", "title"));
		Intent intent = getIntent();
		mAccountName = intent.getStringExtra("account");
		isFinish = intent.getBooleanExtra("isFinish", false);
		// mAccountName must be read first, because initViews shows it and picks the bind
		// description from it.
		initViews();
	}

	/**
	 * The offline banner only reflects connectivity at this moment; the server calls are started
	 * either way.
	 */
	private void getUserInfo() {
		if (!isConnect(this)) {
			mBottomLayout.setVisibility(View.VISIBLE);
		} else {
			mBottomLayout.setVisibility(View.GONE);
		}
		// fetch account detail info from the server in the background
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				// Both calls run one after the other on the same background thread, so the profile
				// request waits for the status request to finish.
				getAccountStatus();
				GetUserInfo();
				return null;
			}

			// Picks the newer or the older status service from isNewApkInstalled; any exception
			// leaves resultMessage null and takes the failure path below.
			void getAccountStatus() {
				ResultMessage resultMessage = null;
				try {
					boolean isNewApk = PsCheckEnvUtil.isNewApkInstalled(MyAccountActivity.this);
					if (isNewApk) {
						resultMessage = UserIDSvc.getAccountsStatus("appid", MyAccountActivity.this,
								mAccountName, urlServer);
					} else {
						resultMessage = UserIDSvc.getAccountsStatusOld(MyAccountActivity.this, "appid",
								mAccountName);
					}
				} catch (Exception e) {
				}

				// Without a response, the status text shows psauthen_text20, the red icon appears
				// and the "getting" layout is hidden.
				if (resultMessage == null) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							PsLoginActivity.setText(MyAccountActivity.this,
									((TextView) findViewById(PsLoginActivity
											.getIdentifier(MyAccountActivity.this, "id",
													"account_status"))),
									"psauthen_text20", null);
							mAccountStatusGetitngIcon
									.setBackgroundResource(PsLoginActivity
											.getIdentifier(MyAccountActivity.this,
													"drawable", "mybusiness_red"));
							mAccountStatusGetitngIcon.setVisibility(View.VISIBLE);
							mAccountStatusGetingLayout.setVisibility(View.GONE);
						}
					});
					return;
				}

				// On an unsuccessful response the icon turns red and the status text is set to
				// psauthen_text20.
				if (!resultMessage.success) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mAccountStatusGetitngIcon
									.setBackgroundResource(PsLoginActivity
											.getIdentifier(MyAccountActivity.this,
													"drawable", "mybusiness_red"));
							mAccountStatusGetitngIcon.setVisibility(View.VISIBLE);
						}
					});
					// An invalid-status code drops this account's ticket from the webTgt map, the
					// login map and the stored user data.
					if (resultMessage.code == UserAuthen.GET_ACCOUNTS_STATUS_INVALID) {
						LenovoIDSdkInnerService.webTgt.remove(mAccountName);
						LenovoIDApi.rmoveLoginMap(mAccountName);
						LenovoIDSdkInnerDataCatche.removeUserData(MyAccountActivity.this,
								DataCatche.USER_DATA_TGT, mAccountName);
					}

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							PsLoginActivity.setText(MyAccountActivity.this,
									((TextView) findViewById(PsLoginActivity
											.getIdentifier(MyAccountActivity.this, "id",
													"account_status"))),
									"psauthen_text20", null);
						}
					});
					return;
				}

				SsoStatusData ssoData = null;
				boolean bindVisible = false;
				boolean thirdVisible = false;
				// A response with code GET_ACCOUNTS_STATUS_1 is not parsed, so ssoData stays null
				// and none of the updates below run, leaving the "getting" layout visible.
				if (resultMessage.code != UserAuthen.GET_ACCOUNTS_STATUS_1) {
					ssoData = DataParse.ParseAccountsStatus(resultMessage.message);
					bindVisible = ssoData.ismIsShowBind();
					thirdVisible = ssoData.ismIsShowThird();
				}

				if (ssoData != null) {
					final SsoStatusData sData = ssoData;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							PsLoginActivity.setText(MyAccountActivity.this,
									((TextView) findViewById(PsLoginActivity
											.getIdentifier(MyAccountActivity.this, "id",
													"account_status"))),
									sData.getmVerify(), null);

							// The status comparison ignores case: "ok" also gives the green icon,
							// and any other value gives the red one.
							if (sData.ismStatus().equalsIgnoreCase("OK")) {
								mAccountStatusGetitngIcon
										.setBackgroundResource(PsLoginActivity
												.getIdentifier(MyAccountActivity.this,
														"drawable", "mybusiness_green"));
								mAccountStatusGetitngIcon.setVisibility(View.VISIBLE);
							} else {
								mAccountStatusGetitngIcon
										.setBackgroundResource(PsLoginActivity
												.getIdentifier(MyAccountActivity.this,
														"drawable", "mybusiness_red"));
								mAccountStatusGetitngIcon.setVisibility(View.VISIBLE);
							}
						}
					});
					// Whenever an alias exists, the delete row shows it. The bind row appears only
					// when binding is not flagged visible and there is no alias. With bindVisible
					// true and no alias, neither layout is changed.
					if (bindVisible) {
						if (sData.getmAliasName() != null) {
							runOnUiThread(new Runnable() {
								public void run() {
									mBindNameLayout.setVisibility(View.GONE);
									mDeleteBindLayout.setVisibility(View.VISIBLE);
									mDeleteBindAccount
											.setText(sData.getmAliasName());
								}
							});
						}
					} else {
						if (sData.getmAliasName() != null) {
							runOnUiThread(new Runnable() {
								public void run() {
									mBindNameLayout.setVisibility(View.GONE);
									mDeleteBindLayout.setVisibility(View.VISIBLE);
									mDeleteBindAccount
											.setText(sData.getmAliasName());
								}
							});
						} else {
							runOnUiThread(new Runnable() {
								public void run() {
									mBindNameLayout.setVisibility(View.VISIBLE);
									mDeleteBindLayout.setVisibility(View.GONE);
								}
							});
						}
					}

					// initViews starts the third-party row hidden, so it only appears after a
					// parsed status response sets thirdVisible.
					if (thirdVisible) {
						runOnUiThread(new Runnable() {
							public void run() {
								mBindThirdLayout.setVisibility(View.VISIBLE);
							}
						});
					} else {
						runOnUiThread(new Runnable() {
							public void run() {
								mBindThirdLayout.setVisibility(View.GONE);
							}
						});
					}
					runOnUiThread(new Runnable() {
						public void run() {
							mAccountStatusGetingLayout.setVisibility(View.GONE);
						}
					});
				}
			}

			// Get registerDate and userImage
			void GetUserInfo() {
				// Requests the "username&px" fields for this account; the parsed result supplies
				// the register date and the image URL.
				ResultMessage resultMessage = UserIDSvc.getUserBasicInfo(
						"username&px", "appid", MyAccountActivity.this, mAccountName);
				// A missing or failed response writes psauthen_text20 into bottom_text; an
				// invalid-info code writes the same text again.
				if (resultMessage == null) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							PsLoginActivity.setText(MyAccountActivity.this,
									((TextView) findViewById(PsLoginActivity
											.getIdentifier(MyAccountActivity.this, "id",
													"bottom_text"))),
									"psauthen_text20", null);
						}
					});
					return;
				}

				if (!resultMessage.success) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							PsLoginActivity.setText(MyAccountActivity.this,
									((TextView) findViewById(PsLoginActivity
											.getIdentifier(MyAccountActivity.this, "id",
													"bottom_text"))),
									"psauthen_text20", null);
						}
					});
					if (resultMessage.code == UserAuthen.GET_USERINFO_INVALID) {

						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								PsLoginActivity.setText(MyAccountActivity.this,
										((TextView) findViewById(PsLoginActivity
												.getIdentifier(MyAccountActivity.this,
														"id", "bottom_text"))),
										"psauthen_text20", null);
							}
						});
					}
					return;
				}

				// A null parse result leaves the profile views untouched.
				UserData userData = DataParse.ParseCheckUserInfo(resultMessage.message);

				if (userData != null) {
					final UserData uData = userData;
					runOnUiThread(new Runnable() {
						public void run() {
							// psauthen_text31 is filled with the register date as its argument.
							PsLoginActivity.setText(MyAccountActivity.this,
									((TextView) findViewById(PsLoginActivity
											.getIdentifier(MyAccountActivity.this, "id",
													"bottom_text"))),
									"psauthen_text31", uData.getRegisterDate());
							// The image can be set on two paths: through the callback, where a
							// null drawable falls back to login_icon, and straight from a non-null
							// return value. Both paths scale the image to 60x60 first.
							@SuppressWarnings("deprecation")
							Drawable mDrawable = AsyncImageLoader.loadDrawable(
									uData.getImageUrlString(), MyAccountActivity.this,
									new ImageCallback() {
										@Override
										public void imageLoaded(Drawable drawable,
												String imageUrl) {
											if (drawable != null) {
												drawable = Utility.zoomDrawable(drawable, 60, 60);
												mAccountImageView
														.setBackgroundDrawable(drawable);
											} else {
												mAccountImageView
														.setBackgroundDrawable(getResources()
																.getDrawable(
																		PsLoginActivity.getIdentifier(
																				MyAccountActivity.this,
																				"drawable",
																				"login_icon")));
											}
										}
									});
							if (mDrawable != null) {
								mDrawable = Utility.zoomDrawable(mDrawable, 60, 60);
								mAccountImageView.setBackgroundDrawable(mDrawable);
							}
						}
					});
				}
			}
		}.execute(new Void[0]);

	}

	/**
	 * Every view is found through PsLoginActivity.getIdentifier by resource name, and this
	 * activity is registered as the click listener for the rows that lead to actions.
	 */
	void initViews() {
		mTitleBack = (ImageButton) findViewById(PsLoginActivity.getIdentifier(
				this, "id", "title_back"));
		mTitleBack.setOnClickListener(this);
		mTitleText = (TextView) findViewById(PsLoginActivity.getIdentifier(
				this, "id", "title_text"));
		mTitleText.setOnClickListener(this);
		mAccountImageView = (ImageView) findViewById(PsLoginActivity
				.getIdentifier(this, "id", "account_icon"));
		mAccountText = (TextView) findViewById(PsLoginActivity.getIdentifier(
				this, "id", "account"));
		mAccountText.setText(mAccountName);
		mLogout = (Button) findViewById(PsLoginActivity.getIdentifier(this,
				"id", "logout_button"));
		mLogout.setOnClickListener(this);
		mAccountStatusGetingLayout = (RelativeLayout) findViewById(PsLoginActivity
				.getIdentifier(this, "id", "account_status_layout_getting"));
		mAccountStatusGetting = (TextView) findViewById(PsLoginActivity
				.getIdentifier(this, "id", "account_status_getting"));
		mAccountStatusGetitngIcon = (ImageView) findViewById(PsLoginActivity
				.getIdentifier(this, "id", "account_status_geting_icon"));
		mAccountStatusLayout = (RelativeLayout) findViewById(PsLoginActivity
				.getIdentifier(this, "id", "account_status_layout"));
		mAccountStatusLayout.setOnClickListener(this);
		mAccountStatus = (TextView) findViewById(PsLoginActivity.getIdentifier(
				this, "id", "account_status"));
		mBindNameLayout = (RelativeLayout) findViewById(PsLoginActivity
				.getIdentifier(this, "id", "bind_account_layout"));
		mBindNameLayout.setOnClickListener(this);
		mBindAccountDescription = (TextView) findViewById(PsLoginActivity
				.getIdentifier(this, "id", "bind_account_description"));

		String description = mAccountName != null
				&& mAccountName.contains("@") ? getString(PsLoginActivity
				.getIdentifier(this, "string",
						"add_another_login_name_phonenum")) : getString(PsLoginActivity
				.getIdentifier(this, "string",
						"add_another_login_name_mail"));
		// The chosen wording is substituted into the add_another_login_name_description format
		// string.
		mBindAccountDescription.setText(getResources()
				.getString(
						PsLoginActivity
								.getIdentifier(this, "string",
										"add_another_login_name_description"),
						description));
		mBindImageView = (ImageView) findViewById(PsLoginActivity
				.getIdentifier(this, "id", "bind_icon"));
		mDeleteBindLayout = (RelativeLayout) findViewById(PsLoginActivity
				.getIdentifier(this, "id", "delete_account_layout"));
		mDeleteBindLayout.setOnClickListener(this);
		mDeleteBindAccount = (TextView) findViewById(PsLoginActivity
				.getIdentifier(this, "id", "delete_account_text"));
		mBindThirdLayout = (RelativeLayout) findViewById(PsLoginActivity
				.getIdentifier(this, "id", "bind_third_layout"));
		// Hidden until a status response reports third-party binding as visible.
		mBindThirdLayout.setVisibility(View.GONE);
		mBindThirdLayout.setOnClickListener(this);

		mMoreLayout = (RelativeLayout) findViewById(PsLoginActivity
				.getIdentifier(this, "id", "more_layout"));
		mMoreLayout.setOnClickListener(this);
		mBottomLayout = (LinearLayout) findViewById(PsLoginActivity
				.getIdentifier(this, "id", "bottom_layout"));
		mBottomText = (TextView) findViewById(PsLoginActivity.getIdentifier(
				this, "id", "bottom_text"));
		mBottomNetSettingText = (TextView) findViewById(PsLoginActivity
				.getIdentifier(this, "id", "bottom_network_setting"));
		mBottomNetSettingText.setOnClickListener(this);
	}

	/**
	 * Back first closes the logout menu if it is showing, and only otherwise leaves the activity.
	 */
	public void onBackPressed() {
		if (isLogoutButtonShow()) {
			showLogout(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View src) {
		// Ids are resolved by name with getIdentifier on each click and then compared with the
		// clicked view's id.
		int id = src.getId();
		// logout button
		if (id == PsLoginActivity.getIdentifier(this, "id", "logout_button")) {
			showDialog(DIALOG_LOGOUT);
		} else if (id == PsLoginActivity.getIdentifier(this, "id",
				"bind_account_layout")) {
			startShowInWeb(BIND_USERNAME_URL);
		} else if (id == PsLoginActivity.getIdentifier(this, "id",
				"delete_account_layout")) {
			startShowInWeb(DELETE_BIND_USERNAME_URL);
		} else if (id == PsLoginActivity.getIdentifier(this, "id",
				"bind_third_layout")) {
			startShowInWeb(BIND_THIRD_ACCOUNTS_URL);
		} else if (id == PsLoginActivity.getIdentifier(this, "id",
				"account_status_layout")) {
			startShowInWeb(VERIFY_ACCOUNT_URL);
		} else if (id == PsLoginActivity.getIdentifier(this, "id", "more_layout")) {
			// The account name is passed on under the same "account" extra key this activity
			// reads.
			Intent intent = new Intent(this, ChangePasswordActivity.class);
			intent.putExtra("account", mAccountName);
			startActivity(intent);
		} else if (id == PsLoginActivity.getIdentifier(this, "id",
				"bottom_network_setting")) {
			Intent intent = new Intent(Settings.ACTION_SETTINGS);
			startActivity(intent);
		} else if (id == PsLoginActivity.getIdentifier(this, "id", "title_back")
				|| id == PsLoginActivity.getIdentifier(this, "id", "title_text")) {
			// The title's back button and title text both act like the system back key.
			onBackPressed();
		}
	}
	
	/**
	 * Returns true as soon as any network reports CONNECTED. A null manager, a null array or an
	 * exception all give false, and exceptions are logged.
	 */
	public static boolean isConnect(Context context) {
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null) {
				NetworkInfo[] info = connectivity.getAllNetworkInfo();
				if (info != null) {
					for (int i = 0; i < info.length; i++) {
						if (info[i].getState() == NetworkInfo.State.CONNECTED) {
							return true;
						}
					}
				}
			}
		} catch (Exception e) {
			Log.v("error", e.toString());
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key toggles the logout menu, and returning true consumes the key.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			processLogoutMenu();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouch(View src, MotionEvent arg1) {
		// Touches anywhere except on mMenu close the menu. Returning false lets the touch carry on
		// to normal handling.
		if (!src.equals(mMenu)) {
			if (isLogoutButtonShow()) {
				showLogout(View.GONE);
			}
		}
		return false;
	}

	private boolean isLogoutButtonShow() {
		// False whenever mMenu is null, so the menu helpers then do nothing.
		return mMenu != null && mMenu.getVisibility() == View.VISIBLE;
	}

	private void processLogoutMenu() {
		if (isLogoutButtonShow()) {
			showLogout(View.GONE);
		} else {
			showLogout(View.VISIBLE);
		}
	}

	private void showLogout(int show) {
		if (mMenu != null) {
			mMenu.setVisibility(show);
		}
	}

	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DIALOG_LOGOUT:
			return new AlertDialogBuilder(this)
					.setCancelable(true)
					.setTitle(
							PsLoginActivity
									.getIdentifier(this, "string",
											"lenovouser_userinfo_text16"))
					.setMessage(
							PsLoginActivity
									.getIdentifier(this, "string",
											"lenovouser_userinfo_text17"))
					.setPositiveButton(
							PsLoginActivity
									.getIdentifier(this, "string",
											"lenovouser_btn_ok"),
							new android.view.View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// Records the click with value 0; a completed logout is later
									// recorded with value 1.
									AnalyticsTracker.trackEvent(
											"lenovoid_logout", "clk_logout",
											null, 0, new EventParams());
									String strTemp = getResources()
											.getString(
													PsLoginActivity
															.getIdentifier(
																	MyAccountActivity.this,
																	"string",
																	"lenovouser_userinfo_logouting"));
									final ProgressDialog dialog = new ProgressDialog(
											MyAccountActivity.this);
									PsLoginActivity.showDialog(
											MyAccountActivity.this, dialog,
											strTemp);
									final Toast toast = Toast.makeText(
											MyAccountActivity.this, "",
											Toast.LENGTH_LONG);
									final MyHandler handler = new MyHandler(
											MyAccountActivity.this);
									// The flag is cleared before the 120000 ms (two-minute)
									// timeout is scheduled, so a flag left over from an earlier
									// timeout cannot affect this attempt.
									isLogoutTimeout = false;
									handler.sendEmptyMessageDelayed(
											MSG_LOGOUT_TIMEOUT, 120000);
									new Thread() {
										@Override
										public void run() {
											Log.d(TAG,
													"HHHHHHHH Logount mAccountName == "
															+ mAccountName);
											LenovoIDSdkInnerService.logout(
													MyAccountActivity.this,
													mAccountName);
											// The follow-up steps run only if onDestroy has not
											// yet set mDeadFlag.
											if (!mDeadFlag) {
												boolean bLogout = LenovoIDSdkInnerService.isLogoutting;
												// Keeps reading isLogoutting until it turns false.
												// The service clears it on completion, or MyHandler
												// clears it when the timeout fires, which ends this
												// loop.
												do {
													if (bLogout) {
														bLogout = LenovoIDSdkInnerService.isLogoutting;
													} else {
														break;
													}
												} while (true);
												// The pending timeout is removed only if it has not
												// already fired.
												if (!isLogoutTimeout) {
													handler.removeMessages(MSG_LOGOUT_TIMEOUT);
												}
												dialog.dismiss();
												AnalyticsTracker
														.trackEvent(
																"lenovoid_logout",
																"clk_logout_r_s",
																null, 1,
																new EventParams());
												toast.setText(getResources()
														.getString(
																PsLoginActivity
																		.getIdentifier(
																				MyAccountActivity.this,
																				"string",
																				"lenovouser_userinfo_logouts")));
												toast.show();
												finish();
											}
										}
									}.start();
								}
							})
					.setNegativeButton(
							PsLoginActivity
									.getIdentifier(this, "string",
											"lenovouser_btn_cancel"), null)
					.create();
		default:
			break;
		}
		return super.onCreateDialog(id);
	}

	/**
	 * Builds urlServer + page + "?ticket=" with the stored ticket, then adds the lang, deviceid,
	 * source and version parameters from DeviceInfo.
	 */
	private void startShowInWeb(String url) {
		String ticket = LenovoIDSdkInnerDataCatche.getUserData(this,
				"TgtData", mAccountName);
		StringBuilder report = new StringBuilder(urlServer).append(url);
		report.append("?ticket=").append(ticket);
		report.append("&lenovoid.lang=").append(DeviceInfo.getLocale(this));
		report.append("&lenovoid.deviceid=").append(DeviceInfo.getDeviceId(this));
		report.append("&lenovoid.source=").append(DeviceInfo.getAppVersionInfo(this));
		report.append("&lenovoid.version=").append(DeviceInfo.getAppVersionName(this));
		String determineUrl = report.toString();

		if (BIND_USERNAME_URL.equals(url)) {
			determineUrl += "&username=" + Uri.encode(mAccountName);
		} else if (DELETE_BIND_USERNAME_URL.equals(url)) {
			TextView text = mDeleteBindAccount;
			// The alias comes from the delete row's text, which the status task fills from the
			// server response.
			determineUrl += "&aliasname=" + Uri.encode(text.getText().toString());
		}
		// the full URL carries the login ticket, so only the page is logged
		Log.i(TAG, " Request URL = " + url);
		Intent i = new Intent(MyAccountActivity.this, WebViewActivity.class);
		i.putExtra("url", determineUrl);
		startActivity(i);
	}

	protected void onPause() {
		// The tracker's pause call pairs with trackResume in onResume.
		ReaperTracker.getInstance().trackPause(this);
		if (isLogoutButtonShow()) {
			showLogout(View.GONE);
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// With no account, the activity finishes before any tracking or fetching happens.
		if (mAccountName == null) {
			finish();
			return;
		} else {
			ReaperTracker.getInstance().trackResume(this);
		}
		if (isFinish) {
			new MyHandler(this).sendEmptyMessageDelayed(2, 1500);
		}
		// Runs on every resume, so the status and profile are fetched again after returning from a
		// web page or from the settings screen.
		getUserInfo();
	}

	/**
	 * Handles the logout timeout (what 1) and the delayed finish (what 2) for the activity it
	 * holds.
	 */
	static class MyHandler extends Handler {
		final MyAccountActivity activity;

		MyHandler(MyAccountActivity activity) {
			this.activity = activity;
		}

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_LOGOUT_TIMEOUT:
				Log.w(activity.TAG, "  logout time out ");
				// Clearing the service flag ends the logout thread's polling loop.
				LenovoIDSdkInnerService.isLogoutting = false;
				MyAccountActivity.isLogoutTimeout = true;
				AnalyticsTracker.trackEvent("lenovoid_logout",
						"clk_logout_r_timeout", null, 1, null);
				break;
			case 2:
				activity.finish();
				break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Set before super.onDestroy so that a logout thread still running sees it and skips its
		// UI steps.
		mDeadFlag = true;
		super.onDestroy();
	}
}
