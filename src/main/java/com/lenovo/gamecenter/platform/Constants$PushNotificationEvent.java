package com.lenovo.gamecenter.platform;

public final class Constants$PushNotificationEvent {
    /**
     * Actions cover receipt, display and the start-game click. Each value is sent as exact text.
     */
    public static final String CATEGORY                = "PushNotification";
    public static final String ACTION_GET              = "ReceivePushNotification";
    public static final String ACTION_SHOW             = "ShowPushNotification";
    public static final String ACTION_START_GAME       = "StartGameNotificationClick";
}
