package com.lenovo.gamecenter.platform;

/**
 * Guide skip and introduce entry actions, reported under the Introduce category.
 */
public final class Constants$IntroduceEvent {

    public static final String CATEGORY = "Introduce";

    public static final String Action_Guide_Skip = "Skip";

    public static final String Action_Introduce_Enter = "IntroduceEnter";

}
