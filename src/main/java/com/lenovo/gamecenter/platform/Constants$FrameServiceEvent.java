package com.lenovo.gamecenter.platform;

/**
 * Category and actions for FrameService starts. Each action names how the service came to be
 * started.
 */
public final class Constants$FrameServiceEvent {

    public static final String CATEGORY = "FrameService";

    // 开机自启动，FrameService重启
    public static final String ACTION_BOOT = "BootStart";

    // 用户自杀，重新启动FrameService
    public static final String ACTION_KILL = "KillStart";

    // 用户杀过之后，手动启动FrameService
    public static final String ACTION_USER = "UserStart";
}
