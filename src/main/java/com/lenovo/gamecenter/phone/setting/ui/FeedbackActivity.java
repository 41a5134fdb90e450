/*
 * Feedback form where the user types a message, with a counter of the 140 characters remaining,
 * and an optional contact, then submits both to the API service. A submit click checks the
 * network, empty text and character blocks, logs the text with the nickname through a_2, and calls
 * callAfterReady with request 85. afterServiceReady then reads both fields and sends them with the
 * account name and a LeaveMessageApiCallback. The sending flag ignores further submit clicks once
 * a send has been made. The screen also opens the feedback history with an unread badge, loads a
 * trace log file named in the intent, and posts received messages to FeedbackHandler.
 */
package com.lenovo.gamecenter.phone.setting.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.ui.activity.BaseFragmentActivity;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.lps.reaper.sdk.a_2;
import com.readystatesoftware.viewbadger.BadgeView;

import java.util.regex.Pattern;

public class FeedbackActivity extends BaseFragmentActivity implements
TextWatcher, View.OnClickListener, View.OnLongClickListener{
	private ImageButton backButton;
    private LinearLayout submitLayout;
    private EditText contactEdit;
    EditText contentEdit;
    private TextView counterView;
    private TextView phoneView;
    private SharedPreferences preferences;
    private TextView listEntry;
    private BadgeView badge;
    private TraceLogLoadTask loadTask;
    /**
     * Created in onCreate. onMessageReceive posts into it and assumes it is already set.
     */
    FeedbackHandler handler;
    String tag = FeedbackActivity.class.getSimpleName();
    private String userName = null;
    /**
     * Set to true once the feedback call has been made, and cleared in onCreate and onDestroy.
     * While it is true, submit clicks are ignored.
     */
    boolean sending = false;

    /**
     * Skips either field while it is still null, so it can be called before onCreate has bound the
     * views.
     */
    final void clearInputs() {
        if (contentEdit != null)
            contentEdit.setText("");
        if (contactEdit != null)
            contactEdit.setText("");
    }

	/**
	 * Uses the content field's window token, so contentEdit must already be bound.
	 */
	private void hideKeyboard() {
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
	}

	@Override
	protected void afterServiceReady(ServiceManager serviceManager,
			int callback, Object... data) {
		super.afterServiceReady(serviceManager, callback, data);
		switch(callback) {
		// feedback submission requested via callAfterReady
		case 85:
			// Both fields are read when the service becomes ready, not at click time, so edits
			// made in between are what gets sent.
			IApiService apiService = serviceManager.getService(IApiService.class);
			try {
				String title = contentEdit.getText() != null ? contentEdit
						.getText().toString() : null;
				String phone = contactEdit.getText() != null ? contactEdit
						.getText().toString() : null;
				// A missing account name is sent as empty text rather than null.
				if (userName == null){
					userName  = "";
				}
				apiService.feedback(title, phone,userName, new LeaveMessageApiCallback(this));
				// Set only after the call returns without a RemoteException, so a failed call
				// leaves submission open.
				sending = true;
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			break;
		}

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Shows how many of the 140 characters remain. For example, 12 typed characters show 128,
		// and text longer than 140 shows a negative number.
		counterView.setText(String.valueOf(140 - s.length()));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			hideKeyboard();
			finish();
			break;
		case R.id.submit_button:
			if (!sending) {
				boolean isAvailable = NetworkUtil.isNetworkAvailable(this);
				if (!isAvailable) {
					Toast.makeText(this, R.string.toast_network_error,
							Toast.LENGTH_LONG).show();
					return;
				}
				String id = contentEdit.getText().toString();
				// Only the length is checked, so text made only of spaces passes this test.
				if (id == null || id.length() < 1) {
					Toast.makeText(this, R.string.toast_empty_log, Toast.LENGTH_SHORT)
					.show();
					return;
				}
				int length = id.length();
				// Any character in a surrogate block rejects the message, such as either half of
				// an emoji's surrogate pair.
				for (int i = 0; i < length; i++) {
					Character.UnicodeBlock ub = Character.UnicodeBlock.of(id.charAt(i));
					if (ub == Character.UnicodeBlock.HIGH_PRIVATE_USE_SURROGATES
							|| ub == Character.UnicodeBlock.HIGH_SURROGATES
							|| ub == Character.UnicodeBlock.LOW_SURROGATES) {
						Toast.makeText(this,R.string.toast_invalid_log, Toast.LENGTH_SHORT).show();
						return;
					}
				}
				StringBuilder sb = new StringBuilder();
				String nick_name = preferences.getString("key_nick_name", null);
				// The logged text is a bracketed user prefix with the nickname, followed by the
				// message. This string goes only to the a_2 log, not to the API call.
				sb.append("[用户: ").append(nick_name).append("]").append(id);
				String contactStr = contactEdit.getText() != null ? contactEdit.getText().toString() : null;
				// An empty contact skips contact validation, and both the request and the log
				// entry then carry no contact.
				if (contactStr == null || "".equals(contactStr)) {
					callAfterReady(85);
					a_2.a().d("[应用反馈]", sb.toString());
                    hideKeyboard();
				} else {
					    // The first pattern finds CJK Unified Ideographs and the second finds
					    // full-width ASCII forms. Either one in the contact rejects it; for
					    // example, a full-width "@" falls in the second range.
					    Pattern cn = Pattern.compile("[\\u4e00-\\u9fa5]");
	                    Pattern sp = Pattern.compile("[\\uff01-\\uff5e]");
	                    
	                    //contact也不能含有中文字符和特殊字符
	                    if (cn.matcher(contactStr).find() || sp.matcher(contactStr).find()) {
	                        Toast.makeText(this, R.string.toast_invalid_logemail, Toast.LENGTH_LONG).show();
	                        return;
	                    }
	                    int length1 = contactStr.length();
	                    for (int i = 0; i < length1; i++) {
	                        Character.UnicodeBlock ub = Character.UnicodeBlock.of(contactStr.charAt(i));
	                        if (ub == Character.UnicodeBlock.HIGH_PRIVATE_USE_SURROGATES
	                                || ub == Character.UnicodeBlock.HIGH_SURROGATES
	                                || ub == Character.UnicodeBlock.LOW_SURROGATES) {
	                            Toast.makeText(this,R.string.toast_invalid_logemail, Toast.LENGTH_LONG).show();
	                            return;
	                        }
	                    }
					// In this branch the log entry is prefixed with the bracketed contact, such as
					// "[12345]" before the user prefix.
					callAfterReady(85);
					hideKeyboard();
					a_2.a().d("[应用反馈]", "["+contactStr+"]"+sb.toString());
				}
				// Reached from both branches. A failed check returns earlier and records nothing.
				a_2.a().a("Settings", "FeedbackSend", null, (int)AppUtil.getCurrentMills());
			}
			break;
		case R.id.historical_suggestions:
			// The dismiss broadcast is limited to this app's own package, and the history screen
			// is started by its action within the same package.
			String pkgname = AppUtil.getOwnPkgname(FeedbackActivity.this);
			Intent dismissIntent = new Intent();
			dismissIntent.setPackage(pkgname);
			dismissIntent.setAction("com.lenovo.gamecenter.phone.action.ACTION_DISSMISSFEEDBACK");
		    sendBroadcast(dismissIntent);
		    // The badge is touched only when it is currently shown.
		    if (badge != null && badge.isShown()) {
		        badge.b();
            }
			Intent intent = new Intent("com.lenovo.gamecenter.phone.action.FEEDBACKSLISTACTIVITY");
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.setPackage(pkgname);
			startActivity(intent);
			a_2.a().a("Settings", "FeedbackMyFeedback", null, (int)AppUtil.getCurrentMills());
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		submitLayout = (LinearLayout) findViewById(R.id.submit_button);
		submitLayout.setOnClickListener(this);
		submitLayout.setOnLongClickListener(this);
		contentEdit = (EditText) findViewById(R.id.error_report);
		contactEdit = (EditText) findViewById(R.id.contact_method);
		counterView = (TextView) findViewById(R.id.counter);
		phoneView = (TextView) findViewById(R.id.phone);
		String phoneNum = "4000000000";
		SpannableStringBuilder style =  new SpannableStringBuilder(phoneNum);  
		// The span covers the whole number and carries a "tel:" URL. Setting LinkMovementMethod
		// two lines below makes the span clickable.
		style.setSpan(new MyURLSpan(this, "tel:" + phoneNum), 0, phoneNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 		
		phoneView.setText(style);
		phoneView.setMovementMethod(LinkMovementMethod.getInstance());
		// 设置EditText的监听
		contentEdit.addTextChangedListener(this);
		listEntry = (TextView) findViewById(R.id.historical_suggestions);
		listEntry.setOnClickListener(this);
		badge = new BadgeView(this, listEntry);
		badge.a(Color.parseColor("#FF0000"));
		badge.setTextSize(10);
		badge.a(5, 10);
		Intent intent = getIntent();
		if (intent != null) {
			String fileName = intent.getStringExtra("key_file_name");
			// A non-empty "key_file_name" starts a TraceLogLoadTask for that file, cancelling any
			// earlier task that is still running.
			if (fileName != null && fileName.length() > 0) {
		        if (loadTask != null) {
	                if (!loadTask.isCancelled())
	                    loadTask.cancel(true);
	            }
		        loadTask = new TraceLogLoadTask(this, this, fileName);
		        loadTask.execute();
			}
			// The badge gets its text only when the intent carries a positive count under
			// "key_view_source1".
			int unread = intent.getIntExtra("key_view_source1", 0);
			if (unread > 0) {
                badge.a();
                badge.setText(String.valueOf(unread));
			}
		}
		handler = new FeedbackHandler(this, this);
		// userName stays null when the user is not logged in, and is turned into empty text at
		// send time.
		if (GameWorld.getApplication().isLogined()) {
			userName = AppUtil.getAccountUserName(this);
		}
		sending = false;
	}

	@Override
	public void onDestroy() {
        // Cancels the log task if it is still running, then clears the handler's activity
        // reference before the base class teardown runs.
        if (loadTask != null) {
            if (!loadTask.isCancelled())
                loadTask.cancel(true);
        }
        if (handler != null && handler.activityRef != null) {
            handler.activityRef.clear();
        }
        sending = false;
		super.onDestroy();
	}

	@Override
	public boolean onLongClick(View v) {
		// Returns false, so the long press is not consumed.
		return false;
	}

	@Override
	public void onMessageReceive(int what, Bundle data) {
		// Copies the bundle onto a message and posts it, so each message is handled on the
		// handler's thread rather than the caller's.
		Message msg = handler.obtainMessage(what);
		msg.setData(data);
		handler.sendMessage(msg);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        
    }

}
