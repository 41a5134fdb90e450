package com.lenovo.gamecenter.platform;

/**
 * Declared with pad first, while ApplicationType numbers phone as 0. Map by name, not by order.
 */
public final class Constants$ApplicationPkgName {
    public static final String PKGNAME_GAMEWORLD_PAD = "com.lenovo.gameworld";
    public static final String PKGNAME_GAMEWORLD_PHONE = "com.lenovo.gameworldphone";
    public static final String PKGNAME_SMGAME_PHONE = "com.smgame.phone";

}
