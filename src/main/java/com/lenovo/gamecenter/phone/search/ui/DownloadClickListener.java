/*
 * Click handler for the search header's progress bar. Each click passes the header game and its
 * bar to UiUtils.updateProgressView, together with a StringBundle holding the search labels, so
 * the game's state changes from the header.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.phone.custom.MyProgressBar;
import com.lenovo.gamecenter.phone.utils.StringBundle;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.model.Game;

class DownloadClickListener implements View.OnClickListener {
	final SearchResultFragment fragment;
	final Game game;
	final MyProgressBar progressBar;

	DownloadClickListener(SearchResultFragment fragment, Game game,
			MyProgressBar progressBar) {
		this.fragment = fragment;
		this.game = game;
		this.progressBar = progressBar;
	}

	@Override
	public void onClick(View v) {
		Log.d("SearchResultFragment", "mDownloadProgress onclick");

		// The bundle carries the same strings the fragment gives its list adapter as source id and
		// source name, plus the fragment's source and topic key. These are read at click time, not
		// when the listener is built.
		final StringBundle bundle = new StringBundle();
		bundle.url = "SearchDownNum";
		bundle.name = "Search";
		bundle.iconUrl = fragment.source;
		bundle.version = null;
		bundle.size = fragment.searchKey;
		UiUtils.getInstance().updateProgressView(fragment.context,
				1, game, progressBar, bundle);

	}

}
