package com.lenovo.gamecenter.platform.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Context helpers.
 */
public class ContextUtils {

    /**
     * True when a process of this package runs in the foreground.
     */
    public static boolean isAtFront(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo pi : processes) {
                if (pi.processName.equals(context.getPackageName())
                        && pi.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }
}
