/*
 * Pre-processor plugged into BannerAdapter's display options, run on each decoded banner bitmap
 * before it is shown.
 */
package com.lenovo.gamecenter.phone.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

class BannerBitmapProcessor implements BitmapProcessor {
	public BannerBitmapProcessor(BannerAdapter adapter) {
		this.owner = adapter;
	}

	final BannerAdapter owner;

	@Override
	public Bitmap process(Bitmap bitmap) {
		if (bitmap != null) {
			// zoom percent
			float scale = 1.0f;
			Matrix matrix = new Matrix();
			matrix.preScale(scale, scale);
			Canvas canvas = new Canvas();
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			canvas.drawBitmap(bitmap, 0, 0, paint);
		}
		// The same bitmap object is returned, so the displayed image is the decoded one; null
		// passes straight through.
		return bitmap;
	}

}
