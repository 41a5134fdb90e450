package com.lenovo.gamecenter.platform;

/**
 * Message codes. Every MSG_ value is distinct, so one handler can switch over all of them. A new
 * code must avoid every existing value; for example, 10007 is MSG_REGISTER, while
 * MSG_REGISTER_CLIENT is 150.
 */
public final class Constants$Message
{
  public static final int MSG_ADD_COMMENT = 162;
  public static final int MSG_CHANGE_BANNER = 112;
  public static final int MSG_CHECK_APP_INSTALLED = 1009;
  public static final int MSG_CHECK_LEVEL = 601;
  public static final int MSG_COMMENT_BACK = 168;
  public static final int MSG_COMMENT_FAILE = 169;
  public static final int MSG_COMMENT_GETTOKEN = 170;
  public static final int MSG_COMMENT_POSTED = 163;
  public static final int MSG_DATA_CHANGED = 111;
  /**
   * Decompress states: 500 going, 501 complete, 502 failed.
   */
  public static final int MSG_DECOMPRESS_COMPLETE = 501;
  public static final int MSG_DECOMPRESS_FAILED = 502;
  public static final int MSG_DECOMPRESS_GOING = 500;
  /**
   * Download states: 154 add, 155 start, 156 going, 157 complete, 158 paused, 159 failure, 160
   * deleted.
   */
  public static final int MSG_DOWNLOAD_ADD = 154;
  public static final int MSG_DOWNLOAD_COMPLETE = 157;
  public static final int MSG_DOWNLOAD_DELETED = 160;
  public static final int MSG_DOWNLOAD_FAILURE = 159;
  public static final int MSG_DOWNLOAD_GOING = 156;
  public static final int MSG_DOWNLOAD_PAUSED = 158;
  public static final int MSG_DOWNLOAD_START = 155;
  public static final int MSG_EXIT = 101;
  public static final int MSG_FAILED_APP_UNINITED = 103;
  public static final int MSG_FAILED_APP_UNINITED_FIRST = 1004;
  public static final int MSG_FAILED_FETCH_DATA = 105;
  public static final int MSG_FAILED_NEED_NETWORK = 107;
  public static final int MSG_FAILED_NO_SDCARD = 106;
  public static final int MSG_FAILED_REGISTER = 104;
  public static final int MSG_FAIL_INDEX_FIRST = 1006;
  public static final int MSG_FETCH_GAME_DES = 300;
  public static final int MSG_GUESS_LOAD_DATA_UNINIT = 200;
  public static final int MSG_GUESS_LOAD_FAILED = 202;
  public static final int MSG_GUESS_LOAD_JSONA_EXCEPTION = 201;
  public static final int MSG_GUESS_LOAD_RELOAD = 204;
  public static final int MSG_GUESS_LOAD_SUECCESS = 203;
  public static final int MSG_HIDE_SEARCH_WORD_DROPVIEW = 302;
  public static final int MSG_INSTALL_FAILED = 164;
  public static final int MSG_LOGIN = 114;
  public static final int MSG_LOGOUT = 115;
  public static final int MSG_MIN_FREE_SPACE = 108;
  public static final int MSG_MOVE_TO_EXTERNAL = 165;
  public static final int MSG_MOVE_TO_INTERNAL = 166;
  public static final int MSG_NETWORK_AVAILABLE = 123;
  public static final int MSG_NETWORK_UNAVAILABLE = 122;
  public static final int MSG_NOTICE_UPDATE = 129;
  public static final int MSG_NOT_FOUND = 113;
  public static final int MSG_NO_DOWNLOAD_ADDRESS = 152;
  public static final int MSG_PACKAGE_AVAILABILITY = 127;
  public static final int MSG_PACKAGE_CHANGED = 125;
  public static final int MSG_PAGE_FINISH = 118;
  public static final int MSG_PAGE_START = 117;
  public static final int MSG_QUIT_ASSISTANT = 401;
  public static final int MSG_REFRESH_GAME_COMPLETE = 301;
  public static final int MSG_REGISTER = 10007;
  public static final int MSG_REGISTER_CLIENT = 150;
  public static final int MSG_RELEASE_MEMORY = 116;
  public static final int MSG_RUN_ASSISTANT = 400;
  public static final int MSG_SHOW_IME = 110;
  public static final int MSG_SHOW_VIBRATOR_TIP = 167;
  public static final int MSG_SILENT_INSTALL = 161;
  public static final int MSG_SMART_UPGRADE = 128;
  public static final int MSG_SPLASH_DELAY_DISPLAY = 1008;
  /**
   * Startup and result codes begin at 100: 100 start, 101 exit, 102 success, then 103 to 107 for
   * failures.
   */
  public static final int MSG_START = 100;
  public static final int MSG_STORAGE_AVAILABLE = 121;
  public static final int MSG_STORAGE_UNAVAILABLE = 120;
  public static final int MSG_SUCCESS = 102;
  public static final int MSG_SUCCESS_INDEX_FIRST = 1005;
  public static final int MSG_SUCCESS_INIT = 1002;
  public static final int MSG_SUCCESS_INIT_FIRST = 1003;
  public static final int MSG_UNREGISTER_CLIENT = 151;
  public static final int MSG_UPDATE_VIEW = 109;
  /**
   * These are payload values, not message codes. They use 1 and 0, which no MSG_ code takes.
   */
  public static final int VALUE_PACKAGE_INSTALLED = 1;
  public static final int VALUE_PACKAGE_REMOVED = 0;
}
