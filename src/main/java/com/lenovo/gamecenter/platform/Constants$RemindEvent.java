package com.lenovo.gamecenter.platform;

public final class Constants$RemindEvent {
    /**
     * The category field here is EVENT_REMIND, not CATEGORY. Values keep the spelling "Similer".
     */
    public static final String EVENT_REMIND        = "Remind";
    public static final String ACTION_SIMILER_ENTER = "SimilerEnter";
    public static final String ACTION_HOT_ENTER    = "HotEnter";
    public static final String ACTION_HOT_DOWNLOAD = "HotDownNum";
    public static final String ACTION_SIMILER_DOWNLOAD = "SimilerDownNum";
    public static final String ACTION_ENTER        = "RemindEnter";
}
