/*
 * Runs on the worker thread for list rows. It posts one UI-thread task that caps the title width
 * by tag count and one task per tag, filling up to three tag views.
 */
package com.lenovo.gamecenter.phone.custom;

import com.lenovo.gamecenter.platform.parsejson.model.details.FeatureTagsInfo;

import java.util.List;

class FeatureTagsTask implements Runnable {
	final GameListAdapter adapter;
	final ViewHolder holder;
	final List tags;

	FeatureTagsTask(GameListAdapter adapter, List tags, ViewHolder holder) {
		this.adapter = adapter;
		this.tags = tags;
		this.holder = holder;
	}

	@Override
	public void run() {
		// featuretags tag
		List<FeatureTagsInfo> featuretags = tags;

		if (featuretags != null && !featuretags.isEmpty()) {

			int tagLen = featuretags.size();
			
			// The width comes from the list size, and null entries are counted; a size above 3
			// matches no branch in MaxWidthTask.
			adapter.uiHandler.post(new MaxWidthTask(this, tagLen));

			for (int i = 0; i < tagLen; i++) {
				FeatureTagsInfo ti = featuretags.get(i);
				if (ti == null) {
					continue;
				}

				// Only indexes 0 to 2 have a view, so later tags are dropped. A null entry leaves
				// its view hidden, as clearHolder left it.
				if (i == 0) {
					adapter.uiHandler.post(new FirstTagTask(this, ti));
				} else if (i == 1) {
					adapter.uiHandler.post(new SecondTagTask(this, ti));
				} else if (i == 2) {
					adapter.uiHandler.post(new ThirdTagTask(this, ti));
				}
			}
		}
	}
}
