/*
 * Receives an icon drawable and a screen x/y position for running a download animation.
 */
package com.lenovo.gamecenter.phone.custom;

import android.graphics.drawable.Drawable;

/**
 * 即时下载动画回调接口
 * 
 * 
 */
public interface DownloadAnimCallback {


	void onDownloadAnim(Drawable drawable, int[] loc);
}
