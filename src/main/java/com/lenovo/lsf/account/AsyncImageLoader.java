package com.lenovo.lsf.account;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads account pictures: a picture loaded before is returned at once, else it is fetched on a new
 * thread and handed to the callback.
 */
class AsyncImageLoader {
	private static final Map<String, SoftReference<Drawable>> cache = new HashMap<String, SoftReference<Drawable>>();

	static Drawable loadDrawable(final String imageUrl, Context context, final ImageCallback callback) {
		if (imageUrl == null) {
			return null;
		}
		synchronized (cache) {
			SoftReference<Drawable> ref = cache.get(imageUrl);
			if (ref != null && ref.get() != null) {
				return ref.get();
			}
		}
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			public void run() {
				Drawable drawable = null;
				try {
					InputStream in = new URL(imageUrl).openStream();
					drawable = Drawable.createFromStream(in, "src");
					in.close();
				} catch (Exception e) {
					drawable = null;
				}
				if (drawable != null) {
					synchronized (cache) {
						cache.put(imageUrl, new SoftReference<Drawable>(drawable));
					}
				}
				final Drawable loaded = drawable;
				handler.post(new Runnable() {
					public void run() {
						callback.imageLoaded(loaded, imageUrl);
					}
				});
			}
		}.start();
		return null;
	}
}
