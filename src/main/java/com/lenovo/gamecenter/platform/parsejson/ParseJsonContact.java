/*
 * Shared constants naming cache files and their refresh intervals; each interval is an int count
 * of milliseconds built as hours times 60*60*1000.
 */
package com.lenovo.gamecenter.platform.parsejson;

public class ParseJsonContact {
	
	/**
	 * 2 * 60 * 60 * 1000 = 7,200,000 ms, which is two hours.
	 */
	public static final int FILE_HOMEPAGE_UPDATETIME =  2 * 60 * 60 * 1000;// 2h
	public static final String FILE_HOMEPAGE_NAME = "home_info";
	
	/**
	 * These names have no paired update-time constant in this class.
	 */
	public static final String FILE_NEWARRIVAL_LIST_NAME = "new_arrival";
	public static final String FILE_ONEKEYDOWN_LIST_NAME = "one_keydown";
	
	public static final String FILE_FROMLESTORE_NAME="fromlestore";
	public static final String FILE_GETPROPERTY_NAME="getproperty";
	public static final String FILE_VERSIONCODES_NAME="versioncodes";
	public static final String FILE_SUPERSCRIPTS_NAME="superscripts";
	public static final String FILE_ISUPDATE_NAME="isupdate";
	public static final String FILE_RECBYAPP_NAME="recbyapp";
	public static final String FILE_HOMEDATA_NAME="home_data";
	public static final String FILE_DEVICE_NAME ="device_info";
	public static final String FILE_DESKTOP_FOLDER_NAME = "desktop_folder";
	
	/**
	 * 6*60*60*1000 = 21,600,000 ms, six hours; the same value recurs for the special category and
	 * both album files.
	 */
	public static final int FILE_CATEGORY_COMMON_UPDATETIME = 6*60*60*1000;
	public static final String FILE_CATEGORY_COMMON_NAME = "category_common";
	
	public static final int FILE_CATEGORY_SPECIAL_UPDATETIME = 6*60*60*1000;
	public static final String FILE_CATEGORY_SPECIAL_NAME = "category_special";
	
	/**
	 * 24*60*60*1000 = 86,400,000 ms, one day, still far below the int limit of 2,147,483,647, so
	 * the int arithmetic does not overflow.
	 */
	public static final int FILE_CHECKVERSION_UPDATETIME =  24*60*60*1000;
	public static final String FILE_CHECKVERSION_NAME="check_version";
	
	public static final int FILE_ALBUM_BEST_UPDATETIME = 6*60*60*1000;
	public static final String FILE_ALBUM_BEST_NAME = "album_best";
	
	public static final int FILE_ALBUM_DEVELOPER_UPDATETIME = 6*60*60*1000;
	public static final String FILE_ALBUM_DEVELOPER_NAME = "album_developer";
	//for save app details
	public static final String FILE_APP_DETAILS_NAME = "app_details";
	public static final String FILE_APP_ADAPTION_RECOMMEND_NAME = "app_adaption_recommend";
	public static final String FILE_APP_DETAILS_STRATEGY_NAME = "app_details_strategy";
	public static final String FILE_CANCEL_STRATEGY_NAME = "cancel_strategy";
	public static final String FILE_APP_DETAILS_COMMENT_NAME = "app_details_comment";
	public static final String FILE_APP_DETAILS_VIDEO_NAME = "app_details_video";
	public static final String FILE_APP_DETAILS_RELATE_NAME = "app_details_relate_";
	public static final String FILE_APP_DETAILS_GIFT_NAME = "app_details_gift";
	/**
	 * Differs from FILE_APP_DETAILS_GIFT_NAME, so the two values name separate entries.
	 */
	public static final String FILE_APP_DETAILS_GIFT_NAME_NEW = "app_details_gift_new";
	public static final String FILE_MYGAMES_NAME ="mygames";
	
	/**
	 * Three separate rank names; none has an interval constant in this class.
	 */
	public static final String FILE_RANK_PLAY_USER_NAME = "rank_play_user";
	public static final String FILE_RANK_PLAY_LONG_NAME = "rank_play_long";
	public static final String FILE_RANK_NEWEST_NAME = "rank_newest";
	
	public static final String FILE_SERVER_CONFIG_NAME = "server_config";
	public static final String FILE_END_PAGE_NAME = "end_page";
	
	/**
	 * A fixed name with no interval constant beside it.
	 */
	public static final String FILE_WEB_APPS_BYCATEGORY_LIST_NAME = "web_apps_bycategory";
}
