package com.lenovo.gamecenter.platform;

public final class Constants$Push {
	/**
	 * Action strings. Whoever sends and whoever listens must use this exact text.
	 */
	public static final String ACTION_PULL_GIFT_AGAIN = "com.lenovo.gameworld.pullgiftagain"; // 再次提醒领取礼包
	public static final String ACTION_PULL_UPGRADE_AGAIN = "com.lenovo.gameworld.pullupgradeagain"; // 再次提醒更新，重新获取升级应用列表

	/**
	 * Preference key names. Renaming one leaves values saved under the old name unread.
	 */
	public static final String PREF_PUSH_GIFT_START_TIME_KEY = "pushGiftStartTime";
	public static final String PREF_PUSH_GIFT_END_TIME_KEY = "pushGiftEndTime";
	public static final String PREF_PUSH_GIFT_GAP_TIME_KEY = "pushGiftGapTime";
	public static final String PREF_PUSH_GIFT_SHOW_GAP_DATE_KEY = "pushGiftShowTime";
	public static final int PREF_PUSH_GIFT_START_TIME = 9; // 领取礼包推送开始的时间点。
	public static final int PREF_PUSH_GIFT_END_TIME = 22; // 领取礼包推送结束的时间点。
	public static final int PREF_PUSH_GIFT_GAP_TIME = 60; // 领取礼包再次提醒间隔的时间点。
	public static final int PREF_PUSH_GIFT_SHOW_GAP_DATE = 1; // 游戏进入广播，如果和上次间隔的天数大于这个数字则 显示。
	/**
	 * Alias of PREF_PUSH_GIFT_SHOW_GAP_DATE_KEY. Both name the entry "pushGiftShowTime", so
	 * writing the last show time also changes what is read under the gap key.
	 */
	public static final String PREF_PUSH_GIFT_LAST_TIME = PREF_PUSH_GIFT_SHOW_GAP_DATE_KEY; // 记录上次显示的时间，用来进行控制
	public static final String PREF_SAVED_PUSH_GIFT_MSG = "savedPushGiftMsg"; // 保存实时推送礼包的信息
	public static final String KEY_IS_GIFT_STARTED = "key_is_gift_started"; // 保存这次进入应用后是否已经开始过提醒
	/**
	 * Starts false: no reminding has begun yet in this session.
	 */
	public static final boolean KEY_IS_GIFT_STARTED_VALUE = false;

	public static final String PREF_PUSH_UPGRADE_START_TIME_KEY = "pushUpgradeStartTime";
	public static final String PREF_PUSH_UPGRADE_END_TIME_KEY = "pushUpgradeEndTime";
	public static final String PREF_PUSH_UPGRADE_GAP_TIME_KEY = "pushUpgradeGapTime";
	public static final String PREF_PUSH_UPGRADE_LAST_TIME = "pushUpdateShowTime";
	/**
	 * Same aliasing as for gifts, declared the other way round. Both resolve to
	 * "pushUpdateShowTime", and the value says "Update" where the field says UPGRADE.
	 */
	public static final String PREF_PUSH_UPGRADE_SHOW_GAP_DATE_KEY = PREF_PUSH_UPGRADE_LAST_TIME;
	public static final int PREF_PUSH_UPGRADE_START_TIME = 9; // 升级推送开始的时间点。
	public static final int PREF_PUSH_UPGRADE_END_TIME = 22; // 升级推送结束的时间点。
	public static final int PREF_PUSH_UPGRADE_GAP_TIME = 60; // 升级再次提醒间隔的时间点。
	public static final int PREF_PUSH_UPGRADE_SHOW_GAP_DATE = 1; // 游戏进入广播，如果和上次间隔的天数大于这个数字则 显示。
	public static final String PREF_SAVED_PUSH_UPGRADE_MSG = "savedPushUpgradeMsg"; // 保存实时推送升级的信息
	/**
	 * The value says "update" while the field says UPGRADE. Stored data is found only under the
	 * value.
	 */
	public static final String KEY_IS_UPGRADE_STARTED = "key_is_update_started"; // 保存这次进入应用后是否已经开始过提醒
	public static final boolean KEY_IS_UPGRADE_STARTED_VALUE = false;

	/**
	 * The game's package name travels in the extra named by the constant below.
	 */
	public static final String PUSH_GAME_BROADCAST_ACTION = "com.lenovo.gameworld.pushgame.action";
	// 表示有推送游戏信息传入
	public static final String PUSH_GAME_INTENT_EXTRAS_GAME_GANM_PACKAGE_NAME = "game_packageName";

	public static final String PREF_PUSH_FEED_BACK = "pushFeedBack";
	public static final String PREF_PUSH_FEED_BACK_KEY_MSGID = "msgid";
	public static final String PREF_PUSH_FEED_BACK_KEY_LENOVOID = "lenovoid";

	/**
	 * Lower-case category values, unlike the capitalized statistics categories elsewhere. Compare
	 * them as exact text.
	 */
	public static final String CATEGORY_MINE = "mine";
	public static final String CATEGORY_GMAE = "game";
	public static final String CATEGORY_DOWNLOAD = "download";
	public static final String CATEGORY_CATEGORY = "category";
	public static final String CATEGORY_ALBUM = "album";
	public static final String CATEGORY_ONLINE_REMIND = "warmup";
	public static final String CATEGORY_HOMEPPAGE = "homepage";
	public static final String CATEGORY_REMIND = "app_lost";
	public static final String CATEGORY_DETAIL = "detail";
	public static final String CATEGORY_WARM_GAME = "warm_game";
	public static final String CATEGORY_WEBVIEW = "url";
	public static final String CATEGORY_CATEGORY_COMMEN = "category_common";
	public static final String CATEGORY_CATEGORY_CUSTOM = "category_custom";
	public static final String CATEGORY_CATEGORY_FUN = "category_fun";
	public static final String CATEGORY_CUSTOM_WEBVIEW = "custom_url";

	public static final String CATEGORY_DETAIL_COMMENT = "detail_comment";
	public static final String CATEGORY_DETAIL_GIFT = "detail_gift";
	public static final String CATEGORY_DETAIL_GUIDE = "detail_guide";
	public static final String CATEGORY_DETAIL_VIDEO = "detail_video";

	public static final String CATEGORY_HOME_MINE = "home_mine";
	public static final String CATEGORY_HOME_CATEGORY = "home_category";
	public static final String CATEGORY_HOME_ALBUM = "home_album";
	public static final String CATEGORY_HOME_FUN = "home_fun";
	public static final String CATEGORY_HOME_RANK = "home_rank";

    public static final String ALARMMSG = "alarm";
    public static final String SETTINGMSG = "setting";
    public static final String NOTIFICATIONMSG = "notification";
}
