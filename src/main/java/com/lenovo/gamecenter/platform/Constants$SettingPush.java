package com.lenovo.gamecenter.platform;

public final class Constants$SettingPush {
    /**
     * Halves of a preference file name. Android names its default file as the package name
     * followed by "_preferences".
     */
    public static final String  DEFAULT_SHARE_PREFERENCE_1 = "default";
    public static final String  DEFAULT_SHARE_PREFERENCE_2 = "_preferences";
    public static final String  SECOND_SHARE_PREFERENCE = "share_preference_gameworld";
    /**
     * Lower-case type names, one per supported value kind.
     */
    public static final String  PREFERENCE_INT = "int";
    public static final String  PREFERENCE_LONG = "long";
    public static final String  PREFERENCE_STRING = "string";
    public static final String  PREFERENCE_BOOLEAN = "boolean";
    public static final String  PREFERENCE_FLOAT = "float";
}
