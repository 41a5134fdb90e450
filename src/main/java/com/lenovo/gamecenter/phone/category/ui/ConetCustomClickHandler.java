/*
 * Hands a download animation's drawable and screen location to the host activity so it can fly the
 * icon; nothing happens unless the fragment's hostContext is a HomeActivity.
 */
package com.lenovo.gamecenter.phone.category.ui;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.lenovo.gamecenter.phone.custom.DownloadAnimCallback;
import com.lenovo.gamecenter.phone.home.ui.HomeActivity;

/**
 * 控制下载动画的类
 *
 */
class ConetCustomClickHandler implements DownloadAnimCallback {

	final ConetFragment fragment;

	ConetCustomClickHandler(ConetFragment conetFragment) {
		this.fragment = conetFragment;
	}

	/**
	 * 开启下载动画
	 */
	@Override
	public void onDownloadAnim(Drawable drawable, int[] location) {
		Log.i("animation", " OnCustomClickListener mContext "
				+ String.valueOf(fragment.hostContext));
		if (fragment.hostContext instanceof HomeActivity) {
			((HomeActivity) fragment.hostContext).addFlyDrawable(drawable, location, null);
		}
	}

}
