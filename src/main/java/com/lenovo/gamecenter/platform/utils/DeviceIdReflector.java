/*
 * Calls int-argument methods by name on a stored telephony service object through Invoker,
 * returning null when that object is absent or the call throws.
 */
package com.lenovo.gamecenter.platform.utils;

class DeviceIdReflector {
    private static Object telephonyService = null;

    public static Object invokeIntMethod(String methodName, int parameter) {
        Object result = null;
        if (telephonyService == null) {
            return result;
        }
        try {
            result = Invoker.invoke(telephonyService, methodName, new Class[]{Integer.TYPE}, new Integer[]{parameter});
            return result;
        } catch (Exception e) {
        }
        return result;
    }

    public static String getDeviceIdForSlot(int parameter) {
        // The result is cast to String, and a null result passes through as null.
        return (String) invokeIntMethod("getDeviceId", parameter);
    }
}
