package com.lenovo.gamecenter.platform;

public final class Constants$SdCardSelectEvent {
    public static final String CATEGORY = "SdCardSelect";
    /**
     * The value is snake_case while CATEGORY is CamelCase. Keep both exact.
     */
    public static final String SdCardSelect = "sdcard_select";
}
