/*
 * Callback the banner strip invokes when one of its cells is touched.
 */
package com.lenovo.gamecenter.phone.home;

public interface BannerClickListener {
	/**
	 * 点击Banner的事件处理
	 */
	public void onBannerClick();
}
