package com.lenovo.gamecenter.platform;

import com.lenovo.gamecenter.platform.utils.SystemProperties;

public class Constants {

    /**
     * Read once at class init, so a change to the system property takes effect only after the
     * process restarts.
     */
    public static final boolean LOG_DEBUG = SystemProperties.getBoolean("gamecenter.log.debug", false);
    /**
     * Also fixed at class init, so ConfigFactory must return its config before this class is first
     * used.
     */
    public static final String OWN_PACKAGENAME = ConfigFactory.getConfig().getPackageName();

    /**
     * Not final, so any code may change it at runtime.
     */
    public static boolean SHOW_EXTRA_SCARD = true;
    public static final String EXIT_GAMEWORLD = "com.lenovo.gamecenter.must.exit";
    public static final int INVALID = -1;

    public static final String REAMID = "haowan.lenovo.com";
    public static final boolean NOT_REFRESH = false;
    public static final String ACTION_CHANGE_ADDRESS = "com.lenovo.gamecenter.CHANGE_ADDRESS";
    public static final String TAG = "gw";
}
