/*
 * Handles messages for the add-review screen on the thread whose looper the no-argument Handler
 * constructor picks up. It holds the activity only through a weak reference, so a queued message
 * never keeps a finished activity alive; once the activity is collected, every message is dropped.
 * Code 110 shows the keyboard, 163 shows comment_success and 169 shows a failure text, and both of
 * those end with handleResult(163). Code 170 submits the review from the message Bundle, 10010
 * shows gw_commit_failed, and 10001 is consumed without effect.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;
import com.lenovo.gameworldphone.R;

import java.lang.ref.WeakReference;

final class CommentAddreviewHandler extends Handler {
	final WeakReference<DetailCommentAddreviewActivity> activityRef;
	public CommentAddreviewHandler(
			DetailCommentAddreviewActivity acivityIn,
			DetailCommentAddreviewActivity activity) {
		super();
		activityRef = new WeakReference<DetailCommentAddreviewActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		DetailCommentAddreviewActivity acivity = activityRef.get();
		if(acivity!=null){
			Log.i("DetailCommentAddreviewActivity", " handlerMessage :" + msg.what);
			switch (msg.what) {
			case 110:
				acivity.showKeyboard();
				break;
			case 163:
				Toast.makeText(acivity.getApplicationContext(),
						R.string.comment_success, Toast.LENGTH_SHORT).show();
				acivity.handleResult(163);
				break;
			case 169:
				acivity.handleResult(163);
				// A non-null obj is used as the toast text. If obj is not a String, the catch
				// swallows the cast failure and no toast appears.
				if (msg.obj != null) {
					try {
						Toast.makeText(acivity, (String) msg.obj,
								Toast.LENGTH_SHORT).show();
					} catch (Exception e) {
						
					}
				} else {
					Toast.makeText(acivity, R.string.comment_failed,
							Toast.LENGTH_SHORT).show();
				}
				break;
			case 170:
				try {
					Bundle args = msg.getData();
					String tokenIn = args.getString("token");
					String message = args.getString("comment");
					// With a token, submitReview is called and the method returns at once; without
					// one, submitReview gets null and reaches the break, which ends the method the
					// same way. An exception from reading the Bundle or from submitting shows
					// comment_failed and closes with handleResult(163).
					if (tokenIn != null) {
						acivity.submitReview(tokenIn, message);
						return;
					} else {
						acivity.submitReview(null, message);
					}
				} catch (Exception e) {
					Toast.makeText(acivity.getApplicationContext(),
							R.string.comment_failed, Toast.LENGTH_SHORT).show();
					acivity.handleResult(163);
				}
				break;
			case 10001:
				break;
			case 10010:
				Toast.makeText(acivity, R.string.gw_commit_failed,
						Toast.LENGTH_SHORT).show();
				break;
			default:
				super.handleMessage(msg);
				break;
			}
		}
	}
}
