/*
 * Builds the screen where the user writes a reply and sends it, reading the package name, version
 * and comment ids from the launching intent's extras and showing a 140-character countdown as the
 * text changes. On submit, a CommentTokenTask is posted to a low-priority background
 * HandlerThread. submitReview resolves the device client id and pa value, builds a cookie, and
 * asks the service layer, through callAfterReady with code 90, to call addReview.
 * afterServiceReady makes that call with a CommentResultCallback. Incoming messages are forwarded
 * to CommentAddreviewHandler, and handleResult re-enables the submit button; on code 163 it also
 * clears the text, records a statistics event, broadcasts a reload to this app and closes.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.task.RegisterTask;
import com.lenovo.gamecenter.platform.task.SynchronousRegister;
import com.lenovo.gamecenter.platform.ui.activity.BaseFragmentActivity;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.lang.reflect.Method;

public class DetailCommentAddreviewActivity extends BaseFragmentActivity implements TextWatcher, View.OnClickListener, View.OnLongClickListener {
	private TextView submitButton;
	private ImageButton closeButton;
	private EditText commentInput;
	private TextView remainingCount;
	private String packageName;
	private int versionCode;
	private int parentId;
	private int originalCommentId;
	Context context;
	private Handler workHandler;
	private HandlerThread workThread;
	String tag = "DetailCommentAddreviewActivity";
	CommentAddreviewHandler handler;
	private String savedText = null;

	@Override
	public void onMessageReceive(int what, Bundle data) {
		// Forwards every incoming message code and its bundle to CommentAddreviewHandler
		// unchanged, so results are dealt with there rather than on the caller's thread.
		Message msg = handler.obtainMessage(what);

		msg.setData(data);
		handler.sendMessage(msg);
	}

	@Override
	protected void afterServiceReady(ServiceManager serviceMgr, int what, Object... args) {
		super.afterServiceReady(serviceMgr, what, args);
		switch (what) {
			// Code 90 is the one submitReview passes, and args must keep its order: eight strings
			// (client id, package, "APP", version, content, pa, cookie, "GAMEWORLD"), then
			// parentId and originalCommentId as Integers. Any other order makes these casts throw
			// ClassCastException.
			case 90:
				IApiService service = serviceMgr.getService(IApiService.class);
				try {
					service.addReview((String) args[0], (String) args[1], (String) args[2], (String) args[3], (String) args[4], (String) args[5], (String) args[6], (String) args[7], (Integer) args[8],
							(Integer) args[9], new CommentResultCallback(this));
				} catch (RemoteException e) {
					// A failed remote call is reported as message 169, the same code the
					// registration and network paths send.
					handler.obtainMessage(169).sendToTarget();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Shows 140 minus the current length: a 12-character text shows 128, and text longer than
		// 140 characters gives a negative number.
		remainingCount.setText(String.valueOf(140 - s.length()));
	}

	@Override
	public boolean onLongClick(View v) {
		return false;
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	final void showKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		try {
			// Hidden API; falls back to the public calls when unavailable
			Method mShowSoftInputUnchecked = imm
					.getClass()
					.getMethod("showSoftInputUnchecked", int.class, ResultReceiver.class);
			mShowSoftInputUnchecked.setAccessible(true);
			mShowSoftInputUnchecked.invoke(imm, 0, null);
		} catch (Exception e) {
			// The public fallback needs the input view, so nothing is shown when onCreate finished
			// early without one.
			if (commentInput != null) {
				imm.showSoftInput(commentInput, InputMethodManager.SHOW_FORCED);
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
			}
		}
	}

	/**
	 * Runs for every result code. Only 163 clears the text, hides the keyboard, records the post,
	 * broadcasts the reload action and finishes. Every code re-enables the submit button that
	 * onClick disabled, so a failed attempt can be retried.
	 */
	void handleResult(int resultCode) {
		if (163 == resultCode) {
			if (commentInput != null) {
				commentInput.setText("");
			}
			hideKeyboard();
			sendStatistics();
			Intent i = new Intent();
			// Restricting the broadcast to this app's own package keeps the reload action from
			// reaching other apps.
			i.setPackage(AppUtil.getOwnPkgname(context));
			i.setAction("com.lenovo.gamecenter.phone.action.ACTION_DETAILCOMMENTRELOAD");
			context.sendBroadcast(i);
			finish();
		}
		if (null != submitButton) {
			submitButton.setEnabled(true);
		}
	}

	/**
	 * Starts registration asynchronously; submitReview does not wait for it, so the current
	 * attempt still ends with message 169.
	 */
	private void registerDevice(Context context) {
		RegisterTask rt = new RegisterTask(context);
		rt.execute();
	}

	private void showToast(boolean needShow) {
		if (needShow) {
			Toast.makeText(context, R.string.detail_comment_add_prompt, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Creates at most one low-priority worker thread and handler. onClick posts comment tasks to
	 * it, and onDestroy quits its looper.
	 */
	private void ensureWorkThread() {
		if (workHandler == null) {
			workThread = new HandlerThread("DetailSaveLantern");
			workThread.setPriority(Thread.MIN_PRIORITY);
			workThread.start();
			workHandler = new Handler(workThread.getLooper());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.detail_comment_add_review);
		Intent intent = getIntent();
		// Without an intent or extras the activity finishes before any view, listener or handler
		// is set up, so those fields stay null.
		if (null == intent) {
			finish();
		} else {
			Bundle bundle = intent.getExtras();
			if (null == bundle) {
				finish();
			} else {
				packageName = bundle.getString("packageName");
				versionCode = bundle.getInt("versionCode");
				parentId = bundle.getInt("parentId");
				originalCommentId = bundle.getInt("originalCommentId");
				closeButton = (ImageButton) findViewById(R.id.close_button);
				closeButton.setOnClickListener(DetailCommentAddreviewActivity.this);
				commentInput = (EditText) findViewById(R.id.comment_input);
				remainingCount = (TextView) findViewById(R.id.remaining_count);
				if (commentInput != null) {
					commentInput.addTextChangedListener(DetailCommentAddreviewActivity.this);
					String replyName = bundle.getString("nickName");
					if (replyName != null && replyName.length() > 0) {
						// The "@" and the trailing space add 2 characters: for "Tom" the text is
						// "@Tom " and the cursor goes to 5, the end of the prefix.
						int len = replyName.length() + 2;
						commentInput.setText("@" + replyName + " ");
						commentInput.setSelection(len);
					}
					commentInput.requestFocus();
					commentInput.setFocusable(true);
				}
				submitButton = (TextView) findViewById(R.id.submit_button);
				submitButton.setOnClickListener(DetailCommentAddreviewActivity.this);
				handler = new CommentAddreviewHandler(this, this);
				// Message 110 reaches the handler 200 ms later, after the layout and listeners are
				// in place.
				handler.sendEmptyMessageDelayed(110, 200);
				ensureWorkThread();
			}
		}
	}

	/**
	 * Needs both the client id and pa. Stored preferences win; otherwise SynchronousRegister's
	 * pair is used. If either value is unavailable, registration is started and 169 is sent
	 * instead of submitting.
	 */
	public void submitReview(String token, String content) {
		SharedPreferences prefs = AppUtil.getDefaultSharedPreferences(context);
		String clientId = prefs.getString("key_clientid", null);
		String pa = prefs.getString("key_pa", null);
		String[] registerInfo;
		if (clientId == null || pa == null) {
			SynchronousRegister sr = SynchronousRegister.getInstance();
			registerInfo = sr.getRegisterInfo();
			if (registerInfo == null) {
				registerDevice(context);
				handler.obtainMessage(169).sendToTarget();
				return;
			}else{
				if(registerInfo[0] ==null || registerInfo[1] ==null){
					registerDevice(context);
					handler.obtainMessage(169).sendToTarget();
					return;
				}
			}
			clientId = registerInfo[0];
			pa = registerInfo[1];
		}

		// For token "T" and client id "C" the cookie becomes "lpsust=T;clientid=C;channelid="
		// followed by the channel constant, with no trailing semicolon.
		String cookie = "";
		cookie += "lpsust=" + token + ";";
		cookie += "clientid=" + clientId + ";";
		cookie += "channelid=" + Constants.App.CHANNEL_ID;
		Log.i("777", " package=" + packageName + " vc=" + versionCode + " ocid=" + originalCommentId + " mParentId=" + parentId);
		// A versionCode of -1 is sent as an empty string. The argument order here must match the
		// casts in afterServiceReady.
		callAfterReady(90, clientId, packageName, "APP", versionCode == -1 ? "" : String.valueOf(versionCode), content, pa, cookie, "GAMEWORLD", parentId, originalCommentId);
	}

	private void hideKeyboard() {
		if (commentInput == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
	}

	private void sendStatistics() {
		ReaperTracker statistics = ReaperTracker.getInstance();
		statistics.setParam(1, "packagename", packageName);
		statistics.setParam(2, "versioncode", String.valueOf(versionCode));
		statistics.setParam(5, "source", "commentreview");
		// The event value is the current time in milliseconds narrowed to int, so only its low 32
		// bits are kept.
		statistics.trackEvent("Detail", "CommentReviewPost", null, (int) AppUtil.getCurrentMills());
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
	public void onDestroy() {
		// Clears the handler's reference to this activity before teardown, so the handler no
		// longer holds it.
		if (handler != null && handler.activityRef != null) {
			handler.activityRef.clear();
		}
		if (workThread != null) {
			// Quitting the looper ends the worker thread; tasks still queued there are dropped.
			workThread.getLooper().quit();
		}
		hideKeyboard();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.submit_button:
				// Content stays empty when the input view is missing, so that case gets the
				// empty-text prompt.
				String content = "";
				if (commentInput != null) {
					Editable ed = commentInput.getText();
					if (ed != null) {
						content = commentInput.getText().toString();
					}
				}
				// Whitespace-only text counts as empty and is not sent.
				if ("".equals(content.trim())) {
					AppUtil.toastShow(context, getString(R.string.detail_comment_add_empty_prompt));
				} else {
					if (NetworkUtil.checkNetwork(context)) {
						// Recreates the worker thread the same way as ensureWorkThread when none
						// exists.
						if (workHandler== null) {
                            workThread = new HandlerThread("DetailSaveLantern");
                            workThread.setPriority(Thread.MIN_PRIORITY);
                            workThread.start();
                            workHandler = new Handler(workThread.getLooper());
                        }
						CommentTokenTask pt = new CommentTokenTask(this, true, content);
						workHandler.post(pt);
						// handleResult is what re-enables the button, so repeated taps cannot post
						// a second task meanwhile.
						v.setEnabled(false);
                        showToast(true);
                    } else {
                        if(handler!=null){
                            // Without a network, code 169 is sent with the check-network text as
                            // its object.
                            handler.obtainMessage(169, getResources().getString(R.string.detail_comment_add_checknet)).sendToTarget();
                        }
                    }
				}
				break;
			case R.id.close_button:
				hideKeyboard();
				finish();
		}
	}
}
