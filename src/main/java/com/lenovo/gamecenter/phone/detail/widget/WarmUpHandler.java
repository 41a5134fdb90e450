/*
 * Applies booking results on the widget's handler thread. Code 1 shows the success dialog, marks
 * the game as booked, redraws the button as booked-done and tells the callback. Code 0 shows the
 * failure dialog and leaves isBooked false, so the button can be tapped again. Both codes report a
 * stat, and any other code is ignored.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.os.Handler;
import android.os.Message;

import com.lenovo.gameworldphone.R;

class WarmUpHandler extends Handler {
    final DetailDownloadWidget owner;

    WarmUpHandler(DetailDownloadWidget owner) {
        this.owner = owner;
    }

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			String gname1 = String.valueOf(msg.obj);
			owner.showBookedDialog(gname1, true);

			owner.isBooked = true;

			owner.progressBar.setProgress(0);
			owner.progressBar.setLabel(owner.context.getResources().getString(R.string.detail_booked_done));
			owner.progressBar.setProgressDrawable(owner.context.getResources().getDrawable(R.drawable.detail_share_button_shape));
			// 设置前景进度条
			owner.progressBar.postInvalidate();

			if (owner.callback != null) {
				owner.callback.onBooked();
			}
			owner.reportStat(owner.gamePackage, "BookWarmUpSuccess");
			break;

		case 0:
			String gname2 = String.valueOf(msg.obj);
			owner.showBookedDialog(gname2, false);
			owner.reportStat(owner.gamePackage, "BookWarmUpFaile");
			break;
		default:
			break;
		}
	}
}
