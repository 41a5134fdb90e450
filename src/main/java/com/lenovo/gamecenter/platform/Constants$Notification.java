package com.lenovo.gamecenter.platform;

public final class Constants$Notification {
    /**
     * Keep these codes distinct, or the two could not be told apart.
     */
    public static final int MIN_FREE_SDCARD_SPACE = 200080;
    
    public static final int DOWNLOAD_FINISH       = 201080;//下载完成
}
