package com.lenovo.gamecenter.platform;

/**
 * Actions here belong with CATEGORY "Class". Keep the values, since receivers see only the
 * strings.
 */
public final class Constants$CategoryEvent {
    public static final String CATEGORY = "Class";
    public static final String ACTION_CATEGORY_ENTER = "ClassEnter";
    public static final String ACTION_CUSTOM_CATEGORY_ENTER = "MyClassEnter";

    public static final String ACTION_RECOMMAND = "DailyRecoDown";
    public static final String ACTION_DOWNLOADNUM = "ClassDownNum";
    public static final String ACTION_ZONEDOWNLOADNUM = "ZoneTypeDownNum";

}
