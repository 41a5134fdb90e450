/*
 * Toggles an intro page's agreement checkbox and keeps the arrow in step with it. Unchecking makes
 * the arrow unclickable and shows its disabled image. Checking re-enables the arrow only if the
 * circle checkbox is also selected.
 */
package com.lenovo.game.phone.introduce;

import android.view.View;
import android.widget.ImageView;

import com.lenovo.gameworldphone.R;

class ToggleClickListener implements View.OnClickListener {
	final IntroPagerAdapter adapter;
	final ImageView imageView;
	final ImageView circleimageView;
	final ImageView agreeimageView;

	ToggleClickListener(IntroPagerAdapter a, ImageView agree,
			ImageView image1, ImageView circle) {
		super();
		adapter = a;
		agreeimageView = agree;
		imageView = image1;
		circleimageView = circle;
	}

	@Override
	public void onClick(View v) {
		if (agreeimageView.isSelected()) {
			agreeimageView.setSelected(false);
			agreeimageView
					.setImageResource(R.drawable.guideactivity_agreement_no);
			imageView.setClickable(false);
			imageView.setImageResource(R.drawable.introduce_arrow_unenable);
		} else {
			agreeimageView.setSelected(true);
			agreeimageView
					.setImageResource(R.drawable.guideactivity_agreement_yes_unselect_circle);
			// Both boxes must be selected for the arrow to work, e.g. agree on with circle off
			// keeps it disabled.
			if (circleimageView.isSelected()) {
				imageView.setClickable(true);
				imageView.setImageResource(R.drawable.introduce_arrow_enable);
			} else {
				imageView.setClickable(false);
				imageView.setImageResource(R.drawable.introduce_arrow_unenable);
			}
		}
	}
}
