package com.lenovo.game.phone.introduce;

/**
 * Plain public counters for the intro activity. Each starts at zero.
 */
public class ActivityCounters {
	final IntroduceActivtiy activity;
	public int totalCount, loadedCount, failedCount;

	public ActivityCounters(IntroduceActivtiy activity) {
		this.activity = activity;
	}
}
