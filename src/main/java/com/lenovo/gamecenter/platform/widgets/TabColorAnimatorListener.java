package com.lenovo.gamecenter.platform.widgets;

import android.animation.ValueAnimator;

/**
 * Keeps the indicator's transition colour in step with the colour animator.
 */
class TabColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
	final TabPageIndicator indicator;

	TabColorAnimatorListener(TabPageIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		indicator.mAnimaColor = (Integer) animation.getAnimatedValue();
	}
}
