/*
 * Touch handler attached to every banner cell, forwarding touches to the owning adapter's click
 * listener when one is set.
 */
package com.lenovo.gamecenter.phone.home;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class BannerTouchListener implements View.OnTouchListener {
	public BannerTouchListener(BannerAdapter adapter) {
		this.owner = adapter;
	}

	final BannerAdapter owner;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Log.d(owner.logTag, "onTouch >> .......111111......."
				+ owner.getBannerCount());
		if (owner.clickListener != null) {
			owner.clickListener.onBannerClick();
		}
		// Returning false leaves the event unconsumed, so the view and its parent still handle it;
		// the listener runs for each touch event delivered, including moves.
		return false;
	}

}
