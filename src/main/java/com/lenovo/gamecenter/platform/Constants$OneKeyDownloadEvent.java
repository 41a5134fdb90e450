package com.lenovo.gamecenter.platform;

public final class Constants$OneKeyDownloadEvent {
    /**
     * Every action value starts with "OneKeyDownload", repeating CATEGORY's text.
     */
    public static final String CATEGORY                = "OneKeyDownload";
    public static final String OneKeyDownload_SHOW     = "OneKeyDownloadShow";
    public static final String OneKeyDownload_PACKAGES = "OneKeyDownloadPackages";
    public static final String OneKeyDownload_PACKAGESTOTALSIZE = "OneKeyDownloadPackagesTotalSize";
    public static final String OneKeyDownload_CLICK    = "OneKeyDownloadClick";
    public static final String OneKeyDownload_CANCEL   = "OneKeyDownloadCancel";
}
