/*
 * Opens the detail screen for the tapped banner grid game. The grid position indexes widget.games
 * directly and is passed 1-based, with "_bannergameclick" appended to the view source, so "home"
 * becomes "home_bannergameclick".
 */
package com.lenovo.gamecenter.phone.home.widget;

import android.view.View;
import android.widget.AdapterView;

import com.lenovo.gamecenter.platform.model.Game;

class BannerItemClickListener implements AdapterView.OnItemClickListener {
	final BannerGameWidget widget;
	
	BannerItemClickListener(BannerGameWidget bannerGameWidget) {
		this.widget = bannerGameWidget;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long id) {
		Game mGame = widget.games.get(position);
		widget.openGameDetail(position+1, mGame.mPackageName, mGame.mVersionCode, mGame.mGameName, mGame.mIconAddr,null,widget.viewSource+"_bannergameclick");
	}
	
}
