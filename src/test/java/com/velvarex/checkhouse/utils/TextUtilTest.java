/*
 * Checks that formatCountdown turns a future time string into the days, hours or minutes
 * remaining. It returns null for past times, unparseable text and null.
 */
package com.velvarex.checkhouse.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TextUtilTest {

    /**
     * Formats now plus the offset in the given pattern, so every case is relative to the clock
     * when the test runs.
     */
    private static String at(long fromNow, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(System.currentTimeMillis() + fromNow));
    }

    @Test
    public void countdownShowsDaysHoursOrMinutesAndNothingOncePassed() {
        Context c = RuntimeEnvironment.getApplication();
        long min = 60 * 1000L;
        // Extra minutes or seconds past each whole unit keep the expected count from dropping
        // while the test runs: 3 days and 5 minutes still shows 3 days.
        assertEquals("剩余3天", TextUtil.formatCountdown(c, at(3 * 24 * 60 * min + 5 * min, "yyyy-MM-dd HH:mm:ss")));
        assertEquals("剩余5小时", TextUtil.formatCountdown(c, at(5 * 60 * min + 30 * min, "yyyy-MM-dd HH:mm:ss")));
        assertEquals("剩余10分钟", TextUtil.formatCountdown(c, at(10 * min + 30 * 1000, "yyyy-MM-dd HH:mm:ss")));
        // A date with no time of day is accepted as well.
        assertEquals("剩余2天", TextUtil.formatCountdown(c, at(2 * 24 * 60 * min, "yyyy-MM-dd")));
        assertNull(TextUtil.formatCountdown(c, at(-min, "yyyy-MM-dd HH:mm:ss")));
        // A date-only string for a day back counts as past, the same as a full time a minute ago.
        assertNull(TextUtil.formatCountdown(c, at(-24 * 60 * min, "yyyy-MM-dd")));
        assertNull(TextUtil.formatCountdown(c, "soon"));
        assertNull(TextUtil.formatCountdown(c, null));
    }
}
