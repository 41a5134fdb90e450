package com.lenovo.gamecenter.platform.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

/**
 * A tab title drawn partly in the highlight colour while the pager moves. progress runs 0..100 of
 * the width: normally the part after it is highlighted (the tab being left), reversed the part before
 * it (the tab being entered). At 0 a normal tab is all highlight, a reversed one plain. While the
 * pager rests the colours follow the selection, so a page reached without scrolling (a jump sends
 * onPageSelected only) is highlighted too.
 */
class GradientTextView extends TextView {
	final TabPageIndicator indicator;
	int tabIndex;
	private int startColor;
	private int endColor;
	private boolean reverse;
	private int progress;

	GradientTextView(TabPageIndicator indicator, Context context) {
		super(context);
		this.indicator = indicator;
	}

	void setGradientColors(int startColor, int endColor, boolean reverse) {
		this.startColor = startColor;
		this.endColor = endColor;
		this.reverse = reverse;
		invalidate();
	}

	void setProgress(int progress) {
		this.progress = Math.max(0, Math.min(100, progress));
		invalidate();
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		if (indicator.mState == ScrollState.IDLE) {
			reverse = !selected;
			setProgress(0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int plain = getCurrentTextColor();
		float p = progress / 100f;
		int[] colors;
		if (reverse) {
			colors = new int[] { endColor, endColor, plain, plain };
		} else {
			colors = new int[] { plain, plain, endColor, endColor };
		}
		if (getWidth() > 0 && (p > 0f || !reverse)) {
			getPaint().setShader(new LinearGradient(0, 0, getWidth(), 0, colors,
					new float[] { 0f, p, p, 1f }, Shader.TileMode.CLAMP));
		} else {
			getPaint().setShader(null);
		}
		super.onDraw(canvas);
	}
}
