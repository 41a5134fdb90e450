/*
 * Supplies the phone build's fixed values to the shared Config base: action prefix and package
 * name, server base address, cache directory name, device and channel codes. It also supplies the
 * foreground notification, which it delegates to AppForegroundUtil with the running GCService.
 */
package com.lenovo.gamecenter;

import android.app.Notification;

import com.lenovo.gamecenter.phone.utils.AppForegroundUtil;
import com.lenovo.gamecenter.platform.Config;
import com.lenovo.gamecenter.platform.service.GCService;

public class PhoneConfig extends Config {

    public PhoneConfig() {
        super();
    }

    @Override
    public String getActionPrefix() {
        // Returns the same string as getPackageName below, but each is written separately, so
        // changing one does not change the other.
        return "com.lenovo.gameworldphone";
    }

    @Override
    public String getPackageName() {
        return "com.lenovo.gameworldphone";
    }

    @Override
    public String getBaseDomainUrl() {
        return "http://yx.example";
    }

    @Override
    public String getCacheRootDir() {
        return ".gameworld";
    }

    @Override
    public Notification createNotification(GCService service) {
        return AppForegroundUtil.buildNotification(service);
    }

    @Override
    public String getCurrentDev() {
        return "ph";
    }

    @Override
    public String getChannelId() {
        return "17070";
    }
}
