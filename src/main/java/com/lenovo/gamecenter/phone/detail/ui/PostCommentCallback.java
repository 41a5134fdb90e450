/*
 * Handles the server's reply to posting a comment and turns it into MESSAGE_POST_COMMENT_SUCCESS
 * or MESSAGE_POST_COMMENT_FINISH for DetailHandler, attaching any server message as the toast
 * text. On error 308 with registration info available, it re-reads the comment and grade from the
 * input views. Unless validateRemark returns true, it then posts a TokenFetchRunnable to the
 * activity's save thread, and that token leads DetailHandler back into postRemark. remarkCounter
 * on the activity limits these retries. Every path that posts a post-comment message calls
 * ignoreTime with loadStartTime first.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.platform.parsejson.model.details.CommentResult;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.gamecenter.platform.task.SynchronousRegister;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.gameworldphone.R;

import java.lang.ref.WeakReference;
import java.util.Objects;

class PostCommentCallback extends IApiCallback.Stub {

	private WeakReference<GameDetailActivity> activityRef;

	public PostCommentCallback(final GameDetailActivity activity) {
		activityRef = new WeakReference<GameDetailActivity>(activity);
	}

	@Override
	public void onFailure(Result result) {
		GameDetailActivity activity = activityRef.get();
		if (activity != null) {
			int errorCode = result.getErrorCode();
			if (errorCode == 308) {
				String[] infos = SynchronousRegister.getInstance().getRegisterInfo();
				if (infos != null && infos[0] != null && infos[1] != null) {
					Log.i("111", "====mPostCommentTimes==" + activity.remarkCounter.get());
					// Retries run while the counter is 0 or 1. Past that, MESSAGE_LOAD_ERROR_2 is
					// posted instead of a post-comment message.
					if (activity.remarkCounter.get() > 1) {
						activity.uiHandler.obtainMessage(DetailHandler.MESSAGE_LOAD_ERROR_2).sendToTarget();
					} else {
						activity.remarkCounter.addAndGet(1);
						try {
							// The main input's text and rating are used unless mInputLayout is
							// visible, in which case the reply fields are used. Missing reply
							// views give "" and 0.
							String comment = activity.mInputContentET.getText().toString();
							int grade = (int) activity.mRatingBar.getRating();

							if (activity.mInputLayout.getVisibility() == View.VISIBLE) {
								comment = activity.mReplyContentET != null ? activity.mReplyContentET.getText().toString() : "";
								grade = (int) (activity.mReplyRatingBar != null ? activity.mReplyRatingBar.getRating() : 0);
							}
							// A true result from validateRemark ends this retry without posting
							// any message.
							boolean isAutoLogin = activity.validateRemark(comment, grade);
							if (!isAutoLogin) {
								if (NetworkUtil.checkNetwork(activity.getApplicationContext())) {
									// The save thread is created once and then reused.
									if (null == activity.saveHandler) {
										activity.saveThread = new HandlerThread("DetailSaveLantern");
										activity.saveThread.setPriority(Thread.MIN_PRIORITY);
										activity.saveThread.start();
										activity.saveHandler = new Handler(activity.saveThread.getLooper());
									}
									activity.saveHandler.post(new TokenFetchRunnable(Objects.requireNonNull(activity), true, comment, grade));
								} else {
									// Without a network, the message carries the
									// network-unavailable text, which DetailHandler shows as the
									// toast.
									activity.ignoreTime(activity.loadStartTime);
									activity.uiHandler.obtainMessage(DetailHandler.MESSAGE_POST_COMMENT_FINISH,
											activity.getResources().getString(R.string.network_unavailable)).sendToTarget();
								}
							}
						} catch (Exception e) {
							activity.ignoreTime(activity.loadStartTime);
							activity.uiHandler.obtainMessage(DetailHandler.MESSAGE_POST_COMMENT_FINISH).sendToTarget();
						}
					}
				} else {
					activity.ignoreTime(activity.loadStartTime);
					activity.uiHandler.obtainMessage(DetailHandler.MESSAGE_POST_COMMENT_FINISH).sendToTarget();
				}
			} else {
				activity.ignoreTime(activity.loadStartTime);
				activity.uiHandler.obtainMessage(DetailHandler.MESSAGE_POST_COMMENT_FINISH).sendToTarget();
			}
		}
	}

	@Override
	public void onSuccess(Result result) {
		GameDetailActivity activity = activityRef.get();
		if (activity != null) {
			// The result is expected to be a non-null CommentResult; anything else throws at the
			// cast or at success.
			CommentResult commentResult = (CommentResult) result.getResult();

			activity.ignoreTime(activity.loadStartTime);
			if (commentResult.success) {
				activity.uiHandler.obtainMessage(DetailHandler.MESSAGE_POST_COMMENT_SUCCESS).sendToTarget();
			} else {
				// An empty server message is treated like none, so DetailHandler falls back to the
				// generic failure text.
				if (commentResult.message != null && !"".equals(commentResult.message)) {
					activity.uiHandler.obtainMessage(DetailHandler.MESSAGE_POST_COMMENT_FINISH, commentResult.message).sendToTarget();
				} else {
					activity.uiHandler.obtainMessage(DetailHandler.MESSAGE_POST_COMMENT_FINISH).sendToTarget();
				}
			}

		}
	}
}
