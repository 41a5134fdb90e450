/*
 * Scroll listener for ConetFragment's list that remembers the first visible position between
 * callbacks, storing that position in the fragment's retryCount and the first child's screen Y in
 * retryLimit. When the first visible position grows it sets toastPending on the fragment. Reaching
 * the last item when scrolling stops only logs.
 */
package com.lenovo.gamecenter.phone.category.ui;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 为listview设置滚动监听事件
 * 
 */
class ListScrollListener implements AbsListView.OnScrollListener {

	final ConetFragment fragment;
	final ListView listView;

	ListScrollListener(ConetFragment conetFragment, ListView listView) {
		this.fragment = conetFragment;
		this.listView = listView;
	}

	/**
	 * 滚动时调用
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (fragment.refreshListView.getChildCount() > 0) {
			// 第一个子项的位置，显示的Y坐标
			View firstChild = view.getChildAt(0);
			int[] localtion = new int[2];
			if (localtion != null && firstChild != null) {
				firstChild.getLocationOnScreen(localtion);
				// Work is done only when the first visible position changes; e.g. stored 3 and now
				// 5 means the content moved up, so toastPending is set and 5 is stored.
				if (firstVisibleItem != fragment.retryCount) {
					// 说明此时视图是向上滑动
					if (firstVisibleItem > fragment.retryCount) {
						Log.e("onScroll", "向上滑动");
					
						fragment.toastPending = true;

					}
					// 说明此时视图是向下滑动
					else {
						Log.e("onScroll", "向下滑动");
						
					}
					fragment.retryCount = firstVisibleItem;
					fragment.retryLimit = localtion[1];
				}
			}
		}
	}

	/**
	 * 滚动状态改变时调用，停止滚动时检查是否已滑动到底部
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// 滑动到底部
			if (listView.getLastVisiblePosition() == listView.getCount() - 1) {
				Log.i("onScroll", "滑动到底部");
				
			}

			break;
		default:
			break;
		}
	}
}
