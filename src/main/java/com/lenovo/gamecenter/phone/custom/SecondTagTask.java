/*
 * Shows the second feature tag on the UI thread, with its text and its parsed background color.
 */
package com.lenovo.gamecenter.phone.custom;

import android.graphics.Color;
import android.view.View;

import com.lenovo.gamecenter.platform.parsejson.model.details.FeatureTagsInfo;

class SecondTagTask implements Runnable {
	final FeatureTagsTask parent;
	final FeatureTagsInfo tag;

	SecondTagTask(FeatureTagsTask parent, FeatureTagsInfo tag) {
		this.parent = parent;
		this.tag = tag;
	}

	@Override
	public void run() {
		parent.holder.tagView2.setVisibility(View.VISIBLE);
		parent.holder.tagView2.setText(tag.tag);
		// Color.parseColor throws on a null or malformed color string; in that case the tag falls
		// back to the adapter's fallback color.
		try {
			parent.holder.tagView2.setBackgroundColor(Color
					.parseColor(tag.color));
		} catch (Exception e) {
			e.toString();
			parent.holder.tagView2
					.setBackgroundColor(parent.adapter.fallbackColor);
		}
	}
}
