package com.lenovo.gamecenter.platform;

/**
 * Category for install results. The error code is reported under the ERROR_CODE action.
 */
public final class Constants$InstallResultEvent {

    public static final String CATEGORY = "Event_Install_Result";

    public static final String ACTION_ERROR_CODE = "ERROR_CODE";

}
