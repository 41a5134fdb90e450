/*
 * Click handler for one header screenshot. It opens the game detail screen inside the app for the
 * header game, with the same extras a click on the header row sends in
 * SearchResultFragment.onItemClick.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.content.Intent;
import android.view.View;

import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.utils.AppUtil;

class SnapClickListener implements View.OnClickListener {
	final SearchResultFragment fragment;
	final Game game;

	SnapClickListener(SearchResultFragment fragment, Game game) {
		this.fragment = fragment;
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		final String pkgname = AppUtil.getOwnPkgname(fragment.context);
		intent.setPackage(pkgname);
		intent.setAction("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY");
		// With searchKey search_home, the source becomes search_home_Aladdin; index 1 is the
		// header row's list position.
		intent.putExtra("key_view_source1", fragment.searchKey
				+ "_Aladdin");
		intent.putExtra("key_index", 1);
		intent.putExtra("key_package_name", game.mPackageName);
		intent.putExtra("key_version_code", game.mVersionCode);
		intent.putExtra("key_game_name", game.mGameName);
		intent.putExtra("key_icon_addr", game.mIconAddr);
		// Any exception from startActivity, such as finding no matching activity, is swallowed, so
		// the click does nothing.
		try {
			fragment.context.startActivity(intent);
		} catch (Exception e) {
		}
	}
}
