package com.lenovo.gamecenter.platform;

public final class Constants$NewestEvent {
	public static final String CATEGORY = "Newest";
	/**
	 * These are endings, not whole actions. RankEvent has the same two, so only CATEGORY tells the
	 * events apart.
	 */
	public static final String ACTION_ENTER_SUFFIX = "Enter";
	public static final String ACTION_DOWNLOAD_SUFFIX = "DownNum";
}
