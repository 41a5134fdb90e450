package com.lenovo.lsf.account;

import android.graphics.drawable.Drawable;

/**
 * Told on the main thread when AsyncImageLoader got a picture (null when it could not).
 */
interface ImageCallback {
	void imageLoaded(Drawable drawable, String imageUrl);
}
