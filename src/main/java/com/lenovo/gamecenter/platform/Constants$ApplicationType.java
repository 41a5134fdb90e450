package com.lenovo.gamecenter.platform;

public final class Constants$ApplicationType {
    /**
     * Phone is 0 and pad is 1, the reverse of ApplicationPkgName's declaration order.
     */
    public static final int PKGNAME_GAMEWORLD_PHONE = 0;
    public static final int PKGNAME_GAMEWORLD_PAD = 1;
    public static final int PKGNAME_SMGAME_PHONE = 2;

}
