/*
 * Checks one shared static flag on every log call, then hands the message, with or without a tag,
 * to LogUtils.
 */
package com.velvarex.lib.utils;

/**
 * The app's log switch: when isDebug is false nothing is logged. Logging itself goes through
 * LogUtils.
 */
public class LogUtil {

    /**
     * It is public and mutable and is read on every call, so changing it takes effect at once for
     * all callers; it starts out on.
     */
    public static boolean isDebug = true;

    public static void debug(String msg) {
        if (isDebug) {
            LogUtils.logDebug(msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (isDebug) {
            LogUtils.logDebugWithTag(tag, msg);
        }
    }

    public static void info(String msg) {
        if (isDebug) {
            LogUtils.logInfo(msg);
        }
    }

    public static void info(String tag, String msg) {
        if (isDebug) {
            LogUtils.logInfo(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (isDebug) {
            LogUtils.logErrorWithTag(tag, msg);
        }
    }
}
