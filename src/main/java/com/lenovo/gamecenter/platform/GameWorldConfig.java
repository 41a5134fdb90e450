/*
 * Supplies the fixed values this Config subclass must answer for: one shared string serves as both
 * action prefix and package name, beside a cache directory, base domain and channel id.
 */
package com.lenovo.gamecenter.platform;

class GameWorldConfig extends Config {

    @Override
    public String getActionPrefix() {
        return "com.lenovo.gameworld";
    }

    @Override
    public String getCacheRootDir() {
        return ".gameworld";
    }

    @Override
    public String getPackageName() {
        return "com.lenovo.gameworld";
    }

    @Override
    public String getBaseDomainUrl() {
        return "http://portal.example";
    }

    @Override
    public String getChannelId() {
        return "17301";
    }
}
