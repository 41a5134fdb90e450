package com.lenovo.gamecenter.phone.detail;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

/**
 * Turns landscape previews by 90 degrees so they fill the portrait pages of the preview pager.
 * Portrait and square bitmaps pass through; on failure the original is returned.
 */
class PreviewBitmapProcessor implements BitmapProcessor {
	final PreviewPagerAdapter adapter;

	PreviewBitmapProcessor(PreviewPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public Bitmap process(Bitmap bitmap) {
		if (bitmap == null || bitmap.getWidth() <= bitmap.getHeight()) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(90.0F);
		try {
			Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), matrix, true);
			if (rotated != bitmap) {
				bitmap.recycle();
			}
			return rotated;
		} catch (RuntimeException e) {
			return bitmap;
		}
	}
}
