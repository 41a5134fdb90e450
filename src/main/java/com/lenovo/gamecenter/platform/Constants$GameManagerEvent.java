package com.lenovo.gamecenter.platform;

public final class Constants$GameManagerEvent {

    /**
     * Category for game manager events. The ACTION_ strings below are reported under it.
     */
    public static final String CATEGORY = "GameMngr";

    /**
     * direct and indirect are values describing an upgrade, not actions.
     */
    public static final String VALUE_UPGRADE_DIRECT = "direct";

    public static final String VALUE_UPGRADE_INDIRECT = "indirect";

    // 进入游戏管家
    public static final String ACTION_MOVE_ENTER = "GameShiftEnter";

    /**
     * The NUM in these names is part of the constant name only. The values are action strings.
     */
    public static final String ACTION_MOVESD_NUM = "GameShift2SD";

    public static final String ACTION_MOVEPHONE_NUM = "GameShift2Inter";

    public static final String ACTION_PACKAGE_ENTER = "PackageCleanEnter";

    public static final String ACTION_PACKAGE_CLEAN = "PackageDelete";

    public static final String ACTION_PACKAGE_APKDELETE = "PackageAPKDelete";// 删除安装包个数

    public static final String ACTION_PACKAGE_APKINSTALL = "PackageAPKInstall";// 安装安装包个数

    public static final String ACTION_TRAFFIC_ENTER = "TrafficEnter";

    /**
     * The upgrade actions cover the pop-up, the choice to upgrade now or cancel, and the finish.
     */
    public static final String ACTION_UPGRADE_NOW = "UpgradeNow";// 立即升级

    public static final String ACTION_UPGRADE_FINISH = "UpgradeFinish";// 完成升级

    public static final String ACTION_UPGRADE_POP = "UpgradePop";// 升级弹出

    public static final String ACTION_UPGRADE_CANCEL = "UpgradeCancel";// 升级取消

    public static final String ACTION_ACC = "AccEnter";// 点击加速

    public static final String ACTION_ACC_OPEN = "AccOpen";// 加速成功

    public static final String ACTION_SOUND_ENTER = "SoundEnter";// 声音管理入口点击

    public static final String ACTION_SOUND_CLOSE = "SoundClose";// 声音管理一键关闭点击

}
