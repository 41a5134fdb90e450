/*
 * Handles a tap on the booking button: unless the game is already booked, it records a stat and
 * starts the booking request.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.util.Log;
import android.view.View;

class BookWarmUpClickListener implements View.OnClickListener {
    final DetailDownloadWidget owner;
    final String gamePackage;

    BookWarmUpClickListener(DetailDownloadWidget owner, String gamePackage) {
        this.owner = owner;
        this.gamePackage = gamePackage;
    }

	@Override
	public void onClick(View v) {
		Log.i("test", "======mIsBooked====="+ owner.isBooked + "===mGameName=="+ owner.gameName);
		if (!owner.isBooked) {
			owner.reportStat(gamePackage, "BookWarmUpClick");
			// bookWarmUp gets the package as its appId and the game name as its pkg, so the
			// request's appid is the package and the result dialog names the game.
			owner.bookWarmUp(owner.context, gamePackage, owner.gameName, owner.callback);
		}
	}
}
