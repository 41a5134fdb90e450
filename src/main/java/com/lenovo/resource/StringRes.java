package com.lenovo.resource;

import com.lenovo.gameworldphone.R;

/**
 * Toast texts of the manual self-upgrade.
 */
public final class StringRes {
    public static final int NO_NETWORK = R.string.sus_toast_upgrade_failed_network_unavailable;
    public static final int ALREADY_LATEST = R.string.SUS_MSG_LATESTVERSION;
    public static final int NO_SPACE = R.string.sus_toast_upgrade_instuffcient_storage_space;
    public static final int UPGRADE_FAILED = R.string.sus_toast_download_exception;
}
