/*
 * Fires on the Timer's thread and posts the hide-loading code 0 to the activity's
 * LoadingGUIHandler.
 */
package com.lenovo.gamecenter.phone.htmlcontent;

import android.os.Message;

import java.util.TimerTask;

class LoadingTimerTask extends TimerTask {
	final HTMLContentActivity activity;

	LoadingTimerTask(HTMLContentActivity activity) {
		super();
		this.activity = activity;
	}

	/** {@inheritDoc} */
	@Override
	public void run() {
		Message msg = new Message();
		// 隐藏加载界面
		msg.what = 0;
		activity.loadingGUIHandler.sendMessage(msg);
	}
}
