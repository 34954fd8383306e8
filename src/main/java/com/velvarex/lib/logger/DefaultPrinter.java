/*
 * Formats log lines and hands them to android.util.Log. Every public call funnels into one
 * synchronized log method. That method takes the per-thread tag and stack count left by
 * withTagAndMethodCount or logTagged, clears them, and looks up the tag's LogSettings. It then
 * builds an optional thread line, some caller stack lines and the formatted message, and prints
 * them at the call's priority. json and xml pretty-print first and fall back to the raw text.
 */
package com.velvarex.lib.logger;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Writes to android.util.Log. Each tag has its own LogSettings (level, thread info, stack lines);
 * withTagAndMethodCount sets the tag and stack line count of the next call only.
 */
public class DefaultPrinter implements Printer {

    private static final String DEFAULT_TAG = "PRETTYLOGGER";

    /**
     * One LogSettings per tag, created on first use; the map is only touched inside synchronized
     * methods, since HashMap is not thread-safe.
     */
    private final Map<String, LogSettings> settings = new HashMap<String, LogSettings>();
    /**
     * Per-thread, so a tag set on one thread is never applied to a log call on another.
     */
    private final ThreadLocal<String> localTag = new ThreadLocal<String>();
    private final ThreadLocal<Integer> localMethodCount = new ThreadLocal<Integer>();

    @Override
    public Printer withTagAndMethodCount(String tag, int methodCount) {
        // Both values stay set on this thread until its next log call uses and clears them.
        localTag.set(tag);
        localMethodCount.set(methodCount);
        return this;
    }

    @Override
    public LogSettings getSettings() {
        return getSettingsForTag(DEFAULT_TAG);
    }

    @Override
    public synchronized LogSettings getSettingsForTag(String tag) {
        // Created lazily, so a caller can configure a tag through the returned object before the
        // tag's first line.
        LogSettings s = settings.get(tag);
        if (s == null) {
            s = new LogSettings();
            settings.put(tag, s);
        }
        return s;
    }

    @Override
    public void logTagged(String tag, String message) {
        localTag.set(tag);
        log(Log.DEBUG, null, message);
    }

    @Override
    public void logMessage(String message, Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    @Override
    public void logException(Throwable t, String message, Object... args) {
        log(Log.ERROR, t, message, args);
    }

    @Override
    public void json(String json) {
        String text = json;
        try {
            String trimmed = json.trim();
            // A leading "[" selects an array, and anything else is parsed as an object; both are
            // indented by 4 spaces. A null input lands in the RuntimeException branch and prints
            // "null".
            text = trimmed.startsWith("[") ? new JSONArray(trimmed).toString(4)
                    : new JSONObject(trimmed).toString(4);
        } catch (JSONException e) {
            // not JSON: logged as it is
        } catch (RuntimeException e) {
            // null or empty input: logged as it is
        }
        log(Log.DEBUG, null, text);
    }

    @Override
    public void logVerbose(String message, Object... args) {
        log(Log.VERBOSE, null, message, args);
    }

    @Override
    public void xml(String xml) {
        String text = xml;
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            StringWriter out = new StringWriter();
            transformer.transform(new StreamSource(new StringReader(xml)), new StreamResult(out));
            text = out.toString();
        } catch (Exception e) {
            // not XML: logged as it is
        }
        log(Log.DEBUG, null, text);
    }

    @Override
    public void logInfo(String message, Object... args) {
        log(Log.INFO, null, message, args);
    }

    @Override
    public void logDebug(String message, Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    @Override
    public void logWarning(String message, Object... args) {
        log(Log.WARN, null, message, args);
    }

    @Override
    public void logError(String message, Object... args) {
        log(Log.ERROR, null, message, args);
    }

    private synchronized void log(int priority, Throwable t, String message, Object... args) {
        String tag = localTag.get();
        Integer count = localMethodCount.get();
        // Cleared before anything else, even when the level is NONE, so a one-off tag never
        // carries into the next call.
        localTag.remove();
        localMethodCount.remove();
        if (tag == null) {
            tag = DEFAULT_TAG;
        }
        LogSettings s = getSettingsForTag(tag);
        // Only NONE stops output here; the priority is not compared with the level.
        if (s.getLogLevel() == LogLevel.NONE) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (s.isShowThreadInfo()) {
            sb.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }
        int methodCount = count != null ? count : s.getMethodCount();
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // Skips the logging frames, then methodOffset further frames.
        int start = firstCallerIndex(trace) + s.getMethodOffset();
        // Bounded by the trace length, so a count larger than the remaining frames prints only the
        // frames there are.
        for (int i = 0; i < methodCount && start + i < trace.length; i++) {
            StackTraceElement e = trace[start + i];
            sb.append(e.getClassName()).append('.').append(e.getMethodName())
                    .append(" (").append(e.getFileName()).append(':').append(e.getLineNumber())
                    .append(")\n");
        }
        sb.append(format(message, args));
        if (t != null) {
            sb.append('\n').append(Log.getStackTraceString(t));
        }
        Log.println(priority, tag, sb.toString());
    }

    /** The message with its args filled in; a message that is no valid pattern is kept as is. */
    private static String format(String message, Object... args) {
        if (message == null || args == null || args.length == 0) {
            // With no args the message is used verbatim, so a lone "%" can't break it; a null
            // message prints "null".
            return String.valueOf(message);
        }
        try {
            return String.format(message, args);
        } catch (IllegalFormatException e) {
            // For example, "%d" with a String argument fails, and the raw pattern is logged.
            return message;
        }
    }

    /** Index of the first stack frame outside the logging classes. */
    private static int firstCallerIndex(StackTraceElement[] trace) {
        // Keeps the last match, so frames above the logger are skipped too: in [getStackTrace,
        // log, logDebug, LogUtils.d, caller] the last match is 3 and 4 is returned; with no match,
        // 1 is returned.
        int last = 0;
        for (int i = 0; i < trace.length; i++) {
            String name = trace[i].getClassName();
            if (name.startsWith("com.velvarex.lib.logger.") || name.equals("com.velvarex.lib.utils.LogUtils")
                    || name.equals("com.velvarex.lib.utils.LogUtil")) {
                last = i;
            }
        }
        return last + 1;
    }
}
