package com.lenovo.gamecenter.platform;

/**
 * Action names under "Settings". ACTION_SETENTER is just "Enter", text used elsewhere too, so
 * CATEGORY is what identifies it.
 */
public final class Constants$SettingEvent {
    public static final String CATEGORY            = "Settings";
    public static final String ACTION_SETENTER     = "Enter";
    public static final String ACTION_DOWN         = "DownSet";
    public static final String ACTION_INSTALL      = "InstallSet";
    public static final String ACTION_NOTICE       = "NoticeSet";
    public static final String ACTION_VNCK         = "VersionCheck";
    public static final String ACTION_FDSD         = "FeedbackSend";
    public static final String ACTION_BBSENTER     = "BbsEnter";
    public static final String ACTION_GM_ACCE      = "AccEnter";
    public static final String ACTION_ABOUT        = "About";
    public static final String ACTION_QUITDOWN     = "QuitDownPause";
    public static final String ACTION_PICSHOW      = "PictureShow";
    public static final String ACTION_SOUNDSET     = "SoundEnter";
    public static final String ACTION_PIC_CLEAN    = "PictureClean";
    public static final String ACTION_FEEDBACK_MESSAGE_DETAIL = "FeedbackRead";
    public static final String ACTION_FEEDBACK_MESSAGE_LIST = "FeedbackMyFeedback";
    public static final String ACTION_FEEDBACK_SERVICE_PHONE = "FeedbackClickTel";
    
    /**
     * These three switches have only "on" values here, with no "off" counterparts.
     */
    public static final String ACTION_NOTIFY_GIFT_OPEN = "GiftOpen"; //礼包提示开关值为开的时候
    public static final String ACTION_NOTIFY_UPDATE_OPEN = "UpdateOpen"; //应用升级开关值为开的时候
    public static final String ACTION_NOTIFY_ASSISTANT_OPEN = "AssistantOpen"; //小秘书开关值为开的时候
    
 
}
