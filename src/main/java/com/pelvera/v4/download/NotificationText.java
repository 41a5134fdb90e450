/*
 * Chooses the text for download notifications once, when the class is initialized, by copying
 * either the Chinese or the English table into public static fields that other code reads
 * directly. Both arrays are read at indexes 0 through 12, so they must keep the same length and
 * the same order of meanings. A locale change after initialization has no effect.
 */
package com.pelvera.v4.download;

import java.util.Locale;

public final class NotificationText {
    /**
     * English table. Each entry's position is its index in the static initializer, and messagesZh
     * holds the counterpart at the same position.
     */
    static final String[] messagesEn = new String[] {
            // 正在准备下载
            "Preparing to download.",
            // 正在下载
            "Download in progress.",
            // 下载成功
            "Download complete.",
            // 下载失败
            "Error happens while downloading.",
            // 您的应用即将开始下载，稍后将提示您安装！
            "Please wait, will download soon.",
            // 您的应用正在下载，请稍等
            "Downloading the file now.",
            // 当前网络不可用，网络恢复后会自动恢复下载
            "Network unavailable, will auto resume after recovery.",
            // 安卓商店
            "Android Market",
            // SD卡不存在
            "SDCard not available, operation canceled.",
            // SD卡空间不足， 请释放些空间后再试.
            "SDCard is almost full, pls clean up SDCard at first.",
            // 文件在服务器不存在
            "Download error, file not exist in server.",
            // 文件IO错误
            "File System IO error",
            // 开始下载
            "Begin download"
    };
    static final String[] messagesZh = new String[] {
            // 正在准备下载 0
            "正在准备下载",
            // 正在下载 1
            "正在下载",
            // 下载成功 2
            "下载成功",
            // 下载失败 3
            "下载失败",
            // 您的应用即将开始下载，稍后将提示您安装！ 4
            "您的应用开始下载，稍后将提示您安装！",
            // 您的应用正在下载，请稍等 5
            "您的应用正在下载，请稍等",
            // 当前网络不可用，网络恢复后会自动恢复下载 6
            "当前网络不可用， 网络恢复后会自动恢复下载",
            // 安卓商店 7
            "安卓商店",
            // SD卡不存在错误消息 8
            "SD卡不存在， 请稍后再试.",
            // SD卡空间不足 9
            "SD卡空间不足， 请释放些空间后再试.",
            // 文件在服务器不存在 10
            "下载失败：该文件在服务器不存在.",
            // 文件IO错误 11
            "文件IO错误",
            // 开始下载 12
            "开始下载"

    };
    /**
     * Both sides of the test in the static block are display names rendered in the default locale.
     * Under a Chinese default, both are the Chinese name of the language and match. Under an
     * English default, "English" does not start with "Chinese", so any non-Chinese default falls
     * to the English table.
     */
    private static String displayLanguage = Locale.getDefault().getDisplayLanguage();

    /**
     * Filled by the static block below from index 0 to 12 in declaration order, so
     * waitingToDownload takes entry 4 and startingDownload takes entry 5.
     */
    public static String preparing;
    public static String downloading;
    public static String downloadComplete;
    public static String downloadError;
    public static String waitingToDownload;
    public static String startingDownload;
    public static String networkUnavailable;
    public static String appStoreName;
    public static String sdCardUnavailable;
    public static String sdCardFull;
    public static String fileNotFound;
    public static String ioError;
    public static String beginDownload;

    static {
        // Static initializers run in textual order, so displayLanguage and both arrays are already
        // set when this runs.
        if (displayLanguage.startsWith(Locale.CHINESE.getDisplayName())) {
            NotificationText.preparing = messagesZh[0];
            NotificationText.downloading = messagesZh[1];
            NotificationText.downloadComplete = messagesZh[2];
            NotificationText.downloadError = messagesZh[3];
            NotificationText.waitingToDownload = messagesZh[4];
            NotificationText.startingDownload = messagesZh[5];
            NotificationText.networkUnavailable = messagesZh[6];
            NotificationText.appStoreName = messagesZh[7];
            NotificationText.sdCardUnavailable = messagesZh[8];
            NotificationText.sdCardFull = messagesZh[9];
            NotificationText.fileNotFound = messagesZh[10];
            NotificationText.ioError = messagesZh[11];
            NotificationText.beginDownload = messagesZh[12];
        } else {
            // Fallback for every language other than Chinese.
            NotificationText.preparing = messagesEn[0];
            NotificationText.downloading = messagesEn[1];
            NotificationText.downloadComplete = messagesEn[2];
            NotificationText.downloadError = messagesEn[3];
            NotificationText.waitingToDownload = messagesEn[4];
            NotificationText.startingDownload = messagesEn[5];
            NotificationText.networkUnavailable = messagesEn[6];
            NotificationText.appStoreName = messagesEn[7];
            NotificationText.sdCardUnavailable = messagesEn[8];
            NotificationText.sdCardFull = messagesEn[9];
            NotificationText.fileNotFound = messagesEn[10];
            NotificationText.ioError = messagesEn[11];
            NotificationText.beginDownload = messagesEn[12];
        }
    }

}
