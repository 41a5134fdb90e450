/*
 * Maps t to (t-1)^5+1, so 0 gives 0 and 1 gives 1.
 */
package com.lenovo.game.phone.introduce;

import android.view.animation.Interpolator;

final class EaseOutQuartInterpolator implements Interpolator {

	@Override
	public float getInterpolation(float v) {
		--v;
		return v * (v * v * v * v) + 1.0F;
	}
}
