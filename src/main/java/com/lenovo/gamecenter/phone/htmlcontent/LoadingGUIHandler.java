/*
 * Drives the activity's loading and empty views from messages: what 0 hides the loading view, 1
 * shows it, 2 hides the empty view. Other threads, such as LoadingTimerTask, post these codes, and
 * handleMessage runs on the looper of the thread that built the handler. The loading view is
 * inflated from the activity's stub the first time a loading message finds it null.
 */
package com.lenovo.gamecenter.phone.htmlcontent;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 载入界面消息处理器.
 * 控制载入界面的状态
 * 
 */
class LoadingGUIHandler extends Handler {
	
	final HTMLContentActivity activity;
	
	LoadingGUIHandler(HTMLContentActivity activity){
		super();
		
		this.activity = activity;
	}

	/** {@inheritDoc} */
	@Override
	public void handleMessage(Message msg) {
		// 0: 隐藏加载界面, 1: 显示加载界面, 2: 隐藏错误界面
		if (msg.what == 0) {
			Log.d("HTMLContentActivity",
					"隐藏加载界面,Timestamp:" + System.currentTimeMillis());
			if (activity.mLoadingView != null) {
				if (activity.mLoadingView.getVisibility() != View.GONE) {
					activity.mLoadingView.setVisibility(View.GONE);
				}
			} else if (activity.mLoadingViewStub != null) {
				// Inflating replaces the stub in the layout; keeping the result in mLoadingView
				// sends later messages to the first branch.
				activity.mLoadingView = (LinearLayout) activity.mLoadingViewStub.inflate();
				// Hidden at once because this is the hide message.
				activity.mLoadingView.setVisibility(View.GONE);
			}
		} else if (msg.what == 1) {
			Log.d("HTMLContentActivity",
					"显示加载界面,Timestamp:" + System.currentTimeMillis());
			if (activity.mLoadingView != null) {
				if (activity.mLoadingView.getVisibility() != View.VISIBLE) {
					activity.mLoadingView.setVisibility(View.VISIBLE);
				}
			} else if (activity.mLoadingViewStub != null) {
				activity.mLoadingView = (LinearLayout) activity.mLoadingViewStub.inflate();
			}
		} else if (msg.what == 2) {
			if (activity.mEmptyView != null) {
				if (activity.mEmptyView.getVisibility() != View.GONE) {
					activity.mEmptyView.setVisibility(View.GONE);
				}
			}
		}
		super.handleMessage(msg);
	}
}
