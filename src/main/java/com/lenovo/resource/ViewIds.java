package com.lenovo.resource;

import com.lenovo.gameworldphone.R;

/**
 * View ids of the push notification layouts with a banner (LayoutIds).
 */
public final class ViewIds {
    public static final int banner = R.id.banner;
    public static final int titleText = R.id.line1;
    public static final int contentText = R.id.text;
    public static final int icon = R.id.icon;
    public static final int detailArea = R.id.detail_part;
    public static final int statusText = R.id.downlad_btn;
}
