/*
 * Static switches and server address values read across the app; because none is final, assigning
 * one at runtime changes it for every later reader in the process.
 */
package com.lenovo.gamecenter.platform;

public class Settings {

    public static boolean TEST_MODE = false;

    public static  int IMAGE_MODE = 0;

    public static  int NOTIFICATION_INTERVAL = 800;

    /**
     * Server values start from Constants.Server when the class initialises and change only by
     * assignment.
     */
    public static  String SERVER = Constants.Server.OPERATION;

    /**
     * The product evaluates to 7,200,000.
     */
    public static  int CHECK_INTERVAL = 1000 * 60 * 60 * 2;

    /** 测试模式 **/
    public static  boolean TEST_MODE_GW = false; //线上模式 false
    /** 网络地址 **/
    public static  String GW_SERVER_ADDRESS = Constants.Server.LENOVO_GAMECENTER;
    /** 网络地址参数传递 **/
    public static  String GW_SERVER = Constants.Server.LENOVO_NETWORK;
    /** 图片地址 **/
    public static  String GW_SERVER_IMG = Constants.Server.LENOVO_IMAGE;

    /** 标签图片地址 **/
    public static  String GW_SERVER_IMG_ICON_TITLE = Constants.Server.LENOVO_TAG_ICON_TITLE;

    public static String GW_SERVER_PUSH_ICON_TITLE = Constants.Server.LENOVO_PUSH_IMAGE_SERVER;

    public static boolean NET_DIALOG_SHOW = true;

    public static boolean BASE_NET_DIALOG_SHOW = false;

    public static boolean ONLY_ONCE = false;
}
