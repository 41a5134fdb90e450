package com.lenovo.gamecenter.platform;

public final class Constants$BiggerGame {
    public static final String CATEGORY = "BiggerGame";
    public static final String BIGGER_BUTTON_CLICK = "BiggerBtnClick";

    /**
     * Equal to CATEGORY by value but a separate constant, so changing one leaves the other as is.
     */
    public static final String SOURCE = "BiggerGame";
}
