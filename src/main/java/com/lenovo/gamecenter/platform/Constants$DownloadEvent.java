package com.lenovo.gamecenter.platform;

/**
 * Action values overlap BigGameDownloadEvent. CATEGORY "DownMngr" is what separates ordinary
 * downloads from that set.
 */
public final class Constants$DownloadEvent {
    public static final String CATEGORY = "DownMngr";
    public static final String ACTION_CREATE_TASK = "CreateTask";
    public static final String ACTION_CREATE_DOWN_TASK = "CreateDownTask";
    public static final String ACTION_GET_URL = "GetUrl";
    public static final String ACTION_DOWNLOAD_COMPLETE_NUM = "TotalDownNum";
    public static final String ACTION_TOTAL_INSTALL_OK_NUM = "TotalInstallOkNum";
    public static final String ACTION_DELETE_NUM = "DeleteClick";
    public static final String ACTION_PAUSE_CLICK = "PauseClick";
    public static final String ACTION_CONTINUE_CLICK = "ContinueClick";
    public static final String ACTION_TOTAL_SILENT_INSTALL_TASK_NUM = "TotalSilentInstallTaskNum";
    public static final String ACTION_TOTAL_SILENT_INSTALL_NUM = "TotalSilentInstallNum";
    public static final String ACTION_TOTAL_SILENT_INSTALL_OK = "TotalSilentInstallOkNum";
    public static final String ACTION_TOTAL_SILENT_INSTALL_FAIL = "TotalSilentInstallFailNum";
    /**
     * Non-silent counterparts of the silent task and install actions above.
     */
    public static final String ACTION_TOTAL_NONSILENT_INSTALL_TASK_NUM = "TotalNonSilentInstallTaskNum";
    public static final String ACTION_TOTAL_NONSILENT_INSTALL_NUM = "TotalNonSilentInstallNum";



    public static final String ACTION_DOWNMNGR_ENTER = "DownMngrEnter";
    public static final String ACTION_UPGRADE_CLICK = "UpgradeClick";
    public static final String ACTION_PLAY_CLICK = "PlayClick";
    public static final String ACTION_DOWNLOAD_CLICK = "DownloadClick";
    public static final String ACTION_SMART_UPGRADE_CLICK = "SmartUpgradeClick";
    public static final String ACTION_ADD_CHANNELID = "AddChannelId";
    public static final String ACTION_REPLACE_CHANNELID = "ReplaceChannelId";//代表被替换的渠道号
    public static final String ACTION_MODIFY_CHANNELID_ERROR = "ModifyChannelIdError";//代表添加渠道号失败

    /**
     * This "Download_" trio has values distinct from the "Total..." ones above, so the two sets
     * never collide.
     */
    public static final String ACTION_DOWNLOAD_SILENT_INSTALL_NUM = "Download_SilentInstallNum";
    public static final String ACTION_DOWNLOAD_NONSILENT_INSTALL_NUM = "Download_NonSilentInstallNum";
    public static final String ACTION_DOWNLOAD_TOTAL_INSTALL_NUM = "Download_TotalInstallNum";
}
