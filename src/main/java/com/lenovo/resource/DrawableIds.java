package com.lenovo.resource;

import com.lenovo.gameworldphone.R;

public final class DrawableIds {
    /**
     * Drawable ids, taken from the app's R class.
     */
    public static final int drawableFirst = R.drawable.gw_app_icon_default;
    public static final int drawableSecond = R.drawable.ic_stat_ic_launcher;
    public static final int drawableThird = R.drawable.ic_stat_ic_launcher_small;
    /** Status bar icons of the push notifications; the legacy one is used before Lollipop. */
    public static final int notificationIcon = drawableSecond;
    public static final int notificationToolbarIcon = drawableSecond;
    public static final int notificationLegacyIcon = drawableThird;
}
