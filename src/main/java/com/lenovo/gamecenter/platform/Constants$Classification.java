package com.lenovo.gamecenter.platform;

public final class Constants$Classification {
    /**
     * A file name. Changing it leaves a file saved under the old name unread through this
     * constant.
     */
    public static final String GAMELIST_FILE_NAME = "outbin";
    public static final String ACTION_DOWNLOAD_GAMELIST = "downloadGameList";
    public static final String ACTION_GET_GAMELIST_VERSION = "getGameListVersion";

}
