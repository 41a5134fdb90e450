/*
 * Draws a black rounded rectangle with 8 px corners, sized from the owner's width and height,
 * which default to 50 x 50 until MeasureListener updates them.
 */
package com.pelvera.v4.splash2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

/**
 * 圆角背景
 */
/* package */final class RoundBackgroundShape extends Shape {
	/* package */final AdBrowserView owner;

	/* package */RoundBackgroundShape(final AdBrowserView owner) {
		super();

		this.owner = owner;
	}

	@Override
	public final void draw(final Canvas canvas, final Paint paint) {
		paint.setColor(Color.argb(255, 0, 0, 0));
		// The rectangle starts at the canvas origin, so its size follows the close icon's measured
		// size, not the drawable's bounds.
		canvas.drawRoundRect(new RectF(0, 0, owner.width, owner.height), 8, 8,
				paint);
	}
}
