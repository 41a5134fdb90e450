package com.lenovo.gamecenter.phone.detail;

import android.view.MotionEvent;

/**
 * Receives MyScrollView's scroll offsets and the phases of a touch gesture.
 */
public interface TouchCallback {
	void onIndexChanged(int scrollY);

	void onTouchDown(MotionEvent ev);

	void onTouchMove(MotionEvent ev);

	void onTouchUp(MotionEvent ev);
}
