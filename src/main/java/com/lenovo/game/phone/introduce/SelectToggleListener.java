package com.lenovo.game.phone.introduce;

import android.view.View;
import android.widget.ImageView;

/**
 * Toggles the check icon. The action button is enabled only when both this icon and the agree icon
 * are selected.
 */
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
		// Unchecking always disables the action button, whatever the agree icon's state.
		if (checkIcon.isSelected()) {
			checkIcon.setSelected(false);

			checkIcon.setImageResource(2130837990);
			actionButton.setClickable(false);
			actionButton
					.setImageResource(2130837987);

		} else {
			checkIcon.setSelected(true);
			checkIcon.setImageResource(2130837989);
			if (agreeIcon.isSelected()) {
				actionButton.setClickable(true);
				actionButton
						.setImageResource(2130837984);
			} else {
				actionButton.setClickable(false);
				actionButton
						.setImageResource(2130837987);
			}

		}
	}
}
