/*
 * Lets an account either change an existing password or set a first one, with the mode taken from
 * the intent's isPasswordSet extra, which defaults to change. onCreate reads the account and mode,
 * and initViews binds the views; in set mode, initViews removes the old-password row and loads a
 * stored value under the "onkey" key to use as the old password. A click on confirm runs the
 * validator for the current mode, which fills OldPassword and NewPassword. startChangeProgress
 * then sends them on a worker thread, logs analytics, and on success drops the cached auth token
 * and refreshes with the new password before posting the result dialog to the UI thread. A
 * keyboard-layout listener and MyHandler scroll the form when the soft keyboard opens, and
 * mDeadFlag, set in onDestroy, stops result UI after destruction.
 */
package com.lenovo.lsf.account;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import com.lenovo.lps.reaper.sdk.ReaperTracker;
import com.lenovo.lps.reaper.sdk.params.EventParams;
import com.lenovo.lsf.account.view.AlertDialogBuilder;
import com.lenovo.lsf.account.view.KeyboardLayout;
import com.lenovo.lsf.util.AnalyticsTracker;

public class ChangePasswordActivity extends Activity implements View.OnClickListener {

	/**
	 * Dialog IDs that onCreateDialog turns into the success and failure alerts.
	 */
	private static final int DIALOG_SUCCESS = 0;
	private static final int DIALOG_FAILURE = 1;
	
	private final String TAG = "ChangePasswordActivity";
	
	private Button ChangeButton;
	String mAccountName;
	private TextView Title;
	private TextView mError;
	
    private ImageButton mTitleBack;
    private TextView mTitleText;

	
	LinearLayout ErrorLinearLayout;
	
	EditText OldPasswordEdit;
	
	EditText NewPasswordEdit;
	
	private EditText NewPasswordAgainEdit;
	
	/**
	 * Filled by whichever validator ran last and read by onClick right after, to pass to
	 * startChangeProgress.
	 */
	String OldPassword;
	
	String NewPassword;
	
	/**
	 * Value loaded in initViews when no password is set yet; isSetPasswordValid sends it as the
	 * old password. Being static, it is shared by every instance of this activity.
	 */
	private static String OnekeyPassword;
	
	private RelativeLayout OldPasswordLayout;
	
	private LinearLayout PasswordLinearLayout;
	
	/**
	 * Application context assigned in onCreate; it is used for resource lookups and by the worker
	 * thread, so it must be set before initViews runs.
	 */
	static Context con;
	
	/**
	 * True means change mode, where the old password is required; false means set mode. It is
	 * static, so the worker thread and the dialog listeners read the latest value written by any
	 * instance.
	 */
	static boolean isPasswordSet;
	
	private KeyboardLayout changeLayout;
	ScrollView chageScrollView;
	
    ChangePasswordActivity.MyHandler      mHandler;
    /**
     * Set true in onDestroy; the posted result callback checks it so no dialog is touched on a
     * destroyed activity.
     */
    boolean                   mDeadFlag            = false;
    /**
     * The message code for the keyboard scroll; MyHandler matches it as the literal 1.
     */
    private final int         MSG_WAIT_FOR_SOFT_KEYBOARD = 1;
    
    int oldOrientation = -1;
    int topHeight = 0;
    
	/**
	 * Reads the content view's top offset inside the window, which is the space taken above it,
	 * such as the custom title bar. It caches this in topHeight for the MyHandler scroll
	 * calculation.
	 */
	final int getTopHeight(){
		Window tWindow = getWindow(); 
		View layout = tWindow.findViewById(Window.ID_ANDROID_CONTENT); 
		topHeight = layout.getTop();
		return topHeight;
	}
	
	/**
	 * Detaches the error view instead of hiding it, so the error row takes no space;
	 * showErrorMessage attaches it again.
	 */
	private void hideErrorMessage()
	{
		ErrorLinearLayout.removeView(mError);
	}
	
	/**
	 * Resolves every view ID at runtime by name, so it must run after setContentView. mAccountName
	 * must already be set, because set mode looks up the stored value for that account.
	 */
	private void initViews(boolean isPasswordSet)
	{
	    mTitleBack = (ImageButton) this.findViewById(PsLoginActivity.getIdentifier(this, "id", "title_back"));
	    mTitleBack.setOnClickListener(this);
	    mTitleText = (TextView) this.findViewById(PsLoginActivity.getIdentifier(this, "id", "title_text"));
	    mTitleText.setOnClickListener(this);
	    
		changeLayout = (KeyboardLayout)findViewById(PsLoginActivity.getIdentifier(con, "id","change_keyboardLayout"));
		chageScrollView = (ScrollView)findViewById(PsLoginActivity.getIdentifier(con, "id","change_scrollview"));

		ErrorLinearLayout = (LinearLayout)findViewById(PsLoginActivity.getIdentifier(con, "id","change_layout_error"));
		mError = (TextView)findViewById(PsLoginActivity.getIdentifier(con, "id","change_text_error"));
		hideErrorMessage();
		
		PasswordLinearLayout = (LinearLayout)findViewById(PsLoginActivity.getIdentifier(con, "id","change_layout_password"));
		OldPasswordLayout = (RelativeLayout)findViewById(PsLoginActivity.getIdentifier(con, "id","change_layout_oldpassword"));
		
		Title = (TextView)findViewById(PsLoginActivity.getIdentifier(con, "id","change_text_changepassword"));
		
		OldPasswordEdit =(EditText)findViewById(PsLoginActivity.getIdentifier(con, "id","change_edit_oldpassword"));
		
		NewPasswordEdit =(EditText)findViewById(PsLoginActivity.getIdentifier(con, "id","change_edit_newpassword"));
		
		NewPasswordAgainEdit =(EditText)findViewById(PsLoginActivity.getIdentifier(con, "id","change_edit_confirmpassword"));
		
        ChangeButton =  (Button)findViewById(PsLoginActivity.getIdentifier(con, "id","change_button_confirm"));
	
        ChangeButton.setOnClickListener( this);
        
        // Set mode has nothing to type for the old password, so that row is removed and the button
        // and title switch to the set wording.
        if(!isPasswordSet)
        {
        	PasswordLinearLayout.removeView(OldPasswordLayout);
        	ChangeButton.setText(PsLoginActivity.getIdentifier(con, "string","change_string_confirmset"));
        	Title.setText(PsLoginActivity.getIdentifier(con, "string","change_string_setpassword"));
        	OnekeyPassword = LenovoIDSdkInnerDataCatche.getUserData(this, "onkey", mAccountName);
        }
	}
	
	/**
	 * Checks the change form in a fixed order and stops at the first failure, showing one error
	 * and focusing the field at fault. Empty and whitespace-only inputs are caught before the 4–20
	 * length rule, which counts untrimmed characters. For example, an old password "ab" passes the
	 * blank checks, fails the length check, is cleared, and shows the length error. It also stores
	 * OldPassword and NewPassword, and returns true only when every check passes.
	 */
	private boolean isChangePasswordValid() {
		boolean rc = false;
		hideErrorMessage();
		OldPassword = OldPasswordEdit.getText().toString();
		NewPassword = NewPasswordEdit.getText().toString();
		String againPassword = NewPasswordAgainEdit.getText().toString();
		if (OldPassword.length() == 0) {
			showErrorMessage(PsLoginActivity.getIdentifier(con, "string","change_string_please_input_oldpassword"));
			OldPasswordEdit.requestFocus();
		} else if(OldPassword.trim().length() == 0) {
			showErrorMessage(PsLoginActivity.getIdentifier(con, "string","password_cannot_be_blank"));
			OldPasswordEdit.requestFocus();
		}  else if (NewPassword.length() == 0) {
			showErrorMessage(PsLoginActivity.getIdentifier(con, "string","change_string_please_input_newpassword"));
			NewPasswordEdit.requestFocus();
		} else if(NewPassword.trim().length() == 0) {
			showErrorMessage(PsLoginActivity.getIdentifier(con, "string","password_cannot_be_blank"));
			NewPasswordEdit.requestFocus();
		} else if(againPassword.trim().length() == 0) {
			showErrorMessage(PsLoginActivity.getIdentifier(con, "string","change_string_please_input_newpassword_senced"));
			NewPasswordAgainEdit.requestFocus();
		} else  if (OldPassword.length() < 4 || OldPassword.length() > 20) {
			OldPasswordEdit.setText("");
			showErrorMessage(PsLoginActivity.getIdentifier(con, "string","lenovouser_change_error3"));
			OldPasswordEdit.requestFocus();
		}
		else if (NewPassword.length() < 4 || NewPassword.length() > 20) {
			NewPasswordEdit.setText("");
			showErrorMessage(PsLoginActivity.getIdentifier(con, "string","lenovouser_change_error3"));
			NewPasswordEdit.requestFocus();
		}else if (!NewPassword.equals(againPassword)) {
			showErrorMessage(PsLoginActivity.getIdentifier(con, "string","lenovouser_change_error2"));
			NewPasswordAgainEdit.requestFocus();
		} else
			rc = true;

		return rc;
	}
	
	/**
	 * Runs the same rules as isChangePasswordValid minus the old-password checks. OldPassword
	 * comes from OnekeyPassword, as loaded in initViews, rather than from the form.
	 */
	private boolean isSetPasswordValid() {
		boolean rc = false;
		hideErrorMessage();
		NewPassword = NewPasswordEdit.getText().toString();
        OldPassword = OnekeyPassword;
		String againPassword = NewPasswordAgainEdit.getText().toString();
	
		 // Here an empty and a whitespace-only new password both give the same "input new
		 // password" message.
		 if (NewPassword.trim().length() == 0) {
			showErrorMessage(PsLoginActivity.getIdentifier(con, "string","change_string_please_input_newpassword"));
			NewPasswordEdit.requestFocus();
		}else if(againPassword.trim().length() == 0) {
			showErrorMessage(PsLoginActivity.getIdentifier(con, "string","change_string_please_input_newpassword_senced"));
			NewPasswordAgainEdit.requestFocus();
		} else if (NewPassword.length() < 4 || NewPassword.length() > 20) {
			NewPasswordEdit.setText("");
			showErrorMessage(PsLoginActivity.getIdentifier(con, "string","lenovouser_change_error3"));
			NewPasswordEdit.requestFocus();
		}else if (!NewPassword.equals(againPassword)) {
			showErrorMessage(PsLoginActivity.getIdentifier(con, "string","lenovouser_change_error2"));
			NewPasswordAgainEdit.requestFocus();
		} else
			rc = true;

		return rc;
	}
	
	/**
	 * Removing before adding keeps the error view attached at most once and places it last in its
	 * container; removing a view that is not attached does nothing.
	 */
	final void showErrorMessage(int resID) {
		ErrorLinearLayout.removeView(mError);
		mError.setText(resID);
		ErrorLinearLayout.addView(mError);
	}
	
	/**
	 * Shows a progress dialog and makes the blocking service call on a new thread. A result of 0
	 * means success; any other value is a result code passed to analytics and to
	 * PsLoginActivity.showResultDialog.
	 */
	final void startChangeProgress(final String oldPasswd, final String newPasswd) {
		final ProgressDialog dialog = new ProgressDialog(this);

		PsLoginActivity.showDialog(this, dialog, getResources().getString(PsLoginActivity.getIdentifier(con, "string","lenovouser_forget_progess")));
		new Thread() {
			public void run() {
				
				// In set mode, oldPasswd is the stored value and not typed text.
				final int rc = LenovoIDSdkInnerService.setPasswdInfo(ChangePasswordActivity.this, oldPasswd, newPasswd,
						mAccountName);
				
				if (isPasswordSet) {
					if (rc == 0) {
						AnalyticsTracker.trackEvent("lenovoid_changePwd", "clk_change_pwd_r_s",
								mAccountName, 0, new EventParams());
					} else {
						AnalyticsTracker.trackEvent("lenovoid_changePwd", "clk_change_pwd_r_f",
								mAccountName, 0, new EventParams());
						// The label appends the code to a fixed prefix; for example, rc 3 gives
						// "error_USS-03".
						AnalyticsTracker.trackEvent("lenovoid_clk_change_pwd_r_f", "error_USS-0"
										+ rc, mAccountName, 0, new EventParams());
					}

				} else {
					if (rc == 0) {
						AnalyticsTracker.trackEvent("lenovoid_setPwd", "clk_set_pwd_r_s",
								mAccountName, 0, new EventParams());
					} else {
						AnalyticsTracker.trackEvent("lenovoid_setPwd", "clk_set_pwd_r_f",
								mAccountName, 0, new EventParams());
						AnalyticsTracker.trackEvent("lenovoid_clk_set_pwd_r_f", "error_USS-0"
										+ rc, mAccountName, 0, new EventParams());
					}

				}
				// On success, the account's cached auth token is removed and a refresh with the
				// new password is run. Both happen on this worker thread before the result is
				// posted.
				if (0 == rc) {
					LenovoIDSdkInnerDataCatche.removeAuthTokenByAccount(con, mAccountName);
					LenovoIDSdkInnerService.RefreshTgt(con, mAccountName, newPasswd, false);
				}
				
				// Result UI must run on the main thread. mDeadFlag is checked there because the
				// activity may be destroyed while the call was running.
				ChangePasswordActivity.this.runOnUiThread(new Runnable() {
					public void run() {

						if (mDeadFlag) {
							return;
						}
						if (dialog != null && dialog.isShowing()) {
							dialog.dismiss();
						}
						if (0 == rc) {
							showDialog(DIALOG_SUCCESS);
						} else {
							PsLoginActivity.showResultDialog(ChangePasswordActivity.this, rc);
						}
					}
				});
				if (!mDeadFlag && dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		}.start();
	}

	/**
	 * Resource IDs are only known at runtime, so this is an if chain and not a switch. If a
	 * validator fails, it has already shown its error and nothing is sent. The title arrow and the
	 * title text both act as back.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == PsLoginActivity.getIdentifier(con, "id","change_button_confirm")) {
			// The && short-circuits, so only the validator for the current mode runs.
			if (isPasswordSet && isChangePasswordValid()) {
				AnalyticsTracker.trackEvent("lenovoid_changePwd", "clk_change_pwd", mAccountName, 0, new EventParams());
				startChangeProgress(OldPassword, NewPassword);

			} else if (!isPasswordSet && isSetPasswordValid()) {
				AnalyticsTracker.trackEvent("lenovoid_setPwd", "clk_set_pwd", mAccountName, 0, new EventParams());
				startChangeProgress(OldPassword, NewPassword);
			}
		} else if ( id == PsLoginActivity.getIdentifier(this, "id", "title_back") || id == PsLoginActivity.getIdentifier(this, "id", "title_text")) {
	         onBackPressed();
	    }

	}

    /**
     * Order matters here. The custom-title feature must be requested before setContentView, and
     * its layout is set after. con, mHandler, mAccountName and isPasswordSet are all assigned
     * before initViews, which uses them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        con = getApplicationContext();
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(PsLoginActivity.getIdentifier(con, "layout", "change"));
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, PsLoginActivity.getIdentifier(con,"layout", "title"));
        mHandler = new ChangePasswordActivity.MyHandler(this);
        
        Intent intent = getIntent();
        
        mAccountName = intent.getStringExtra("account");
        
        isPasswordSet = intent.getBooleanExtra("isPasswordSet", true);
        
        Log.d(TAG ,"is PasswordSet " + isPasswordSet);
        
        initViews(isPasswordSet);
        // When the keyboard appears, any pending scroll message is removed before a new one is
        // queued, so at most one scroll is waiting at a time.
        changeLayout.setOnkbdStateListener(new KeyboardLayout.onKybdsChangeListener()
        {
            @Override
            public void onKeyBoardStateChange(int state)
            {
                switch (state)
                {
                    case KeyboardLayout.KEYBOARD_STATE_SHOW:
                    {
                        mHandler.removeMessages(MSG_WAIT_FOR_SOFT_KEYBOARD);    
                        final Message msg = Message.obtain(mHandler, MSG_WAIT_FOR_SOFT_KEYBOARD, (Object)null);
                        msg.sendToTarget();                        
                            break;
                    }
                    case KeyboardLayout.KEYBOARD_STATE_HIDE:
                    {
                        
                        break;
                    }
                    default:
                        break;
                }
            }
        });
		oldOrientation = getResources().getConfiguration().orientation;
    }
    
    /**
     * Static, and holding only a weak reference, so queued messages do not keep the activity
     * reachable. Messages that arrive after it is collected are ignored.
     */
    private static class MyHandler extends Handler        
    {
        private WeakReference<ChangePasswordActivity> mActivity;

        public MyHandler(ChangePasswordActivity s)
        {
            mActivity = new WeakReference<ChangePasswordActivity>(s);
        }

        @Override
        public void handleMessage(Message msg)
        {
            if (null == mActivity.get())
            {
                return;
            }
            switch (msg.what)
            {
                // MSG_WAIT_FOR_SOFT_KEYBOARD: scroll the form above the soft keyboard
                case 1:
                {
                    // The scroll target is 50 minus the content top. For example, top 0 scrolls to
                    // y 50, while top 75 gives −25, which ScrollView clamps to 0.
                    int top = mActivity.get().getTopHeight();
                    int space = 50;
                    mActivity.get().chageScrollView.scrollTo(0, space - top);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Callback for the showDialog API, which caches each dialog by ID, so this builds each one
     * once per activity instance. The success OK logs an event for the current mode and finishes
     * the activity. The failure dialog's retry button only logs an event, and its cancel button
     * just closes the dialog.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
		switch (id) {
		case DIALOG_SUCCESS:
			dialog = new AlertDialogBuilder(this)
					.setMessage(PsLoginActivity.getIdentifier(con, "string", "lenovouser_change_success"))
					.setPositiveButton(PsLoginActivity.getIdentifier(con, "string", "lenovouser_btn_ok"),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									if (isPasswordSet) {
										AnalyticsTracker.trackEvent("lenovoid_changePwd",
												"clk_pop_update_success", mAccountName, 0, new EventParams());
									} else {
										AnalyticsTracker.trackEvent("lenovoid_setPwd",
												"clk_pop_update_success", mAccountName, 0, new EventParams());
									}
									ChangePasswordActivity.this.finish();
								}
							}).create();
			break;
		case DIALOG_FAILURE:
			String ms = getString(PsLoginActivity.getIdentifier(con, "string", "lenovouser_change_failure"));
			dialog = new AlertDialogBuilder(this).setTitle(ms).setMessage(ms)
					.setPositiveButton(PsLoginActivity.getIdentifier(con, "string", "lenovouser_btn_retry"),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									if (isPasswordSet) {
										AnalyticsTracker.trackEvent("lenovoid_changePwd",
												"clk_pop_update_fail", mAccountName, 0, new EventParams());
									} else {
										AnalyticsTracker.trackEvent("lenovoid_setPwd",
												"clk_pop_update_fail", mAccountName, 0, new EventParams());
									}
								}
							})
					.setNegativeButton(PsLoginActivity.getIdentifier(con, "string", "lenovouser_btn_cancel"), null)
					.create();
			break;

		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}
    @Override
    protected void onDestroy()
    {
        // Set before teardown so that worker callbacks arriving later skip their UI work.
        mDeadFlag = true;
        super.onDestroy();
    }

    @Override
    protected void onPause(){
        // Paired with trackResume below, so the tracker sees each foreground period.
        ReaperTracker.getInstance().trackPause(this);
        super.onPause();
    }

    @Override
    protected void onResume(){
        ReaperTracker.getInstance().trackResume(this);
        super.onResume();
    }

}
