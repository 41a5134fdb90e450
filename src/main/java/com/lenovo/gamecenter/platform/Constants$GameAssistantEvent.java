package com.lenovo.gamecenter.platform;

/**
 * Game assistant events, all reported under CATEGORY.
 */
public final class Constants$GameAssistantEvent {

    public static final String CATEGORY = "GameAssist";

    public static final String ACTION_ASSIST_START = "Start";// 开启游戏助手功能

    public final static String ACTION_ASSIST_OPEN_MENU = "OpenMenu";// 打开游戏助手菜单

    public final static String ACTION_ASSIST_CLOSE_MENU = "CloseMenu";// 关闭游戏助手菜单

    public final static String ACTION_ASSIST_EXIT = "Exit";// 关闭游戏助手功能

    public final static String ACTION_ASSIST_HIDE_ICON = "HideIcon";// 游戏助手图标收缩到边缘

    public final static String ACTION_ASSIST_DRAG_ICON = "DragIcon";// 拖动游戏助手图标

    public final static String ACTION_ASSIST_CLICK_SPEED = "ClickSpeed";// 点击游戏助手加速按钮

    public final static String ACTION_ASSIST_CLICK_GIFT = "ClickGift";// 点击游戏助手礼包按钮

    public final static String ACTION_ASSIST_CLICK_STRATEGY = "ClickStrategy";// 点击游戏助手攻略按钮

    public final static String ACTION_ASSIST_CLICK_FORUM = "ClickForum";// 点击游戏助手论坛按钮

    public final static String ACTION_ASSIST_CLOSED_START = "ClosedStart";// 关闭游戏助手开关

    /**
     * StartClient goes with the numbered label and value pairs below. Each VALUEn is CATEGORY, an
     * underscore and LABELn, for example GameAssist plus Gift gives GameAssist_Gift, so keep these
     * in step if CATEGORY or a label changes.
     */
    public static final String ACTION_ASSIST_START_CLIENT = "StartClient";

    public static final String ACTION_ASSIST_START_CLIENT_LABEL1 = "Gift";

    public static final String ACTION_ASSIST_START_CLIENT_VALUE1 = "GameAssist_Gift";

    public static final String ACTION_ASSIST_START_CLIENT_LABEL2 = "Strategy";

    public static final String ACTION_ASSIST_START_CLIENT_VALUE2 = "GameAssist_Strategy";

    public static final String ACTION_ASSIST_START_CLIENT_LABEL3 = "Forum";

    public static final String ACTION_ASSIST_START_CLIENT_VALUE3 = "GameAssist_Forum";

    /**
     * Config is reported with ACTION_ASSIST_SWITCH_CONFIG_ON or _OFF, which are the strings Open
     * and Close.
     */
    public static final String ACTION_ASSIST_SWITCH_CONFIG = "Config";

    public static final String ACTION_ASSIST_SWITCH_CONFIG_ON = "Open";

    public static final String ACTION_ASSIST_SWITCH_CONFIG_OFF = "Close";

    /**
     * These keys share their strings with EventParam PN, VC and SOURCE.
     */
    public static final String KEY_PACKAGE_NAME = "packagename";

    public static final String KEY_VERSION_CODE = "versioncode";

    public static final String KEY_SOURCE = "source";

}
