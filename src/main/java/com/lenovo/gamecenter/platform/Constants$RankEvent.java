package com.lenovo.gamecenter.platform;

public final class Constants$RankEvent {
	public static final String CATEGORY = "Rank";
	/**
	 * Same endings as NewestEvent, so only CATEGORY "Rank" keeps the two apart.
	 */
	public static final String ACTION_ENTER_SUFFIX = "Enter";
	public static final String ACTION_DOWNLOAD_SUFFIX = "DownNum";
}
