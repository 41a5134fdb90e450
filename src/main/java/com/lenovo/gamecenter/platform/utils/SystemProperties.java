package com.lenovo.gamecenter.platform.utils;

import java.lang.reflect.Method;

/**
 * Reads a system property: the device's (android.os.SystemProperties, hidden from apps, so through
 * reflection) and, when the device has none under the key, the Java system property of the same name.
 */
public final class SystemProperties {
    private SystemProperties() {
        /* Cannot be instantiated */
    }

    public static String get(String key, String def) {
        String value = null;
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            value = (String) get.invoke(null, key);
        } catch (Throwable e) {
            // not on a device: only the Java system properties are there
        }
        if (value == null || value.length() == 0) {
            value = System.getProperty(key);
        }
        return value == null || value.length() == 0 ? def : value;
    }

    public static boolean getBoolean(String key, boolean def) {
        String value = get(key, null);
        if (value == null) {
            return def;
        }
        if (value.equals("1") || value.equalsIgnoreCase("true") || value.equalsIgnoreCase("y")
                || value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("on")) {
            return true;
        }
        if (value.equals("0") || value.equalsIgnoreCase("false") || value.equalsIgnoreCase("n")
                || value.equalsIgnoreCase("no") || value.equalsIgnoreCase("off")) {
            return false;
        }
        return def;
    }
}
