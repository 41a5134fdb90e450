package com.lenovo.gamecenter.platform.widgets;

import android.view.View;

/**
 * A tap on a text tab selects its page. Tapping the page already shown tells the reselect listener.
 */
class TabClickHandler implements View.OnClickListener {
	final TabPageIndicator indicator;

	TabClickHandler(TabPageIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void onClick(View view) {
		if (view instanceof GradientTextView) {
			TabSelectListener.select(indicator, ((GradientTextView) view).tabIndex);
		}
	}
}
