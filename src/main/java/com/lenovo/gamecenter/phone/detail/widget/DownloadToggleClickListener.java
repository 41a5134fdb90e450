/*
 * Handles a transfer-icon tap: it reports the current action state to the callback, then redraws
 * the icon from actionState. Nothing happens when there is no callback.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.view.View;

import com.lenovo.gameworldphone.R;

class DownloadToggleClickListener implements View.OnClickListener {
    final DetailDownloadWidget owner;

    DownloadToggleClickListener(DetailDownloadWidget owner) {
        this.owner = owner;
    }

	@Override
	public void onClick(View v) {
		if (owner.callback != null) {
			owner.callback.onActionStateChanged(owner.actionState);
			if (owner.actionState == 1) {
				owner.actionIcon
						.setImageResource(R.drawable.detail_button_transfers_on);
			} else {
				owner.actionIcon
						.setImageResource(R.drawable.detail_button_transfers_off);
			}
		}
	}
}
