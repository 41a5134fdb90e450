/*
 * Reruns the current search when its view is clicked. If a network is available and the hosting
 * SearchActivity holds a non-empty keyword, it starts the search, marks loading as showing and
 * hides the empty view. When offline or without a keyword, the click does nothing; the cast
 * requires the fragment to be hosted by SearchActivity.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.text.TextUtils;
import android.view.View;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;

class SearchClickListener implements View.OnClickListener {
	final SearchResultFragment owner;

	SearchClickListener(SearchResultFragment searchResultFragment) {
		this.owner = searchResultFragment;
	}

	@Override
	public void onClick(View v) {
		boolean isConnected = NetworkUtil.checkNetwork(GameWorld.getApplication().getApplicationContext());
		if (isConnected) {
			SearchActivity parentActivity = (SearchActivity) owner.getActivity();
			String keyword = parentActivity.getKeywordOrNull();
			if (!TextUtils.isEmpty(keyword)) {
				owner.search(keyword, null);
				owner.loadingShowing = true;
				owner.setEmptyViewVisible(false);
			}
		}
	}
}
