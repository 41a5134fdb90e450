/*
 * ImageView that tints its drawable brighter on a down or pointer-down event and restores it on
 * any other action, including moves, so the highlight ends as soon as the finger moves.
 */
package com.lenovo.gamecenter.platform.widgets;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * ImageView that brightens its drawable while it is pressed.
 */
public class GameWorldImageView extends ImageView {
	/**
	 * Row-major 4x5 color matrix: identity plus an offset of 28 on red, green and blue; the second
	 * matrix is the plain identity.
	 */
	private static final float[] BT_SELECTED = new float[] { 1, 0, 0, 0, 28, 0,
			1, 0, 0, 28, 0, 0, 1, 0, 28, 0, 0, 0, 1, 0 };

	private static final float[] BT_NOT_SELECTED = new float[] { 1, 0, 0, 0, 0,
			0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0 };

	/**
	 * Set while the bright filter is applied, so repeated downs or other events don't rebuild the
	 * filter.
	 */
	private boolean mFilterFlag = false;

	public GameWorldImageView(Context context) {
		super(context);
		setClickable(true);
	}

	public GameWorldImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	public GameWorldImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setClickable(true);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_DOWN:
			if (!mFilterFlag) {
				getDrawable().setColorFilter(
						new ColorMatrixColorFilter(BT_SELECTED));
				invalidate();
				mFilterFlag = true;
			}
			break;

		default:
			if (mFilterFlag) {
				getDrawable().clearColorFilter();
				getDrawable().setColorFilter(
						new ColorMatrixColorFilter(BT_NOT_SELECTED));
				invalidate();
				mFilterFlag = false;
			}
			break;
		}
		return super.onTouchEvent(event);

	}
}
