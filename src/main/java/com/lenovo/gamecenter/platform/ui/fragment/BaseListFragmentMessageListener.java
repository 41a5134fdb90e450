/*
 * Adapter that forwards every application message, id and Bundle unchanged, to the owning
 * BaseListFragment's onMessageReceive.
 */
package com.lenovo.gamecenter.platform.ui.fragment;

import android.os.Bundle;

import com.lenovo.gamecenter.platform.GameWorld;

class BaseListFragmentMessageListener implements GameWorld.MessageListener {
	final BaseListFragment fragment;

	BaseListFragmentMessageListener(BaseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessageReceived(int id, Bundle data) {
		fragment.onMessageReceive(id,data);
	}
}
