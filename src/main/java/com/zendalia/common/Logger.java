/*
 * Writes tagged messages to the Android log, gated by a level read once at class load from the
 * logLevel property through FileUtils.readProperty. Each public method compares that level with
 * its own and, when allowed, buildMessage prefixes the caller's method name and line number.
 */
package com.zendalia.common;

import android.util.Log;

/**
 * 通过读取配置文件的方式控制正式/内测版本打印log信息
 */
public class Logger {

    private static LogLevel level;

    static {
        try {
            // Set before the read because readProperty reports failures through Logger.warn during
            // this initializer, which would otherwise see a null level.
            level = LogLevel.NONE;
            String fileName = "logLevel";
            level = LogLevel.fromValue(FileUtils.readProperty(fileName, LogLevel.NONE.getValue()));
        } catch (Exception e) {
            //读取日志级别失败
            level = LogLevel.NONE;
            e.printStackTrace();
        }
    }

    private static StringBuilder logBuffer = new StringBuilder();

    private synchronized static String buildMessage(LogLevel level,
                                                    StackTraceElement[] lines, String tag, String message) {
        return String.format("[%s.%s(L:%d)]%s", tag,
                lines[1].getMethodName(), lines[1].getLineNumber(), message);
    }

    public static void debug(String tag, String message) {
        // Enum compareTo follows declaration order, so this prints only when the configured level
        // is declared at or after DEBUG; the same rule gates info, warn and error.
        if (level.compareTo(LogLevel.DEBUG) >= 0) {
            Log.d(tag, buildMessage(LogLevel.DEBUG, new Throwable()
                    .getStackTrace(), tag, message));
        }
    }

    public static void info(String tag, String message) {
        if (level.compareTo(LogLevel.INFO) >= 0) {
            Log.i(tag,
                    buildMessage(LogLevel.INFO, new Throwable().getStackTrace(), tag, message));
        }
    }

    public static void warn(String tag, String message) {
        if (level.compareTo(LogLevel.WARN) >= 0) {
            Log.w(tag,
                    buildMessage(LogLevel.WARN, new Throwable().getStackTrace(), tag, message));
        }
    }

    public static void error(String tag, String message) {
        if (level.compareTo(LogLevel.ERROR) >= 0) {
            Log.e(tag, buildMessage(LogLevel.ERROR, new Throwable()
                    .getStackTrace(), tag, message));
        }
    }
}
