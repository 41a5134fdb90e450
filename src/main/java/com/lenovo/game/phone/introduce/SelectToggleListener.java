/*
 * Toggles the check box image and makes the action button clickable only when both this check box
 * and agreeIcon are selected. In every other case the button is unclickable and shows the greyed
 * image. The state is kept only in the views' selected flags.
 */
package com.lenovo.game.phone.introduce;

import android.view.View;
import android.widget.ImageView;
import com.lenovo.gameworldphone.R;

class SelectToggleListener implements View.OnClickListener {
	final IntroPagerAdapter host;
	final ImageView agreeIcon, checkIcon, actionButton;
	
	SelectToggleListener(IntroPagerAdapter host, final ImageView checkIcon, final ImageView actionButton, ImageView agreeIcon) {
		this.host = host;
		this.checkIcon = checkIcon;
		this.actionButton = actionButton;
		this.agreeIcon = agreeIcon;
	}

	@Override
	public void onClick(View v) {
		if (checkIcon.isSelected()) {
			checkIcon.setSelected(false);

			checkIcon.setImageResource(R.drawable.introduce_checkbox_unselected);
			actionButton.setClickable(false);
			actionButton
					.setImageResource(R.drawable.introduce_btn_unclickable_new);

		} else {
			checkIcon.setSelected(true);
			checkIcon.setImageResource(R.drawable.introduce_checkbox_selected);
			// Checking this box alone is not enough; agreeIcon must already be selected.
			if (agreeIcon.isSelected()) {
				actionButton.setClickable(true);
				actionButton
						.setImageResource(R.drawable.introduce_btn);
			} else {
				actionButton.setClickable(false);
				actionButton
						.setImageResource(R.drawable.introduce_btn_unclickable_new);
			}

		}
	}
}
