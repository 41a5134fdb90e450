/*
 * Abstract holder of static values shared across the process; any class can set and read sPushID.
 */
package com.lenovo.gamecenter.platform.application;

public abstract class GlobalData {
    public static String sPushID;
    private static boolean sIsDebugBuild;
    
    private static CommonApplication sAppContext;
}
