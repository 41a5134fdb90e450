package com.lenovo.gamecenter.platform.widgets;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The row that holds TabPageIndicator's tabs, styled by the given theme attribute.
 */
class TabLinearLayout extends LinearLayout {

	TabLinearLayout(Context context, int defStyleAttr) {
		super(context, null, defStyleAttr);
	}
}
