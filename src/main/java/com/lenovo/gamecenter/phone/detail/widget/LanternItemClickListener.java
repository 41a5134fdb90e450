/*
 * Handles a title tap on a lantern: it reports AdevertisingEnter and opens the lantern's url. Only
 * the recommend type opens the sales page; bbs, out, null and any other type open the BBS page,
 * because equals is called on the constant.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.platform.parsejson.model.details.GameLantern;

class LanternItemClickListener implements View.OnClickListener {
    final DetailLanternWidget2 owner;
    final GameLantern lantern;

    LanternItemClickListener(DetailLanternWidget2 owner, GameLantern lantern) {
        this.owner = owner;
        this.lantern = lantern;
    }

	@Override
	public void onClick(View v) {
		Log.d(owner.logTag, "mName....");
		owner.reportLantern(lantern, "AdevertisingEnter");
		if (DetailLanternWidget2.TYPE_RECOMMEND.equals(lantern.type)) {
			owner.openSalesPage(lantern.url);
		} else {
			owner.openBbsPage(lantern.url);
		}

	}
}
