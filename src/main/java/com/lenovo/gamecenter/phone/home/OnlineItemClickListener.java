/*
 * Click handler for one HtmlAppAdapter row. It calls openBbs with the row's package, then makes
 * three calls on the object from a_2.a(), passing the 1-based position, the adapter's source and a
 * page/event pair. Last, it reports the 1-based position and the item's id to the adapter's
 * itemListener, if one is set.
 */
package com.lenovo.gamecenter.phone.home;

import android.view.View;

import com.lenovo.gamecenter.platform.parsejson.model.home.HtmlAppItem;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;

class OnlineItemClickListener implements View.OnClickListener{
	final HtmlAppAdapter listParent;
	final String packageName;
	final int position;
	final HtmlAppItem game;
	
	OnlineItemClickListener(HtmlAppAdapter htmlAppAdapter, String packageName, int position, HtmlAppItem game){
		this.listParent = htmlAppAdapter;
		this.packageName = packageName;
		this.position = position;
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		this.listParent.openBbs(this.packageName);
		
		a_2 tracker = a_2.a();
		// position counts from zero, so the first row is sent as "1".
		tracker.a(1, "position", String.valueOf(position + 1));
		tracker.a(5, "source", listParent.source);
		tracker.a("FirstPage","OnlineListClick",null, (int) AppUtil.getCurrentMills());
		
		if (listParent.itemListener != null) {
			listParent.itemListener.onGameClick(position + 1, game.mId);
		}
	}

}
