/*
 * Called by the list adapter when a row is bound while the last item is visible.
 */
package com.lenovo.gamecenter.phone.custom;

/**
 * 加载更多回调接口
 * 
 * 
 */
public interface LoadMoreCallback {


	void onLoadMore();
}
