/*
 * Lays out up to three feature tags beside a game name in a search result row. When run, it first
 * sets the name view's maximum width from the tag count, so the name gets less room as more tags
 * appear. It then fills the matching tag views in order with each tag's text and background
 * colour. All widths, views and the tag list are captured at construction, so the runnable touches
 * only the views handed to it and reads the list only when it runs.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lenovo.gamecenter.platform.parsejson.model.details.FeatureTagsInfo;

import java.util.List;

class FeatureTagsUpdater implements Runnable {
	final TextView tagView0;
	final int tagCount;
	final int defaultTagColor;
	final TextView nameView;
	final int width0;
	final int width2;
	final int width3;
	final TextView tagView1;
	final int width1;
	final List tags;
	final TextView tagView2;
	final SearchResultFragment owner;

	/**
	 * The four widths are the name's maximum width for zero, one, two and three tags. The
	 * constructor only stores its arguments.
	 */
	FeatureTagsUpdater(SearchResultFragment searchResultFragment, final int tagCount, final TextView nameView, final int width0, final int width1, final int width2, final int width3, final List tags,
                       final TextView tagView0, final int defaultTagColor, final TextView tagView1, final TextView tagView2) {
		this.owner = searchResultFragment;
        this.tagCount = tagCount;
        this.nameView = nameView;
        this.width0 = width0;
        this.width1 = width1;
        this.width2 = width2;
        this.width3 = width3;
        this.tags = tags;
        this.tagView0 = tagView0;
        this.defaultTagColor = defaultTagColor;
        this.tagView1 = tagView1;
        this.tagView2 = tagView2;
	}

	@Override
	public void run() {
		try {
			// A count above three matches no branch and leaves the current maximum width
			// untouched. For example, a count of 2 applies width2.
			if (tagCount == 0) {
				nameView.setMaxWidth(width0);
			} else if (tagCount == 1) {
				nameView.setMaxWidth(width1);
			} else if (tagCount == 2) {
				nameView.setMaxWidth(width2);
			} else if (tagCount == 3) {
				nameView.setMaxWidth(width3);
			}
		} catch (Exception e) {
		}
		// The loop walks indexes 0 to tagCount-1, so the list must hold at least tagCount entries.
		// Indexes beyond 2 match no view and are ignored. A null entry is skipped, and its view
		// keeps whatever state it already had.
		for (int i = 0; i < tagCount; i++) {
			FeatureTagsInfo tagsInfo = (FeatureTagsInfo) tags.get(i);
			if (tagsInfo != null) {
				if (i == 0) {
					tagView0.setVisibility(View.VISIBLE);
					tagView0.setText(tagsInfo.tag);
					try {
						// Color.parseColor throws for a null or unrecognised colour string, so the
						// catch falls back to the default tag colour.
						tagView0.setBackgroundColor(Color.parseColor(tagsInfo.color));
					} catch (Exception e) {
						e.toString();
						tagView0.setBackgroundColor(defaultTagColor);
					}
				} else if (i == 1) {
					tagView1.setVisibility(View.VISIBLE);
					tagView1.setText(tagsInfo.tag);
					try {
						tagView1.setBackgroundColor(Color.parseColor(tagsInfo.color));
					} catch (Exception e) {
						e.toString();
						tagView1.setBackgroundColor(defaultTagColor);
					}
				} else if (i == 2) {
					tagView2.setVisibility(View.VISIBLE);
					tagView2.setText(tagsInfo.tag);
					try {
						tagView2.setBackgroundColor(Color.parseColor(tagsInfo.color));
					} catch (Exception e) {
						e.toString();
						tagView2.setBackgroundColor(defaultTagColor);
					}
				}
			}
		}
	}
}
