/*
 * Abstract settings object whose subclasses supply package, channel, cache, base URL and
 * action-prefix values; ConfigFactory picks the subclass at runtime.
 */
package com.lenovo.gamecenter.platform;

import android.app.Notification;
import android.text.TextUtils;

import com.lenovo.gamecenter.platform.service.GCService;

public abstract class Config {

    public static final String TYPE_DEV_PAD = "pd";
    public static final String TYPE_DEV_PHONE = "ph";
    private static final String ACTION_EMPTY = "EMPTY";

    public abstract String getPackageName();

    public abstract String getChannelId();

    public abstract String getCacheRootDir();

    public abstract String getBaseDomainUrl();

    public Notification createNotification(GCService service) {
        return null;
    }

    public abstract String getActionPrefix();

    public String getCurrentDev() {
        return TYPE_DEV_PAD;
    }

    /**
     * Final, so all actions share one format: prefix "x.y" and "SYNC" give "x.y.SYNC", while null
     * or "" gives "x.y.EMPTY".
     */
    public final String getAction(String action) {
        if (TextUtils.isEmpty(action)) {
            action = ACTION_EMPTY;
        }
        return getActionPrefix() + '.' + action;
    }

}
