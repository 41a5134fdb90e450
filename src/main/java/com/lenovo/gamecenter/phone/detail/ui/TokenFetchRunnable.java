/*
 * Fetches an ST token on a worker thread and hands it, with the comment text and grade, to
 * DetailHandler as MESSAGE_REPLY_COMMENT_FINISH, where postRemark sends the comment.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.os.Bundle;
import android.os.Message;

import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;
import com.lenovo.lsf.account.PsAuthenServiceL;

class TokenFetchRunnable implements Runnable {

	final GameDetailActivity activity;

	int grade = 4;
	boolean flag;
	String comment;

	TokenFetchRunnable(GameDetailActivity activity, boolean flag, String comment, int grade) {
		this.activity = activity;
		this.grade = 4;
		this.flag = flag;
		this.comment = comment;
		this.grade = grade;
	}

	public void run() {

		int start = (int) AppUtil.getCurrentMills();
		a_2.a().a("Detail","PostCommentGetTokenFromLocal", "GameDetailActivity", start);
		// The call with false is tried first, and only a null result leads to the call with true.
		// The token can still end up null, and DetailHandler passes that on to postRemark.
		String stValue = PsAuthenServiceL.getStData(activity.context,"appstore.auth.example", false);
		if (stValue == null) {
			stValue = PsAuthenServiceL.getStData(activity.context,
					"appstore.auth.example", true);
		}

		Message message = new Message();
		message.what = DetailHandler.MESSAGE_REPLY_COMMENT_FINISH;
		Bundle data = new Bundle();
		data.putString("token", stValue);
		data.putString("comment", comment);
		data.putInt("grade", grade);
		message.setData(data);
		activity.uiHandler.sendMessage(message);
	}
}
