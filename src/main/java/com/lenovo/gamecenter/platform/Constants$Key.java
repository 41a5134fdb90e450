package com.lenovo.gamecenter.platform;

/**
 * Shared key names and small int codes. Callers match on the string or int value, never the field
 * name. Each field is a compile-time constant, so its value is copied into every class that uses
 * it, and a changed value reaches a caller only after that caller is rebuilt. Every key string
 * here is distinct, and new ones must stay distinct.
 */
public class Constants$Key
{
  public static final String KEY_CACHE_DATA = "key_cache_data";
  public static final String FIRST_BOOT = "first_boot";
  public static final String KEY_ALBUM = "key_album";

  /**
   * The string spells "ablums" although the field says ALBUMS. Only the string is seen by callers,
   * so keep it exactly when renaming the field. The next two lines follow the same rule.
   */
  public static final String KEY_ALBUMS_BANNER = "key_ablums_banner";
  public static final String KEY_ALBUMS_DATE = "key_ablums_date";
  public static final String KEY_ALBUMS_DES = "key_ablums_des";
  public static final String KEY_ALBUMS_TYPE = "key_albums_type";
  public static final String KEY_ALBUM_CHECK_TIME = "key_album_check_time";
  public static final String KEY_ALBUM_NAME = "key_album_name";
  public static final String KEY_APP_INITED = "key_app_inited";
  public static final String KEY_APP_INITED_TIME = "key_app_inited_time";
  public static final String KEY_ASSISTANT_A_GAME_BBS_URL = "key_assistant_a_game_bbs_url";
  public static final String KEY_ASSISTANT_A_GAME_GAMECARDINFOJSON = "key_assistant_a_game_gamecardinfojson";
  public static final String KEY_ASSISTANT_A_GAME_GAMENAME = "key_assistant_a_game_gamename";
  public static final String KEY_ASSISTANT_A_GAME_GIFT_UPDATED = "key_assistant_a_game_is_gift_updated";
  public static final String KEY_ASSISTANT_A_GAME_GIFT_UPDATED_TIME = "key_assistant_a_game_gift_updated_time";
  public static final String KEY_ASSISTANT_A_GAME_HAS_FORUM = "key_assistant_a_game_has_forum";
  public static final String KEY_ASSISTANT_A_GAME_HAS_GIFT = "key_assistant_a_game_has_gift";
  public static final String KEY_ASSISTANT_A_GAME_HAS_STRATEGY = "key_assistant_a_game_has_strategy";
  public static final String KEY_ASSISTANT_A_GAME_ICONADDR = "key_assistant_a_game_iconaddr";
  public static final String KEY_ASSISTANT_A_GAME_LCAID = "key_assistant_a_game_lcaid";
  public static final String KEY_ASSISTANT_A_GAME_PACKAGENAME = "key_assistant_a_game_packagename";
  public static final String KEY_ASSISTANT_A_GAME_STRATEGY_UPDATED = "key_assistant_a_game_is_strategy_updated";
  public static final String KEY_ASSISTANT_A_GAME_STRATEGY_UPDATED_TIME = "key_assistant_a_game_strategy_updated_time";
  public static final String KEY_ASSISTANT_A_GAME_VERSIONCODE = "key_assistant_a_game_versioncode";
  public static final String KEY_ASSISTANT_EXIT_TIME = "last_exit_game_assistant_time";
  /**
   * -1 sits below any non-negative time, so reading it back signals that no exit time was stored.
   */
  public static final long KEY_ASSISTANT_EXIT_TIME_DEFAULT_VALUE = -1L;
  public static final String KEY_ASSISTANT_SETTING_SWITCH = "assistant_setting_switch";
  /**
   * Default for the switch above. It starts on, unlike KEY_SERVICE_ALLOWED_VALUE.
   */
  public static final boolean KEY_ASSISTANT_SETTING_SWITCH_DEFAULT_VALUE = true;
  public static final String KEY_AUTH_TOKEN = "key_auth_token";
  public static final String KEY_BASE_WEB_TITLE = "key_base_web_title";

  /**
   * These two lack the key_ prefix. They only tell the two origins apart, so "detail" and "home"
   * must stay different.
   */
  public static final String KEY_BBS_FROM_DETAIL = "detail";
  public static final String KEY_BBS_FROM_HOMEPAGE = "home";

  /**
   * The field name and string disagree: KEY_BBS_SOURCE holds "key_start_activity". Match on the
   * string.
   */
  public static final String KEY_BBS_SOURCE = "key_start_activity";
  public static final String KEY_BBS_TITLE = "key_bbs_title";
  public static final String KEY_CATEGORY = "key_category";
  public static final String KEY_CATEGORY_CHECK_TIME = "key_category_check_time";
  public static final String KEY_CATEGORY_CODE = "key_category_code";
  /**
   * Category kinds: 1 is common and 0 (KEY_CATEGORY_SPECAIL) is special. Any other int is neither.
   */
  public static final int KEY_CATEGORY_COMMON = 1;
  public static final String KEY_CATEGORY_ID = "key_category_id";
  public static final String KEY_CATEGORY_NAME = "key_category_name";
  public static final int KEY_CATEGORY_SPECAIL = 0;
  public static final String KEY_CLEAR_IMAGE_CACHE_TIME = "key_clear_image_cache_time";
  public static final String KEY_CLIENTID = "key_clientid";
  public static final String KEY_CLIENTID_CHECK_TIME = "key_clientid_check_time";
  public static final String KEY_CODE = "key_code";
  public static final String KEY_COMMENT_ID = "key_comment_id";
  public static final String KEY_CPU_FREQ = "key_cpu_freq";
  public static final String KEY_DEFAULT_ACCOUNT_NAME = "key_default_account_name";
  public static final String KEY_DELETE_APK = "key_delete_apk";
  public static final String KEY_DETAIL_AUTO_START = "key_detail_auto_start";
  public static final String KEY_DETAIL_CURRENT_PAGE = "key_detail_current_page";
  public static final String KEY_DETAIL_FAVORITE = "key_detail_favorite";
  /**
   * The string is "key_detail_lantern" without "_last", while the RM_ID key below keeps the
   * suffix.
   */
  public static final String KEY_DETAIL_LANTERN_LAST = "key_detail_lantern";
  public static final String KEY_DETAIL_LANTERN_LAST_RM_ID = "key_detail_lantern_last_rm_id";
  /**
   * Detail page indices run 1 to 5, each distinct. This group never uses 0.
   */
  public static final int KEY_DETAIL_PAGE_COMMENT = 1;
  public static final int KEY_DETAIL_PAGE_GIFTCARD = 5;
  public static final int KEY_DETAIL_PAGE_GUIDE = 4;
  public static final int KEY_DETAIL_PAGE_RELATIVE = 2;
  public static final int KEY_DETAIL_PAGE_VIDEO = 3;
  public static final String KEY_DETAIL_STACK_LIST = "key_detail_stack_list";
  /**
   * This shares the value 4 with KEY_DETAIL_PAGE_GUIDE, so a bare int cannot tell the two apart.
   */
  public static final int KEY_DETAIL_TAG = 4;
  public static final String KEY_DETAIL_WARM_UP_PNS = "key_detail_warm_up_booked_pns";
  public static final String KEY_DEVELOPER_ID = "key_developer_id";
  public static final String KEY_DOWNLOAD_BIGGAME_LOCATION = "key_download_biggame_location";
  public static final String KEY_DOWNLOAD_LOCATION = "key_download_location";

  public static final String KEY_DOWNLOAD_MODE = "key_download_mode";
  public static final String KEY_EXCEPTION = "key_exception";
  /**
   * These are category codes of the form "CATEGORY-n" (2, 11, 12, 13), not key names. They must
   * equal the codes they are compared with exactly, hyphen included.
   */
  public static final String KEY_EXTRA_CATEGORY_BIG = "CATEGORY-11";
  public static final String KEY_EXTRA_CATEGORY_CATEID = "category_cateid";
  public static final String KEY_EXTRA_CATEGORY_CHOOSE_TYPE = "key_extra_category_choose_type";
  public static final String KEY_EXTRA_CATEGORY_CRACK = "CATEGORY-12";

  /**
   * These three are camelCase with no key_ prefix and are used verbatim, so case matters.
   */
  public static final String KEY_EXTRA_CATEGORY_CUSTOM_CODES = "categoriesCodes";

  public static final String KEY_EXTRA_CATEGORY_CUSTOM_NAMES = "categoriesNames";

  public static final String KEY_EXTRA_CATEGORY_CUSTOM_NAMES_CODES = "categoriesNamesCodes";
  public static final String KEY_EXTRA_CATEGORY_INDEX = "category_index";
  public static final String KEY_EXTRA_CATEGORY_LINK_CONTENT = "key_extra_category_link_content";
  public static final String KEY_EXTRA_CATEGORY_LINK_TYPE = "key_extra_category_link_type";
  public static final String KEY_EXTRA_CATEGORY_MODEL = "CATEGORY-2";
  public static final String KEY_EXTRA_CATEGORY_STREET = "CATEGORY-13";
  public static final String KEY_EXTRA_CATEGORY_TITLE = "category_title";
  public static final String KEY_EXTRA_CATEGORY_TYPE = "category_type";
  public static final String KEY_FEEDBACK_CHECKTIME = "key_feedback_checktime";
  public static final String KEY_FILE_NAME = "key_file_name";
  /**
   * The field says DOWNLAD, but the string is "key_first_download_game".
   */
  public static final String KEY_FIRST_DOWNLAD = "key_first_download_game";
  public static final String KEY_GAME_CHECK_TIME = "key_game_check_time";
  public static final String KEY_GAME_GIFTS_LIST = "key_game_gifts_list";
  public static final String KEY_GAME_GIFT_COUNT = "key_game_gift_count";
  public static final String KEY_GAME_NAME = "key_game_name";
  /**
   * The short string "key_pns" differs from the field name.
   */
  public static final String KEY_GAME_PNS = "key_pns";
  public static final String KEY_GAME_SIZE = "key_game_size";
  public static final String KEY_GAME_STRATEGYS_LIST = "key_game_strategys_list";

  public static final String KEY_GAME_TYPE = "key_game_type";
  public static final String KEY_GAME_VIDEOS_LIST = "key_game_videos_list";
  public static final String KEY_GAME_WARMUP_ID = "key_game_warm_up_id";
  public static final String KEY_GUIDE = "key_guide";
  public static final String KEY_GUIDE_CHECK_TIME = "key_guide_check_time";
  public static final String KEY_GUIDE_DES = "key_guide_des";
  public static final String KEY_GUIDE_LIST = "key_guide_list";
  public static final String KEY_GUIDE_TITLE = "key_guide_title";
  public static final String KEY_GUIDE_URL = "key_guide_url";
  public static final String KEY_HOME = "key_home";
  public static final String KEY_HOME_ACTIVITIES = "key_home_activities";
  public static final String KEY_HOME_ALBUMS = "key_home_albums";
  public static final String KEY_HOME_ALL_DATA = "key_home_all_data";

  public static final String KEY_HOME_BANNER = "banner";

  public static final String KEY_HOME_CATEGORIES = "key_home_categories";
  public static final String KEY_HOME_CHECK_TIME = "key_home_check_time";
  /**
   * This ends in "_", unlike KEY_HOME_TABS_SHAREDPREFS, so it reads as a prefix. For example,
   * appending "1" gives "key_home_data_shareprefs_1". Both strings spell "shareprefs".
   */
  public static final String KEY_HOME_DATA_SHAREDPREFS = "key_home_data_shareprefs_";

  /**
   * Phone and pad swap two positions: LAST is 3 on phone and 2 on pad, while MAGICDOWNLOAD is 2 on
   * phone and 3 on pad. Changing one value without its partner makes two entries share a position.
   */
  public static final String KEY_HOME_FUN_INDEX = "pos";
  public static final int KEY_HOME_FUN_LAST = 3;
  public static final int KEY_HOME_FUN_LAST_FOR_PAD = 2;
  public static final int KEY_HOME_FUN_MAGICDOWNLOAD = 2;
  public static final int KEY_HOME_FUN_MAGICDOWNLOAD_FOR_PAD = 3;

  public static final String KEY_HOME_HOTWORDS = "key_home_hotwords";

  public static final String KEY_HOME_NEWS = "key_home_news";
  public static final String KEY_HOME_SUPERSCRIPTS = "superScripts";

  public static final String KEY_HOME_TABS = "key_home_tabs";

  public static final String KEY_HOME_TABS_SHAREDPREFS = "key_home_tabs_shareprefs";
  public static final String KEY_HTML_CONTENT_URL = "key_html_content_url";
  public static final String KEY_ICON_ADDR = "key_icon_addr";
  public static final String KEY_IMAGE_MODE = "key_image_mode";
  public static final String KEY_INDEX = "key_index";
  /**
   * Tab indices form a gap-free run: 0 home, 1 category, 2 rank, 3 album, 4 mygame. A new tab
   * takes 5, since reusing a value would alias two tabs.
   */
  public static final int KEY_INDEX_TAB_ALBUM = 3;
  public static final int KEY_INDEX_TAB_CATEGORY = 1;
  public static final int KEY_INDEX_TAB_HOME = 0;
  public static final String KEY_INDEX_TAB_ID = "index_tab_id";
  public static final int KEY_INDEX_TAB_MYGAME = 4;
  public static final int KEY_INDEX_TAB_RANK = 2;

  public static final String KEY_IS_BOOKED = "key_is_booked";
  public static final String KEY_IS_GIFT_STARTED = "key_is_gift_started";
  /**
   * Each boolean *_VALUE is the default for the key above it. Gift and upgrade start false, while
   * push and traffic start true.
   */
  public static final boolean KEY_IS_GIFT_STARTED_VALUE = false;
  /**
   * The string includes "gamelist", which the field name omits.
   */
  public static final String KEY_IS_INITED = "key_gamelist_is_inited";
  public static final String KEY_IS_SMART = "key_is_smart";
  /**
   * The field says UPGRADE, but the string says "update".
   */
  public static final String KEY_IS_UPGRADE_STARTED = "key_is_update_started";
  public static final boolean KEY_IS_UPGRADE_STARTED_VALUE = false;
  public static final String KEY_IS_WARMUP_GAME = "key_is_warm_up_game";

  /**
   * The field repeats KEY_, but the string is just "key_category_booked".
   */
  public static final String KEY_KEY_CATEGORY_BOOKED = "key_category_booked";
  public static final String KEY_LAUNCH_DATA = "key_launch_data";
  public static final String KEY_LCID = "key_lcid";
  /**
   * The string is "key_lms5", not lmd5. Match the string.
   */
  public static final String KEY_LMD5 = "key_lms5";
  public static final String KEY_MAGIC_DOWNLOAD = "key_magic_download";
  public static final String KEY_MAX_DOWNLOAD = "key_max_download";
  public static final String KEY_MESSAGE = "key_message";
  public static final String KEY_MESSAGE_EXTRA = "key_message_extra";
  public static final String KEY_MESSAGE_SMARTUP_FILEINVALID = "key_smartup_fileinvalid";
  public static final String KEY_MESSAGE_TYPE = "key_message_type";
  public static final String KEY_MODE = "key_mode";
  public static final String KEY_MODELS = "key_models";
  public static final String KEY_MODELS_CHECK_TIME = "key_models_check_time";
  public static final String KEY_NICK_NAME = "key_nick_name";
  public static final String KEY_NOTICE_GW_PUSH = "key_notice_gameworld_push";
  public static final String KEY_NOTICE_VERSION_UPGRADE = "key_notice_version_upgrade";
  public static final String KEY_PA = "key_pa";
  public static final String KEY_PACKAGE_CHANGED_DEL = "key_package_changed_del";
  public static final String KEY_PACKAGE_NAME = "key_package_name";
  public static final String KEY_PAGE = "key_page";
  public static final String KEY_PAGE_TITLE = "key_page_title";
  public static final String KEY_PERCENTAGE = "key_percentage";
  /**
   * These are bare short names. KEY_PERFORMANCE_PA ("pa") is distinct from KEY_PA ("key_pa").
   */
  public static final String KEY_PERFORMANCE = "performance";
  public static final String KEY_PERFORMANCE_PA = "pa";
  public static final String KEY_PERFORMANCE_SP = "performance_sp";
  public static final String KEY_PERFORMANCE_TIME = "time";
  public static final String KEY_PLAY_DOWNLOAD_PROMPT_SOUND = "key_play_download_prompt_sound";
  public static final String KEY_PREVIEW_IMAGES = "key_preview_images";
  public static final String KEY_PROBLEM = "key_problem";
  public static final String KEY_PROBLEM_CHECK_TIME = "key_problem_check_time";
  public static final String KEY_PUSH_ADD_TASK_STATUS = "key_push_add_task_status";
  public static final String KEY_PUSH_REMINDER_PACKAGE_NAME = "key_push_reminder_package_name";
  public static final String KEY_PUSH_SERVICE_ALLOWED = "key_push_service_allowed";
  public static final boolean KEY_PUSH_SERVICE_ALLOWED_VALUE = true;
  public static final String KEY_PUSH_WEBVIEW_URL = "key_push_webview_url";
  public static final String KEY_RATING = "key_rating";

  public static final String KEY_RELATIVE = "key_relative";
  public static final String KEY_RELATIVE_CHECK_TIME = "key_relative_check_time";
  public static final String KEY_RELEASE_MEMORY = "key_release_memory";
  public static final String KEY_SEARCH_SOURCE = "key_search_source";
  public static final String KEY_SEARCH_WORD = "key_search_word";
  /**
   * Like KEY_TEST_MODE_GW, this is prefixed "gw_". So "gw_key_test_mode" and "key_test_mode" are
   * separate keys.
   */
  public static final String KEY_SERVER_ADDRESS = "gw_key_server_address";
  public static final String KEY_SERVICE_ALLOWED = "key_service_allowed";
  /**
   * The default is false, the opposite of the push and traffic defaults.
   */
  public static final boolean KEY_SERVICE_ALLOWED_VALUE = false;
  public static final String KEY_SIGNATURE = "key_signature";
  public static final String KEY_SILENT_INSTALL = "key_silent_install";
  public static final String KEY_SOUNDS_CURRENT = "key_sounds_current";

  public static final String KEY_SOUNDS_MODE = "key_sounds_mode";
  public static final String KEY_SOURCE_LIST = "key_source_list";

  public static final String KEY_SOURCE_STRING_LIST = "key_source_string_list";
  public static final String KEY_SPLASH = "key_splash";
  public static final String KEY_SPLASH_DISPLAY_TIME = "key_splash_display_time";
  public static final String KEY_TAG_CHECK_TIME = "key_tag_check_time";
  public static final String KEY_TAG_CODE = "key_tag_code";
  public static final String KEY_TAG_NAME = "key_tag_name";
  public static final String KEY_TEST_MODE = "key_test_mode";
  public static final String KEY_TEST_MODE_GW = "gw_key_test_mode";
  public static final String KEY_TMD5 = "key_tmd5";
  public static final String KEY_TOTAL_MEMORY = "key_total_memory";
  public static final String KEY_TRACE_EXCEPTION = "key_trace_exception";
  public static final String KEY_TRACKER_ACTION = "key_tracker_action";
  /**
   * The string omits "tracker", which the field name has.
   */
  public static final String KEY_TRACKER_ACTION_DOWNLOAD_NUM = "key_action_download_num";
  public static final String KEY_TRACKER_CATEGORY = "key_tracker_category";
  public static final String KEY_TRACKER_LABEL = "key_tracker_label";
  public static final String KEY_TRACKER_SOURCE = "key_tracker_source";
  public static final String KEY_TRAFFIC_SERVICE_ALLOWED = "key_traffic_service_allowed";
  public static final boolean KEY_TRAFFIC_SERVICE_ALLOWED_VALUE = true;
  public static final String KEY_TRAFFIC_WARNING = "key_traffic_warning";
  public static final String KEY_UPGRADE = "key_upgrade";
  public static final String KEY_URL = "key_url";
  public static final String KEY_URL_TYPE = "key_url_type";
  public static final String KEY_URL_TYPE_ACTIVITY = "key_url_type_activity";
  public static final String KEY_URL_TYPE_FORUM = "key_url_type_forum";
  public static final String KEY_URL_TYPE_GIFTPAGE = "key_url_type_giftpage";
  public static final String KEY_URL_TYPE_TIEZI = "key_url_type_tiezi";
  public static final String KEY_USE_WIFI_ONLY = "key_use_wifi_only";
  public static final String KEY_UUID = "key_uuid";
  public static final String KEY_VERSION_CODE = "key_version_code";
  public static final String KEY_VIDEO = "key_video";
  public static final String KEY_VIDEO_CHECK_TIME = "key_video_check_time";
  public static final String KEY_VIDEO_LIST = "key_video_list";
  public static final String KEY_VIEW_SOURCE1 = "key_view_source1";
  public static final String KEY_VIEW_SOURCE2 = "key_view_source2";
  public static final String PREF_DATA_ACQU_ENABLER = "pref_data_acquisition";
  /**
   * This has no key_ prefix, so it cannot collide with the key_ names above.
   */
  public static final String SHARE_PREFERENCE = "share_preference_gameworld";
}
