/*
 * Runs on adapter.handler's thread and hides the group row's download count view.
 */
package com.lenovo.gamecenter.phone.mygame;

import android.view.View;

class HideTagRunnable implements Runnable {
	
	final HeaderRunnable parent;

	HideTagRunnable(HeaderRunnable pParent){
		parent = pParent;
	}

	@Override
	public void run() {
		parent.holder.downloadCountView.setVisibility(View.GONE);
	}
	
}
