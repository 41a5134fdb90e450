/*
 * Pre-processor for snapshot images. A bitmap wider than it is tall is drawn into a new bitmap
 * turned 90 degrees clockwise, and the source is recycled. Square, portrait or null input is
 * returned unchanged.
 */
package com.lenovo.gamecenter.phone.home;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

class RotateBitmapProcessor implements BitmapProcessor {

    final CategoryListAdapter owner;

    RotateBitmapProcessor(CategoryListAdapter o) {
        owner = o;
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        Bitmap bbs = null;
        if (bitmap != null) {
            final int bitmapWidth = bitmap.getWidth();
            final int bitmapHeight = bitmap.getHeight();
            // For example, an 800x480 image comes back 480x800, while 480x800 passes through
            // unchanged.
            if (bitmapWidth > bitmapHeight) {
                Matrix bbsMatrix = new Matrix();
                bbsMatrix.postRotate(90);
                try {
                    if (bitmap != null) {
                        bbs = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight,
                               bbsMatrix, true);
                        // createBitmap can return the source instance itself, so the source is
                        // recycled only when a distinct bitmap was made.
                        if (bitmap != null && !bitmap.equals(bbs)) {
                            bitmap.recycle();
                            bitmap = null;
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
        // If no rotation happened, or a NullPointerException was caught, the input is returned as
        // it came.
        if (bbs != null) {
            return bbs;
        } else {
            return bitmap;
        }
    }

}
