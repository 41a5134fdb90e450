package com.lenovo.gamecenter.platform.utils;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Reflective calls by name: a static method of a class, or a constructor, picked by the count and
 * types of the given arguments.
 */
public class JavaCalls {

    private static final String TAG = "JavaCalls";

    private JavaCalls() {
    }

    /**
     * Calls className.methodName(args); null when the class or method is missing or the call
     * throws.
     */
    public static Object callStaticMethod(String className, String methodName, Object... args) {
        try {
            return callStaticMethodOrThrow(Class.forName(className), methodName, args);
        } catch (Exception e) {
            Log.w(TAG, "call " + className + "." + methodName + ": " + e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T callStaticMethodOrThrow(Class<?> klass, String methodName, Object... args)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        for (Method m : klass.getMethods()) {
            if (m.getName().equals(methodName) && Modifier.isStatic(m.getModifiers())
                    && fits(m.getParameterTypes(), args)) {
                return (T) m.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(klass.getName() + "." + methodName);
    }

    /**
     * A new klass made by the public constructor that takes args; null when there is none or it
     * throws.
     */
    public static Object getInstance(Class<?> klass, Object... args) {
        for (Constructor<?> c : klass.getConstructors()) {
            if (fits(c.getParameterTypes(), args)) {
                try {
                    return c.newInstance(args);
                } catch (Exception e) {
                    Log.w(TAG, "new " + klass.getName() + ": " + e);
                    return null;
                }
            }
        }
        return null;
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        int n = args == null ? 0 : args.length;
        if (types.length != n)
            return false;
        for (int i = 0; i < n; i++) {
            if (args[i] == null) {
                if (types[i].isPrimitive())
                    return false;
            } else if (!box(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive())
            return type;
        if (type == int.class)
            return Integer.class;
        if (type == long.class)
            return Long.class;
        if (type == boolean.class)
            return Boolean.class;
        if (type == float.class)
            return Float.class;
        if (type == double.class)
            return Double.class;
        if (type == short.class)
            return Short.class;
        if (type == byte.class)
            return Byte.class;
        return Character.class;
    }
}
