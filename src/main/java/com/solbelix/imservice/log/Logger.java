/*
 * Wraps android.util.Log with one static method per level, so all of the service's logging goes
 * through one place.
 */
package com.solbelix.imservice.log;

import android.util.Log;

/**
 * Log output of the IM service, written to the Android log under the caller's tag.
 */
public class Logger {
    /**
     * Set from the IS_SECURITY_LOG config value when a connection opens.
     */
    public static boolean securityLog = false;

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * d and e are short aliases, identical to debug and error.
     */
    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }
}
