package com.lenovo.gamecenter.platform;

public class Constants$Path {
    /**
     * Read from ConfigFactory once, when the class loads. With root "/r" this is "/r/cache", and
     * GAME_WORLD is "/r".
     */
    public static final String CACHE              = ConfigFactory.getConfig().getCacheRootDir()
                                                          + "/cache";
    public static final String DOWNLOAD           = "download";
    public static final String GAME_WORLD         = ConfigFactory.getConfig().getCacheRootDir();
    /**
     * Extensions include the dot, so append them directly: "game" + FILE_APK gives "game.apk".
     */
    public static final String FILE_LCA           = ".lca";
    public static final String FILE_SD            = ".sd";
    public static final String FILE_APK           = ".apk";
    public static final String FILE_XPK           = ".xpk";
    public static final String FILE_JPG           = ".jpg";
    public static final String FILE_PNG           = ".png";

    public static final int    FILE_TYPE_LCA      = 1;
    public static final int    FILE_TYPE_APK      = 2;
    public static final int    FILE_TYPE_XPK      = 10;
    public static final int    FILE_TYPE_JPG      = 3;
    public static final int    FILE_TYPE_PNG      = 2;

    public static final String TRACE_FILES        = "trace_files";

    /**
     * Relative path that includes a "config" folder level.
     */
    public static final String DEVICE_ID_FILE_NAME = "config/serial_did";

}
