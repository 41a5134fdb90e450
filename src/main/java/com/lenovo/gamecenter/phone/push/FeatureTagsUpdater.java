package com.lenovo.gamecenter.phone.push;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.parsejson.model.details.FeatureTagsInfo;

import java.util.List;

/**
 * Shows up to three feature tags in the row's tag slots, each on its own color; slots without a
 * tag are hidden.
 */
class FeatureTagsUpdater implements Runnable {
	final GameListAdapter adapter;
	final List<FeatureTagsInfo> tags;
	final Game game;
	final ViewHolder holder;

	FeatureTagsUpdater(GameListAdapter adapter, List<FeatureTagsInfo> tags, Game game, ViewHolder holder) {
		this.adapter = adapter;
		this.tags = tags;
		this.game = game;
		this.holder = holder;
	}

	@Override
	public void run() {
		adapter.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				TextView[] slots = { holder.tagText1, holder.tagText2, holder.tagText3 };
				for (int i = 0; i < slots.length; i++) {
					FeatureTagsInfo tag = tags != null && i < tags.size() ? tags.get(i) : null;
					slots[i].setVisibility(tag == null ? View.GONE : View.VISIBLE);
					if (tag != null) {
						slots[i].setText(tag.tag);
						try {
							slots[i].setBackgroundColor(Color.parseColor(tag.color));
						} catch (Exception e) {
							slots[i].setBackgroundResource(com.lenovo.gameworldphone.R.drawable.home_tag);
						}
					}
				}
			}
		});
	}
}
