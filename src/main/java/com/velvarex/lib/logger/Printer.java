/*
 * The set of calls behind AppLogger's static methods. The tag and method-count variant returns a
 * Printer and the settings lookups return LogSettings. The other calls log format strings with
 * args, an exception, or JSON and XML text.
 */
package com.velvarex.lib.logger;

public interface Printer {
    Printer withTagAndMethodCount(String tag, int methodCount);
    LogSettings getSettings();
    LogSettings getSettingsForTag(String tag);
    void logTagged(String tag, String message);
    void logMessage(String message, Object... args);
    void logException(Throwable t, String message, Object... args);
    void json(String json);
    void logVerbose(String message, Object... args);
    void xml(String xml);
    void logInfo(String message, Object... args);
    void logDebug(String message, Object... args);
    void logWarning(String message, Object... args);
    void logError(String message, Object... args);
}
