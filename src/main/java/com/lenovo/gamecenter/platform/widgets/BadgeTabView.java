package com.lenovo.gamecenter.platform.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A tab with a title and, after it, a count in brackets that shows only when above 0.
 */
class BadgeTabView extends LinearLayout {
	final TabPageIndicator indicator;
	final GradientTextView firstTab;
	final GradientTextView secondTab;

	BadgeTabView(TabPageIndicator indicator, Context context) {
		super(context);
		this.indicator = indicator;
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		firstTab = new GradientTextView(indicator, context);
		secondTab = new GradientTextView(indicator, context);
		secondTab.setVisibility(View.GONE);
	}

	void setTitle(String title) {
		firstTab.setText(title);
	}

	void makeSingleLine() {
		firstTab.setSingleLine(true);
		secondTab.setSingleLine(true);
	}

	void addViews() {
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addView(firstTab, lp);
		LayoutParams badgeLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		badgeLp.leftMargin = indicator.defaultBadgeMargin;
		addView(secondTab, badgeLp);
	}

	void setBadgeCount(int count) {
		if (count > 0) {
			secondTab.setText("(" + count + ")");
			secondTab.setVisibility(View.VISIBLE);
		} else {
			secondTab.setText("");
			secondTab.setVisibility(View.GONE);
		}
	}
}
