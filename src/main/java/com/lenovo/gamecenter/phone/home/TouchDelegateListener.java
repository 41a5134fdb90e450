/*
 * Passes every touch on its view to the adapter's itemCallback and returns false, so the touch is
 * not consumed and normal click handling goes on.
 */
package com.lenovo.gamecenter.phone.home;

import android.view.MotionEvent;
import android.view.View;

class TouchDelegateListener implements View.OnTouchListener{

	final HtmlAppAdapter adapter;
	
	TouchDelegateListener(HtmlAppAdapter htmlAppAdapter) {
		this.adapter = htmlAppAdapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		// itemCallback is read at touch time, so a callback set after construction still gets the
		// event.
		if (this.adapter.itemCallback != null) {
			 
			this.adapter.itemCallback.onTouched();
		}

		return false;
	}
}
