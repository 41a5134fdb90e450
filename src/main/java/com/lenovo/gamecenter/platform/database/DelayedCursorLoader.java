package com.lenovo.gamecenter.platform.database;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.CursorLoader;

public class DelayedCursorLoader extends CursorLoader {

	private static final int FORCE_LOAD_DELAY_DURATION = 1000;

	/**
	 * Instantiates a new delayed cursor loader.
	 * 
	 * @param context
	 *            the context
	 * @param uri
	 *            the uri
	 * @param projection
	 *            the projection
	 * @param selection
	 *            the selection
	 * @param selectionArgs
	 *            the selection args
	 * @param sortOrder
	 *            the sort order
	 */
	public DelayedCursorLoader(Context context, Uri uri, String[] projection,
			String selection, String[] selectionArgs, String sortOrder) {
		super(context, uri, projection, selection, selectionArgs, sortOrder);
		// Reloads are throttled to one per 1000 ms, so a burst of content changes causes at most
		// one requery per second.
		this.setUpdateThrottle(1000L);
	}
}
