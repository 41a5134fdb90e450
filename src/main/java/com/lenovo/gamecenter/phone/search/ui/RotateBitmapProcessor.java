/*
 * Image-loader preprocessor that turns landscape bitmaps upright. A bitmap wider than it is tall
 * is rotated 90 degrees into a new bitmap, while portrait, square or null input passes through
 * unchanged.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

class RotateBitmapProcessor implements BitmapProcessor {
	final SearchResultFragment fragment;

	RotateBitmapProcessor(SearchResultFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public Bitmap process(Bitmap bitmap) {
		Bitmap resizeBB = null;
		if (bitmap != null) {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			// For example, an 800x480 screenshot comes back 480x800, and a 480x800 one is returned
			// as is.
			if (width > height) {
				Matrix matrix = new Matrix();
				matrix.postRotate(90.0F);// 扭转图片
				if (bitmap != null) {
					try {
						resizeBB = Bitmap.createBitmap(bitmap, 0, 0, width,
								height, matrix, true);

						// The source is recycled only when createBitmap produced a separate
						// object, so the returned bitmap is not the recycled one. If creation
						// throws a NullPointerException, the original is returned.
						if (bitmap != null && !bitmap.equals(resizeBB)) {
							bitmap.recycle();
							bitmap = null;
						}
					} catch (NullPointerException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return resizeBB != null ? resizeBB : bitmap;
	}
}
