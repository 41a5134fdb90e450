/*
 * When scrolling stops, tells the activity's slidingPanel whether the web content sits at the very
 * top. A stop position of 0 means top; any other value, such as 120, means not at top.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.util.Log;

import com.lenovo.gamecenter.platform.widgets.GWebView;

class WebScrollListener implements GWebView.ScrollListener {
	final GameDetailActivity activity;
	WebScrollListener(GameDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void scrollToStop(int t) {
		 Log.d("GameDetailActivity", "scrollToStop  >> y : " + t);
         if(t==0){
             //滑动到顶
             activity.slidingPanel.setContentAtTop(true);
         }else{
             //未在顶部
             activity.slidingPanel.setContentAtTop(false);
         }
	}
}
