package com.lenovo.game.phone.introduce;

/**
 * Data of one intro page: its position, the arrow image id and the page background id.
 */
public class ActivityCounters {
	final IntroduceActivtiy activity;
	public int position, pageIndex, pageImage;

	public ActivityCounters(IntroduceActivtiy activity) {
		this.activity = activity;
	}
}
