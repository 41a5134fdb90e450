package com.lenovo.gamecenter.phone.custom;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lenovo.gamecenter.platform.parsejson.model.details.FeatureTagsInfo;

/**
 * Main-thread step of GameListAdapter2 for one tag slot: shows the tag with its color, or hides
 * the slot when there is no tag or the game is downloading.
 */
class TagSlotUpdater implements Runnable {
	final TextView slot;
	final boolean hidden;
	final FeatureTagsInfo tag;
	final GameListAdapter2 adapter;

	TagSlotUpdater(TextView slot, boolean hidden, FeatureTagsInfo tag, GameListAdapter2 adapter) {
		this.slot = slot;
		this.hidden = hidden;
		this.tag = tag;
		this.adapter = adapter;
	}

	@Override
	public void run() {
		if (hidden || tag == null) {
			slot.setVisibility(View.GONE);
			return;
		}
		slot.setVisibility(View.VISIBLE);
		slot.setText(tag.tag);
		try {
			slot.setBackgroundColor(Color.parseColor(tag.color));
		} catch (Exception e) {
			slot.setBackgroundColor(adapter.defaultColor);
		}
	}
}
