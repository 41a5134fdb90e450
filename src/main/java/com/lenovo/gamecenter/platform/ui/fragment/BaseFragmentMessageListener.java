/*
 * Adapter that forwards every application message, with its id and Bundle unchanged, to the owning
 * BaseFragment's onMessageReceive.
 */
package com.lenovo.gamecenter.platform.ui.fragment;

import android.os.Bundle;

import com.lenovo.gamecenter.platform.GameWorld;

class BaseFragmentMessageListener implements GameWorld.MessageListener {
	final BaseFragment fragment;

	BaseFragmentMessageListener(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessageReceived(int id, Bundle data) {
		fragment.onMessageReceive(id,data);
	}
}
