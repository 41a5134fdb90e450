/*
 * Shows the third feature tag on the UI thread, with its text and its parsed background color.
 */
package com.lenovo.gamecenter.phone.custom;

import android.graphics.Color;
import android.view.View;

import com.lenovo.gamecenter.platform.parsejson.model.details.FeatureTagsInfo;

class ThirdTagTask implements Runnable {
	final FeatureTagsTask parent;
	final FeatureTagsInfo tag;

	ThirdTagTask(FeatureTagsTask parent, FeatureTagsInfo tag) {
		this.parent = parent;
		this.tag = tag;
	}

	@Override
	public void run() {
		parent.holder.tagView3.setVisibility(View.VISIBLE);
		parent.holder.tagView3.setText(tag.tag);
		// Color.parseColor throws on a null or malformed color string; in that case the tag falls
		// back to the adapter's fallback color.
		try {
			parent.holder.tagView3.setBackgroundColor(Color
					.parseColor(tag.color));
		} catch (Exception e) {
			e.toString();
			parent.holder.tagView3
					.setBackgroundColor(parent.adapter.fallbackColor);
		}
	}

}
