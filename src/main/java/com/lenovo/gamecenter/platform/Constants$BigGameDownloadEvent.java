package com.lenovo.gamecenter.platform;

/**
 * Most action values equal those in DownloadEvent. Only CATEGORY "BigGameDownMngr" tells the two
 * apart, so always pair these actions with it.
 */
public final class Constants$BigGameDownloadEvent {
    public static final String CATEGORY = "BigGameDownMngr";
    public static final String ACTION_CREATE_TASK = "CreateTask";
    public static final String ACTION_CREATE_DOWN_TASK = "CreateDownTask";
    public static final String ACTION_GET_URL = "GetUrl";
    public static final String ACTION_DOWNLOAD_COMPLETE_NUM = "TotalDownNum";
    public static final String ACTION_TOTAL_INSTALL_OK_NUM = "TotalInstallOkNum";
    public static final String ACTION_TOTAL_UNZIP_FAILED_NUM = "TotalUnzipFailedNum";
    public static final String ACTION_TOTAL_UNZIP_NUM = "TotalUnzipNum";
    public static final String ACTION_TOTAL_UNZIP_OK_NUM = "TotalUnzipOkNum";

    public static final String ACTION_DELETE_NUM = "DeleteClick";
    public static final String ACTION_PAUSE_CLICK = "PauseClick";
    public static final String ACTION_CONTINUE_CLICK = "ContinueClick";
    public static final String ACTION_TOTAL_SILENT_INSTALL_TASK_NUM = "TotalSilentInstallTaskNum";
    public static final String ACTION_TOTAL_SILENT_INSTALL_NUM = "TotalSilentInstallNum";
    public static final String ACTION_TOTAL_SILENT_INSTALL_OK = "TotalSilentInstallOkNum";
    public static final String ACTION_TOTAL_SILENT_INSTALL_FAIL = "TotalSilentInstallFailNum";
    /**
     * Same value as DownloadResultEvent.ACTION_FAIL_NO_URL. The category decides which one is
     * meant.
     */
    public static final String ACTION_FAIL_NO_URL = "Failed_No_Url";

}
