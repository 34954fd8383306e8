/*
 * Calls AppLogger's four level methods with one marker message. It then checks, through
 * Robolectric's captured log, that the entries carrying the marker come out in call order at
 * VERBOSE, DEBUG, INFO and WARN.
 */
package com.velvarex.lib;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import com.velvarex.lib.logger.AppLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppLoggerTest {

    /** Each call logs at the level that it names. */
    @Test
    public void eachLevelLogsAtItsOwnPriority() {
        AppLogger.logVerbose("level-test");
        AppLogger.logDebug("level-test");
        AppLogger.logInfo("level-test");
        AppLogger.logWarning("level-test");
        // Entries are matched by their ending, so text the logger puts before the message does not
        // hide them.
        List<Integer> levels = ShadowLog.getLogs().stream().filter(item -> item.msg.endsWith("level-test"))
                .map(item -> item.type).collect(Collectors.toList());
        assertEquals(Arrays.asList(Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN), levels);
    }
}
