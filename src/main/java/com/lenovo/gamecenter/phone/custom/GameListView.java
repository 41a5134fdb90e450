package com.lenovo.gamecenter.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A game list placed inside a scrolling page: it measures all its rows so the page scrolls
 * instead of the list.
 */
public class GameListView extends ListView {

	public GameListView(Context context) {
		super(context);
	}

	public GameListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec,
				View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
	}
}
