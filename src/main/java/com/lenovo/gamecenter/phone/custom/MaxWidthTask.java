/*
 * Caps the title text width on the UI thread according to the number of tags. Counts 0 to 3 pick
 * one of the adapter's four preset widths, and any other count leaves the width unchanged.
 */
package com.lenovo.gamecenter.phone.custom;

class MaxWidthTask implements Runnable {
	final FeatureTagsTask parent;
	/**
	 * Holds the tag count from FeatureTagsTask, not a position.
	 */
	final int tagIndex;

	MaxWidthTask(FeatureTagsTask parent, int tagIndex) {
		this.parent = parent;
		this.tagIndex = tagIndex;
	}

	@Override
	public void run() {
		try {
			if(tagIndex==0){
				parent.holder.downloadText.setMaxWidth(parent.adapter.tagMaxWidth0);;
			} else if(tagIndex==1){
				parent.holder.downloadText.setMaxWidth(parent.adapter.tagMaxWidth1);;
			} else if(tagIndex==2){
				parent.holder.downloadText.setMaxWidth(parent.adapter.tagMaxWidth2);;
			} else if(tagIndex==3){
				parent.holder.downloadText.setMaxWidth(parent.adapter.tagMaxWidth3);;
			}
		} catch (Exception e) {
		}
	}
}
