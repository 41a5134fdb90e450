package com.lenovo.resource;

public final class DrawableIds {
    /**
     * Hard-coded resource ids. They stay valid only while the generated resources keep these
     * numbers.
     */
    public static final int drawableFirst = 0x7f020122;
    public static final int drawableSecond = 0x7f0201d6;
    public static final int drawableThird = 0x7f0201d7;
    /** Status bar icons of the push notifications; the legacy one is used before Lollipop. */
    public static final int notificationIcon = drawableSecond;
    public static final int notificationToolbarIcon = drawableSecond;
    public static final int notificationLegacyIcon = drawableThird;
}
