/*
 * Pre-processor set in the banner's image options; process returns the same bitmap object it
 * received, so the loader goes on with that bitmap.
 */
package com.lenovo.gamecenter.phone.home.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

class BitmapPreProcessor implements BitmapProcessor {
	final BannerGameWidget widget;
	
	BitmapPreProcessor(BannerGameWidget bannerGameWidget) {
		this.widget = bannerGameWidget;
	}

	@Override
	public Bitmap process(Bitmap bmp) {		
		// A null input skips the drawing steps and is returned as null.
		if(bmp != null){
			Matrix matrix = new Matrix();
			matrix.preScale(1.0f, 1.0f);
			Canvas canvas = new Canvas();
			Paint mPaint = new Paint();
			mPaint.setAntiAlias(true);
			canvas.drawBitmap(bmp, 0, 0, mPaint);
		}
		return bmp;
	}
}
