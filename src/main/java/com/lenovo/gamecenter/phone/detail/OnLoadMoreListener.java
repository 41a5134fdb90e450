/*
 * Called by CommentAdapter with the bound row's position when the last row is visible.
 */
package com.lenovo.gamecenter.phone.detail;

public interface OnLoadMoreListener {
	public void onPositionReached(Integer position);
}
