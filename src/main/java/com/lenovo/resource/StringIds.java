package com.lenovo.resource;

import com.lenovo.gameworldphone.R;

/**
 * String ids of the push notifications: the default texts around the app name, the upgrade
 * notification texts and the game status shown on a notification's button (same texts as the
 * download buttons of the screens).
 */
public final class StringIds {
    public static final int toolbarTitle = R.string.notification_title;
    public static final int contentTitle = R.string.notification_first_title;
    public static final int contentText = R.string.notification_first_context;
    public static final int upgradeToolbarSuffix = R.string.notification_update_toolbar_title;
    public static final int upgradeTitleSuffix = R.string.notification_updatetitle;
    public static final int upgradeContentPrefix = R.string.notification_update;
    public static final int gameStatusOfficial = R.string.game_info_download;
    public static final int gameStatusUnofficial = R.string.game_info_waitting;
    public static final int gameStatusUpgrading = R.string.game_info_download_continue;
    public static final int gameStatusNoUpgrade = R.string.game_info_install;
    public static final int gameStatusNoDownload = R.string.game_info_installing;
    public static final int gameStatusCanUpgrade = R.string.game_info_open;
    public static final int gameStatusNotInGame = R.string.game_info_upgrade;
    public static final int gameStatusUnavailable = R.string.game_info_upgrade;
}
