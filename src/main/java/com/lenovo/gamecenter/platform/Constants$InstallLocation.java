package com.lenovo.gamecenter.platform;

/**
 * No codes are stored, so the ordinals follow declaration order: AUTO 0, INTERNAL_ONLY 1,
 * PREFER_EXTERNAL 2.
 */
public enum Constants$InstallLocation {

    AUTO, INTERNAL_ONLY, PREFER_EXTERNAL

}
