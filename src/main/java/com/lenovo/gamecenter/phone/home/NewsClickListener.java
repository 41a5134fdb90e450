/*
 * Callback the news list invokes whenever one of its rows is touched.
 */
package com.lenovo.gamecenter.phone.home;

public interface NewsClickListener {
	/**
	 * 点击最新动态item的事件处理
	 */
	public void onNewsClick();
}
