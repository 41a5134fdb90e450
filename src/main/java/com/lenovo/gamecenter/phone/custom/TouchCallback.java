/*
 * Single-method callback that the list adapter calls on any touch of a row.
 */
package com.lenovo.gamecenter.phone.custom;

/**
 * 触摸事件回调接口
 * 
 * 
 */
public interface TouchCallback {


	void onTouchDown();
}
