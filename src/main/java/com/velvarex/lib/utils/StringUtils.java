/*
 * String helpers: regular-expression constants that are checked through matches, and Chinese
 * relative-time labels for list and chat screens, built from the gap between now and a time in
 * milliseconds. There is also an age in whole years from a yyyy-MM-dd birth date, and a mapping
 * from a thumbnail path to its full-size image path. The date methods create new SimpleDateFormat
 * objects on each call, so no formatter state is shared between threads.
 */
package com.velvarex.lib.utils;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    public static final char ELLIPSIS = 0x2026;

    public static final String DIGIT_REGEX = "[0-9]";
    public static final String LETTER_REGEX = "[A-Za-z]";
    /**
     * The pattern is not anchored, so through matches any text containing 2 to 7 of these
     * characters in a row passes.
     */
    public static final String CHINESE_NAME_REGEX = "[\u4e00-\u9fa5]{2,7}";
    /**
     * One ASCII letter followed by 5 to 19 letters or digits, so 6 to 20 characters in all.
     */
    public static final String USERNAME_REGEX = "^[A-Za-z]{1}[\\dA-Za-z]{5,19}$";
    /**
     * Exactly 11 digits: a 1, then a digit from 3 to 8, then nine more.
     */
    public static final String MOBILE_REGEX = "^[1][3-8]\\d{9}$";
    /**
     * The domain must end in one or two dot-suffixes of 2 or 3 characters each, so a two-part
     * ending like .com.cn matches but a four-letter one like .info does not.
     */
    public static final String EMAIL_REGEX = "^([a-zA-Z0-9_-])+@([a-zA-Z0-9_-])+((\\.[a-zA-Z0-9_-]{2,3}){1,2})$";
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String CHINESE_CHAR_REGEX = "[\u4e00-\u9fa5]";


    /**
     * 转换日期
     *
     * @param context 实例
     * @param time    需要转换的日子 毫秒
     * @return 时间 字符串
     */
    public static String formatRelativeTime(Context context, long time) {
        String str = "";
        long currentTime = System.currentTimeMillis();
        long value = currentTime - time;
        // value is now minus time, and each branch covers one range of it; a future time gives a
        // negative value and reaches the "刚刚" branch.
        if (value < 24 * 60 * 60 * 1000L && value >= 1 * 60 * 60 * 1000L) {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.CHINESE);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
            // Calendar dates are compared in the default time zone: a time 3 hours old, seen at
            // 01:00, falls on the previous date and shows as 昨天 plus its clock time.
            String date = format.format(new Date(time));
            String today = format.format(new Date(System.currentTimeMillis()));
            if (date.equals(today)) {
                str = "今天" + "  " + formatter.format(time);
            } else {
                str = "昨天" + "  " + formatter.format(time);
            }
        } else if (value < 48 * 60 * 60 * 1000L && value >= 24 * 60 * 60 * 1000L) {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.CHINESE);
            str = "昨天" + "  " + formatter.format(time);
        } else if (value < 1 * 60 * 60 * 1000L && value > 1 * 60 * 1000) {
            // Formatting the elapsed millis with "m" gives the minute-of-hour of the duration,
            // e.g. 300000 ms gives "5"; valid here because value is under one hour.
            SimpleDateFormat formatter = new SimpleDateFormat("m", Locale.CHINESE);
            // UTC keeps the zone offset out of the duration: in a +05:30 zone, 300000 ms would
            // format as 35 instead of 5.
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            str = formatter.format(value) + "分钟前";
        } else if (value <= 1 * 60 * 1000) {
            str = "刚刚";
        } else {
            // Reached for gaps of 48 hours or more, which show only the month and day.
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd", Locale.CHINESE);
            str = formatter.format(time);
        }
        return str;
    }

    /**
     * Returns the input unchanged when it does not parse as yyyy-MM-dd HH:mm:ss.
     */
    public static String formatDateString(Context context, String dataStr) {

        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String str = dataStr;
        try {
            // The text is read as a time in the default time zone and then labelled like any other
            // time in milliseconds.
            long time = formatter.parse(dataStr).getTime();
            str = formatRelativeTime(context, time);
        } catch (ParseException e) {
        }

        return str;

    }

    /**
     * True only for null or an object equal to ""; whitespace is not empty.
     */
    public static boolean isEmpty(Object input) {
        return (input == null) || input.equals("");
    }

    public static boolean startsWithLetter(String input) {
        if (!isEmpty(input)) {
            // isEmpty has already ruled out null and "", so charAt(0) cannot fail; only ASCII
            // letters count.
            char t = input.charAt(0);
            return ((t >= 'A'
                    && t <= 'Z') || (t >= 'a'
                    && t <= 'z'));
        }

        return false;
    }

    /**
     * Uses find, not a full match, so the pattern may match any part unless it is anchored.
     */
    public static boolean matches(String pattern, CharSequence sequence) {
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(sequence);
        return m.find();
    }

    /**
     * 转换聊天界面日期
     *
     * @param context 实例
     * @param time    需要转换的日子 毫秒
     * @return 时间 字符串
     */
    public static String formatChatTime(Context context, long time) {
        String str = "";
        long currentTime = System.currentTimeMillis();
        long value = currentTime - time;
        // Unlike formatRelativeTime, a time from today shows just HH:mm, with no day label.
        if (value < 24 * 60 * 60 * 1000L && value >= 1 * 60 * 60 * 1000L) {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.CHINESE);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
            String date = format.format(new Date(time));
            String today = format.format(new Date(System.currentTimeMillis()));
            if (date.equals(today)) {
                str = formatter.format(time);
            } else {
                str = "昨天" + "  " + formatter.format(time);
            }
        } else if (value < 48 * 60 * 60 * 1000L && value > 24 * 60 * 60 * 1000L) {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.CHINESE);
            str = "昨天" + "  " + formatter.format(time);
        } else if (value < 24 * 60 * 60 * 1000L) {
            // Catches every gap under one hour, future times included, and shows them all as plain
            // HH:mm.
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.CHINESE);
            str = formatter.format(time);
        } else {
            // Older times show the month, day and clock time.
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINESE);
            str = formatter.format(time);
        }
        return str;
    }


    /**
     * Returns "" for null, empty or "0000-00-00", "0" on a parse error, else whole years as a
     * string.
     */
    public static String getAge(String time) {

        String age = "";
        if (time == null || "".equals(time) || "0000-00-00".equals(time)) {
            return age;
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat(
                    "yyyy-MM-dd", Locale.CHINA);
            try {
                String now = formatter.format(new Date());
                Date mydate1 = formatter.parse(now);
                Date mydate2 = formatter.parse(time);
                // Both dates are truncated to midnight before subtracting; for example 3653 days
                // minus 1 is 3652, /365.25 ≈ 9.998, which truncates to "9".
                long days = (mydate1.getTime() - mydate2.getTime()) / (24 * 60 * 60 * 1000);
                days -= 1;
                // US symbols fix the decimal separator to '.', which the split below relies on.
                DecimalFormat fnum = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
                float ages = (float) days / 365.25f;
                // The value is rounded to two decimals before the integer part is taken, so 9.9932
                // gives "9.99" and age 9, but 9.998 gives "10.00" and age 10.
                String age2 = fnum.format(ages);
                String aString[] = age2.split("\\.");
                // Replacing "-" with "0" turns a negative result such as "-0" into "00".
                if (aString[0].replace("-", "0").length() < 1) {
                    // Under one year, "#.00" prints no integer digit (0.5 gives ".50"), which
                    // leaves an empty first part, so the age is "0".
                    age = "0";
                } else {
                    age = aString[0].replace("-", "0");
                }
            } catch (ParseException e) {
                age = "0";
                e.printStackTrace();
            }
            return age;
        }
    }

    //根据图片的瘦略图，返回原始大小图
    public static String toOriginalImagePath(String imagePath) {
        if (imagePath != null && imagePath.contains("_s.")) {
            // Cuts from the last "_s" up to the last dot: "a/b_s.jpg" becomes "a/b" + ".jpg", that
            // is "a/b.jpg".
            return imagePath.substring(0, imagePath.lastIndexOf("_s")) + imagePath.substring(imagePath.lastIndexOf("."), imagePath.length());
        }

        return imagePath;
    }
}
