/*
 * Lazily creates one shared Volley RequestQueue and an ImageLoader on it backed by BitmapLruCache.
 * Both are built with the context of the first call that finds them missing and are then reused.
 */
package com.pelvera.util;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public final class VolleyHolder {

	private static RequestQueue requestQueue = null;
	private static ImageLoader imageLoader = null;


	
	public static RequestQueue getRequestQueue(Context context) {
		PBLog.i("getInstance");
		if (null == requestQueue)
			requestQueue = Volley.newRequestQueue(context);
		if (null == imageLoader)
			imageLoader = new ImageLoader(requestQueue, new BitmapLruCache());
		return requestQueue;
	}

	public static ImageLoader getImageLoader(Context context) {
		PBLog.i("getImageLoader");
		// The loader is built inside getRequestQueue, so this call creates both when the loader is
		// missing.
		if (null == imageLoader)
			getRequestQueue(context);
		return imageLoader;
	}
}
