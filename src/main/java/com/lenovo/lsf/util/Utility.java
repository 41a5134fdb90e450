package com.lenovo.lsf.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class Utility {
	/** True when version vers (parts like [4, 1, 9]) is the same as or later than from. */
	public static boolean compareVersions(String[] from, String[] vers) {
		int n = Math.min(from.length, vers.length);
		for (int i = 0; i < n; i++) {
			int a = Integer.parseInt(from[i].trim());
			int b = Integer.parseInt(vers[i].trim());
			if (a != b) {
				return b > a;
			}
		}
		return vers.length >= from.length;
	}

	/** The drawable drawn into a bitmap of width x height. */
	public static Drawable zoomDrawable(Drawable drawable, int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return new BitmapDrawable(null, bitmap);
	}
}
