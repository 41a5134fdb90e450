/*
 * Handles a banner tap on a lantern: it reports the AdevertisingRemove event, then asks the load
 * listener, when one is set, to load images. It reads the snapshot page's fields, not the
 * singleton's.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.platform.parsejson.model.details.GameLantern;

class LanternDeleteClickListener implements View.OnClickListener {
    final DetailLanternWidget2 owner;
    final GameLantern lantern;

    LanternDeleteClickListener(DetailLanternWidget2 owner, GameLantern lantern) {
        this.owner = owner;
        this.lantern = lantern;
    }

	@Override
	public void onClick(View v) {
		owner.reportLantern(lantern, "AdevertisingRemove");
		Log.d(owner.logTag, "mDeleteButton....");
		if (owner.loadListener != null) {
			owner.loadListener.loadImages();
		}
	}
}
