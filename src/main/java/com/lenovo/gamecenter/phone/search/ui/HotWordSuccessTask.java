/*
 * Runs on the UI thread once a non-empty hot-word list arrives. It hides both indicators, hands
 * the list to the adapter, refreshes the grid and asks the activity to show the soft keyboard.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.util.Log;

import java.util.List;

class HotWordSuccessTask implements Runnable {
	final HotWordCallback callback;
	final List hotWords;
	
	HotWordSuccessTask(HotWordCallback _hotWordCallback, List _hotWords) {
		callback = _hotWordCallback;
		hotWords = _hotWords;
	}
	@Override
	public void run() {
		callback.fragment.setEmptyViewVisible(false);
		callback.fragment.setLoadingViewVisible(false);
		// Without an adapter (content view not built), the list is dropped, but the indicators are
		// still hidden.
		if(callback.fragment.adapter != null){
			callback.fragment.adapter.setHotWords(hotWords);
			callback.fragment.adapter.notifyDataSetChanged();
			// A failed cast or keyboard call is only logged, since the grid has already been
			// updated.
			try{
				SearchActivity activity = (SearchActivity) callback.fragment.getActivity();
				if(activity != null){
					activity.setImeVisibility(true);
				}
			}catch(Exception e){
				Log.d(callback.fragment.tag, "get search hot world error" , e);
			}
		}

	}
}
