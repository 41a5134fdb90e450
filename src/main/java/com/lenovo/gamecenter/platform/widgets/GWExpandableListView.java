/*
 * Adds only constructors to GameWorldExpandableListView, passing each argument set straight
 * through, so it keeps that class's single-expanded-group and touch behavior.
 */
package com.lenovo.gamecenter.platform.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class GWExpandableListView extends GameWorldExpandableListView {

	public GWExpandableListView(Context context) {
		super(context);
	}

	public GWExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GWExpandableListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
}
