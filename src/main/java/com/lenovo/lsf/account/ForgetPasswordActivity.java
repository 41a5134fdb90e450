/*
 * A password-recovery screen: the user enters an account name and the five-character code shown in
 * an image, and a worker thread calls LenovoIDSdkInnerService.forgetPassword with them and
 * VerifyId. A new code is requested on a background thread on every resume, on the refresh button,
 * and after an invalid or rejected code. On success, ForgetResultActivity opens and either
 * replaces this screen or, when the isBinding extra is true, is awaited so that a RESULT_OK is
 * passed back to this screen's caller. mDeadFlag, set in onDestroy, stops work after destruction,
 * and MyHandler scrolls the form when the soft keyboard shows.
 */
package com.lenovo.lsf.account;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import com.lenovo.lps.reaper.sdk.ReaperTracker;
import com.lenovo.lps.reaper.sdk.params.EventParams;
import com.lenovo.lsf.account.view.AlertDialogBuilder;
import com.lenovo.lsf.account.view.KeyboardLayout;
import com.lenovo.lsf.util.AnalyticsTracker;

public class ForgetPasswordActivity extends Activity implements View.OnClickListener
{
	
	private final String TAG = "ForgetPasswordActivity";

	/**
	 * The ID that onCreateDialog turns into the recovery-failure alert.
	 */
	private static final int DIALOG_FAILURE = 1;

	private Button ResetButton;

	EditText VerifyCodeEdit;

	EditText AccountEdit;

	TextView mError;

	/**
	 * Sent with the typed code in startForgetPasswd.
	 */
	String VerifyId;

	private String VerifyCode;

	private ImageButton ChangeButton;

	LinearLayout ErrorLinearLayout;

	ImageView VerifyImage;
	
	private KeyboardLayout forgetLayout;
	ScrollView forgetScrollView;
	
	private ImageButton mTitleBack;
	private TextView mTitleText;
	/**
	 * Read from the intent and false when absent. When true, success waits for the result screen's
	 * answer and the failure dialog is skipped.
	 */
	boolean isBinding;

    ForgetPasswordActivity.MyHandler      mHandler;

    private final int         MSG_WAIT_FOR_SOFT_KEYBOARD = 1;

    boolean                   mDeadFlag            = false;
    
    int oldOrientation = -1;
    int topHeight = 0;
    
    /**
     * Caches and returns the content view's top offset in the window, which MyHandler uses to
     * compute its scroll target.
     */
    final int getTopHeight(){
		Window tWindow = getWindow();
		View layout = tWindow.findViewById(Window.ID_ANDROID_CONTENT);
		topHeight = layout.getTop();
		return topHeight;
	}

	/**
	 * Detaches the error view so its row takes no space until showErrorMessage attaches it again.
	 */
	final void hideErrorMessage()
	{
		ErrorLinearLayout.removeView(mError);
	}
	
    private void initTitle() {
        mTitleBack = (ImageButton) this.findViewById(PsLoginActivity.getIdentifier(this, "id", "title_back"));
        mTitleText = (TextView) this.findViewById(PsLoginActivity.getIdentifier(this, "id", "title_text"));

        mTitleText.setOnClickListener(this);
        mTitleBack.setOnClickListener(this);
    }

	/**
	 * Must run after setContentView, because every ID is resolved by name at runtime.
	 */
	private void initViews()
	{
	    mTitleBack = (ImageButton) this.findViewById(PsLoginActivity.getIdentifier(this, "id", "title_back"));
        mTitleBack.setOnClickListener(this);
        mTitleText = (TextView) this.findViewById(PsLoginActivity.getIdentifier(this, "id", "title_text"));
        mTitleText.setOnClickListener(this);
		
		forgetLayout = (KeyboardLayout)findViewById(PsLoginActivity.getIdentifier(this, "id","forget_keyboardLayout"));
		forgetScrollView = (ScrollView)findViewById(PsLoginActivity.getIdentifier(this, "id","forget_scrollview"));
		
		ErrorLinearLayout = (LinearLayout) findViewById(PsLoginActivity.getIdentifier(this, "id", "forget_layout_error"));
		mError = (TextView) findViewById(PsLoginActivity.getIdentifier(this, "id", "forget_text_error"));
		hideErrorMessage();

		AccountEdit = (EditText) findViewById(PsLoginActivity.getIdentifier(this, "id", "forget_edit_account"));

		VerifyCodeEdit = (EditText) findViewById(PsLoginActivity.getIdentifier(this, "id", "forget_edit_verifycode"));

		ChangeButton = (ImageButton) findViewById(PsLoginActivity.getIdentifier(this, "id",
				"forget_button_changeanother"));

		ResetButton = (Button) findViewById(PsLoginActivity.getIdentifier(this, "id", "forget_button_reset"));
		VerifyImage = (ImageView) findViewById(PsLoginActivity.getIdentifier(this, "id", "forget_image_verify"));
		ChangeButton.setOnClickListener(this);
		ResetButton.setOnClickListener(this);
	}

	/**
	 * Each call starts its own thread to fetch a code ID and passes this activity to the service;
	 * nothing here waits for or cancels an earlier fetch.
	 */
	private void refreshVerifyImage()
	{
		new Thread()
		{
			public void run()
			{
				LenovoIDSdkInnerService.GetVerifyCodeId(ForgetPasswordActivity.this);
			}
		}.start();
	}

	/**
	 * Removing before adding keeps the error view attached at most once, as the last child.
	 */
	final void showErrorMessage(int resID)
	{
		ErrorLinearLayout.removeView(mError);
		mError.setText(resID);
		ErrorLinearLayout.addView(mError);
	}

	/**
	 * Shows a progress dialog, then reads the trimmed fields and calls the service on a worker
	 * thread; a result of 0 means success. Once mDeadFlag is set, the result is ignored.
	 */
	private void startForgetPasswd()
	{

		final ProgressDialog dialog = new ProgressDialog(this);

		PsLoginActivity.showDialog( this, dialog, getResources().getString(PsLoginActivity.getIdentifier(this, "string",
				"lenovouser_forget_progess")) );
		new Thread()
		{
			public void run()
			{
				final String accountName = AccountEdit.getText().toString().trim();
				final String verifyCode = VerifyCodeEdit.getText().toString().trim();
				final int result = LenovoIDSdkInnerService.forgetPassword(ForgetPasswordActivity.this,
						accountName, 
						VerifyId, 
						verifyCode);
				
				if ( !mDeadFlag ) {
					dialog.dismiss();
					if (0 == result)
					{
						AnalyticsTracker.trackEvent("lenovoid_findPwd", "clk_find_pwd_r_s", accountName, 0, new EventParams());
						Intent intent = new Intent(ForgetPasswordActivity.this, ForgetResultActivity.class);
						intent.putExtra("find", true);
						
						intent.putExtra("username", accountName);
						intent.putExtra("isBinding", isBinding);

						// Without binding, this screen finishes and the result screen takes its
						// place. With binding, this screen stays below and onActivityResult
						// forwards the outcome.
						if (isBinding == false) {
							finish();
							startActivity(intent);
						} else {
							startActivityForResult(intent, 0);
						}

					}
					else
					{
						AnalyticsTracker.trackEvent("lenovoid_findPwd", "clk_find_pwd_r_f",
								accountName, 0, new EventParams());
						// The code is appended to a fixed prefix; for example, result 12 gives
						// "error_USS-012".
						AnalyticsTracker.trackEvent("lenovoid_clk_find_pwd_r_f",
								"error_USS-0" + result, accountName, 0, new EventParams());
						// Runs on the UI thread. The dialog is skipped when binding, but a new
						// code is always requested so the next attempt does not reuse the one just
						// sent.
						ForgetPasswordActivity.this.runOnUiThread(new Runnable()
						{
							public void run()
							{
								if (!mDeadFlag && !isBinding) {
									PsLoginActivity.showResultDialog(ForgetPasswordActivity.this,
											result);
								}
								refreshVerifyImage();
							}
						});

					}
				}
			}

		}.start();
	}

    /**
     * Reached from the binding path, which starts the result screen with request code 0. RESULT_OK
     * and its data are handed on to this screen's caller, any other result is not forwarded, and
     * this screen closes either way.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            setResult(resultCode, data);
        }
        finish();

    }


	/**
	 * Resource IDs are compared at runtime. The refresh button fetches a new code; reset validates
	 * the inputs first; the title arrow and text act as back.
	 */
	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		if (id == PsLoginActivity.getIdentifier(this, "id", "forget_button_changeanother"))
		{
			setProgressBarIndeterminateVisibility(true);
			refreshVerifyImage();
		}
		else if (id == PsLoginActivity.getIdentifier(this, "id", "forget_button_reset"))
		{
			// The account is checked for being non-empty, then checked by ToolUtil.checkUserName;
			// only then is the code checked.
			String username = AccountEdit.getText().toString().trim();
			if (username.length() == 0)
			{
				showErrorMessage(PsLoginActivity.getIdentifier(this, "string", "username_not_null"));
				AccountEdit.requestFocus();
			}
			else if (!ToolUtil.checkUserName(username))
			{
				showErrorMessage(PsLoginActivity.getIdentifier(this, "string", "lenovouser_register_error1"));
				AccountEdit.requestFocus();
			}
			else if (VerifyCodeEdit.getText().toString().trim().length() != 5)
			{
			    if (VerifyCodeEdit.getText().toString().trim().length() == 0)
			    {
			        showErrorMessage( PsLoginActivity.getIdentifier(  this, "string", "forgetfail_string_empty_verify_code"  )  );
			    } else {
			        showErrorMessage(PsLoginActivity.getIdentifier(this, "string", "lenovouser_forget_error1"));
			    }
			    VerifyCodeEdit.setText("");
				VerifyCodeEdit.requestFocus();
				setProgressBarIndeterminateVisibility(true);
				refreshVerifyImage();
			}
			else
			{
				AnalyticsTracker.trackEvent("lenovoid_findPwd", "clk_find_pwd", username, 0, new EventParams());
				startForgetPasswd();
			}

		} else if ( id == PsLoginActivity.getIdentifier(this, "id", "title_back") || id == PsLoginActivity.getIdentifier(this, "id", "title_text")) {
	         onBackPressed();
	    }

	}

	/**
	 * The custom title must be requested before setContentView and its layout set after. The views
	 * are bound before the listener and extras that use them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(PsLoginActivity.getIdentifier(this, "layout", "forget"));
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, PsLoginActivity.getIdentifier(this, "layout", "title"));
   
        initTitle();

        mHandler = new ForgetPasswordActivity.MyHandler(this);
        
        Intent intent = getIntent();
        
        initViews();
        forgetLayout.setOnkbdStateListener(new KeyboardLayout.onKybdsChangeListener() {
            
            @Override
            public void onKeyBoardStateChange(int state) {
                switch (state) {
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
       
        // Prefills a passed-in account and puts the cursor at its end.
        String uName = intent.getStringExtra("username");
       
        if (uName != null) {
            AccountEdit.setText(uName);
            AccountEdit.setSelection(uName.length());
        }
        
        isBinding = intent.getBooleanExtra("isBinding",false);

		oldOrientation = getResources().getConfiguration().orientation;
	}
	
    /**
     * Static, with a weak reference, so queued messages do not keep the activity reachable;
     * messages that arrive after it is collected are ignored.
     */
    private static class MyHandler extends Handler        
    {
        private WeakReference<ForgetPasswordActivity> mActivity;

        public MyHandler(ForgetPasswordActivity s)
        {
            mActivity = new WeakReference<ForgetPasswordActivity>(s);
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
                    int top = mActivity.get().getTopHeight();
                    // The target is 190 minus the content top; for example, top 100 scrolls to y
                    // 90.
                    int space = 190;
                    mActivity.get().forgetScrollView.scrollTo(0, space - top);
                    break;
                }
                default:
                    break;
            }
        }
    }

	/**
	 * Callback for the showDialog API; it builds the single failure alert, whose OK button only
	 * closes it.
	 */
	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog;

		switch (id)
		{
			case DIALOG_FAILURE:
				String ms = getString( PsLoginActivity.getIdentifier(this, "string", "lenovouser_forget_failure" ) );
				dialog = new AlertDialogBuilder(this).setTitle(PsLoginActivity.getIdentifier(this, "string", "lenovouser_forget_failuret")).setMessage(ms)
						.setPositiveButton(PsLoginActivity.getIdentifier(this, "string", "lenovouser_btn_ok"), null).create();
				break;
			default:
				dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

    @Override
    protected void onDestroy()
    {
        // Set before teardown so the worker thread's later callbacks do nothing.
        mDeadFlag = true;
        super.onDestroy();
    }

    @Override
    protected void onPause(){
        ReaperTracker.getInstance().trackPause(this);
        super.onPause();
    }

    @Override
    protected void onResume(){
		// Runs on first start and on every return to the foreground, so the code shown is always
		// freshly requested.
		setProgressBarIndeterminateVisibility(true);
		refreshVerifyImage();
        ReaperTracker.getInstance().trackResume(this);
        super.onResume();
    }
    
}
