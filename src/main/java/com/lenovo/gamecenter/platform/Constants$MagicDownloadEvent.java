package com.lenovo.gamecenter.platform;

/**
 * Event strings: CATEGORY groups the ACTION_ names, and the last three name fields carried with an
 * event.
 */
public final class Constants$MagicDownloadEvent
{
  public static final String ACTION_DELETE_NUM = "DeleteNum";
  public static final String ACTION_MAGIC_CLOSE = "MagicClose";
  public static final String ACTION_MAGIC_DOWN_NUM = "MagicDownNum";
  public static final String ACTION_MAGIC_ENTER = "MagicEnter";
  public static final String ACTION_MAGIC_OPEN = "MagicOpen";
  public static final String ACTION_RUNGAME_CLICK = "RunGameClick";
  public static final String CATEGORY = "Magic";
  public static final String LCAID = "lcaid";
  /**
   * The value is "pakagename" without the "c". Receivers must match that spelling.
   */
  public static final String PACKAGE_NAME = "pakagename";
  public static final String VERSION_CODE = "vercode";
}
