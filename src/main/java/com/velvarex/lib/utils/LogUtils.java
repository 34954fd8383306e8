/*
 * Sends every call to AppLogger only while the static enabled flag is true, so clearing that flag
 * silences all output from these methods. Each tagged variant hands AppLogger the message first
 * and the tag second.
 */
package com.velvarex.lib.utils;

import com.velvarex.lib.logger.AppLogger;

public class LogUtils {
    public static final String TAG = "luckyStore";
    /**
     * Public and non-final, so callers can turn logging off at run time. It starts true.
     */
    public static boolean enabled = true;

    public static void logInfo(String msg) {
        if (enabled) {
            AppLogger.logInfo(msg);
        }

    }

    public static void logInfo(String tag, String msg) {
        if (enabled) {
            AppLogger.logInfo(msg, tag);
        }

    }

    public static void logInfoFormat(String msg, String fmt) {
        if (enabled) {
            AppLogger.logInfo(fmt, msg);
        }

    }

    public static void logThrowable(String tag, String msg, Throwable tr) {
        if (enabled) {
            AppLogger.logDebug(msg,tag);
        }

    }

    public static void logError(String msg) {
        if (enabled) {
            AppLogger.logError(msg);
        }

    }

    public static void logErrorWithTag(String tag, String msg) {
        if (enabled) {
            AppLogger.logError(msg,tag);
        }

    }

    public static void logDebug(String msg) {
        if (enabled) {
            AppLogger.logDebug(msg);
        }

    }

    public static void logDebugWithTag(String tag, String msg) {
        if (enabled) {
            AppLogger.logDebug(msg,tag);
        }

    }

    public static void logVerbose(String msg) {
        if (enabled) {
            AppLogger.logVerbose(msg);
        }

    }

    public static void logVerboseWithTag(String tag, String msg) {
        if (enabled) {
            AppLogger.logVerbose(msg,tag);
        }

    }

    public static void logWarn(String msg) {
        if (enabled) {
            AppLogger.logVerbose(msg);
        }

    }

    public static void logWarnWithTag(String tag, String msg) {
        if (enabled) {
            AppLogger.logWarning(msg,tag);
        }

    }
}
