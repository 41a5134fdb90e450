/*
 * Rotates wider-than-tall bitmaps 90 degrees into a new bitmap and recycles the source. Other
 * input, null input or a failed rotation comes back unchanged.
 */
package com.lenovo.gamecenter.phone.push;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

class BitmapRotateProcessor implements BitmapProcessor {

	@Override
	public Bitmap process(Bitmap bmp) {
		Bitmap ret = null;
		if (bmp != null) {
		int bw = bmp.getWidth();
		int bh = bmp.getHeight();
		// For example, 800x600 becomes 600x800, while a 600x600 square is left as it is.
		if(bw > bh){
		Matrix matrix = new Matrix();   
		matrix.postRotate(90); 
		if (bmp != null) {
			try {
				ret = Bitmap.createBitmap(bmp, 0, 0, bw, bh, matrix, true);

				// createBitmap may hand back its own input, and that object is then the result, so
				// it must not be recycled.
				if (bmp != null && !bmp.equals(ret)) {
					bmp.recycle();
					bmp = null;
				}
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		}
		
		}
		}
		return ret != null ? ret : bmp;
	}

}
