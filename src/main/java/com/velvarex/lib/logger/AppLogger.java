/*
 * Static front for logging that sends every call to one shared Printer, built once as a
 * DefaultPrinter when the class loads, so all callers use the same instance. The tagged variants
 * do not log; they return a Printer from withTagAndMethodCount for the caller to log through.
 * withMethodCount passes a null tag. withTag keeps the method count from the shared printer's
 * current settings, so only the tag changes.
 */
package com.velvarex.lib.logger;

public final class AppLogger {
 
	private static final String TAG = "PRETTYLOGGER";
    private static final Printer printer = new DefaultPrinter();
 
	/** 利用静态方法来创建 */
    private AppLogger() {
   }

    public static Printer withMethodCount(int methodCount) {
       return printer.withTagAndMethodCount(null, methodCount);
    }

    public static Printer withTagAndMethodCount(String tag, int methodCount) {
       return printer.withTagAndMethodCount(tag, methodCount);
    }

    public static LogSettings getSettings() {
       // Looks up settings under the fixed PRETTYLOGGER tag; getSettingsForTag below takes any
       // tag.
       return printer.getSettingsForTag(TAG);
    }

    public static LogSettings getSettingsForTag(String tag) {
       return printer.getSettingsForTag(tag);
    }
  
    public static void logTagged(String tag, String msg) {
       printer.logTagged(tag, msg);
    }

    public static void logMessage(String message, Object... args) {
       printer.logMessage(message, args);
    }

    public static void logException(Throwable t, String message,
                                   Object... args) {
       printer.logException(t, message, args);
    }

    public static Printer withTag(String tag) {
       // Reads the method count when called, so a later change to the shared settings does not
       // reach Printers already returned.
       return printer.withTagAndMethodCount(tag, printer.getSettings().getMethodCount());
    }

   	public static void logVerbose(String message, Object... args) {
       printer.logVerbose(message, args);
    }

    public static void json(String json) {
       printer.json(json);
    }

   	public static void logInfo(String message, Object... args) {
       printer.logInfo(message, args);
    }

    public static void xml(String xml) {
       printer.xml(xml);
    }

	public static void logDebug(String message, Object... args) {
        printer.logDebug(message, args);
    }

	public static void logWarning(String message, Object... args) {
        printer.logWarning(message, args);
    }
 
    public static void logError(String message, Object... args) {
        printer.logError(message, args);
    }
}
