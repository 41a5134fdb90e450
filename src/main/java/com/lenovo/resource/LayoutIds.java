package com.lenovo.resource;

import com.lenovo.gameworldphone.R;

public final class LayoutIds {
    /**
     * Layout ids, taken from the app's R class.
     */
    public static final int layoutFirst = R.layout.push_notification_custom_only_banner;
    public static final int layoutSecond = R.layout.push_notification_custom_with_banner;
    public static final int layoutThird = R.layout.push_notification_custom_with_banner_vibe_25;
}
