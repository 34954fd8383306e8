/*
 * Stateless static helpers. Every splitter goes through one private split that quotes its
 * separator, so separators always match literally, and String.split drops trailing empty parts.
 * The loan methods take an annual rate as a fraction and divide it by 12 to get a monthly rate.
 * formatCountdown measures against the device clock.
 */
package com.velvarex.checkhouse.utils;

import android.content.Context;

import com.velvarex.checkhouse.R;
import com.velvarex.lib.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers of the app: empty checks, the splitters for the server's joined strings, the loan
 * formulas and the countdown text. The splitters return null for null or "".
 */
public class TextUtil {

    /** The value of R.string.text_seperator: "转" joins a phone number and its extension. */
    private static final String RESOURCE_SEPARATOR = "转";

    /** Number part (text before the first digits included), then the unit: "均价12000元/平米". */
    private static final Pattern NUMBER_AND_UNIT = Pattern.compile("^(\\D*\\d+(?:\\.\\d+)?)(.*)$", Pattern.DOTALL);

    /** Null or "" is empty. */
    public static boolean isEmpty(Object input) {
        return StringUtils.isEmpty(input);
    }

    public static boolean isAllDigits(String input) {
        // Only the ASCII digits 0-9 count, so a sign, a decimal point or a space makes the result
        // false.
        return !isEmpty(input) && input.matches("[0-9]+");
    }

    public static boolean containsDigit(String input) {
        // (?s) lets the dot cross line breaks, so a digit on any line of the input counts.
        return !isEmpty(input) && input.matches("(?s).*[0-9].*");
    }

    public static boolean containsNumber(String input) {
        return containsDigit(input);
    }

    /** Rounds half up to two decimals. */
    public static double round2(double value) {
        // Scales by 100, rounds to a whole number and scales back: 106.6186 gives 10661.86, then
        // 10662, then 106.62.
        return Math.round(value * 100) / 100.0;
    }

    /**
     * Equal monthly instalments: principal, term in years, annual rate (0.0615 = 6.15%).
     * Returns {monthly payment, total interest}, each rounded to two decimals.
     */
    public static double[] calcMonthlyPayment(double principal, int years, float rate) {
        // years must be positive; with zero months the divisions below give no usable number.
        int months = years * 12;
        double r = rate / 12.0;
        double monthly;
        // At a zero rate the annuity formula would divide zero by zero, so the principal is simply
        // spread evenly over the months.
        if (r == 0) {
            monthly = principal / months;
        } else {
            double factor = Math.pow(1 + r, months);
            // Annuity formula P·r·(1+r)^n/((1+r)^n−1): for 1200 over 1 year at 0.12, r is 0.01,
            // the factor is about 1.1268, the payment is 106.62 and the interest is 79.42.
            monthly = principal * r * factor / (factor - 1);
        }
        return new double[]{round2(monthly), round2(monthly * months - principal)};
    }

    /**
     * Equal principal: the same share of principal each month plus the interest on what is left.
     * Returns {first month's payment, monthly decrease, total interest}, each rounded to two
     * decimals.
     */
    public static double[] calcPrincipalInterest(double principal, int years, float rate) {
        int months = years * 12;
        double r = rate / 12.0;
        double share = principal / months;
        double first = share + principal * r;
        double decrease = share * r;
        // The monthly interests form an arithmetic series from P·r down to share·r: for 1200 over
        // 1 year at 0.12, the first payment is 112, each payment falls by 1, and the interest
        // totals 13·1200·0.01/2 = 78.
        double totalInterest = (months + 1) * principal * r / 2;
        return new double[]{round2(first), round2(decrease), round2(totalInterest)};
    }

    public static String[] splitByComma(String input) {
        return split(input, ",");
    }

    public static String[] splitBySemicolon(String input) {
        return split(input, ";");
    }

    public static String[] splitBySpace(String input) {
        return split(input, " ");
    }

    public static String[] splitByDash(String input) {
        return split(input, "-");
    }

    public static String[] splitByEnumComma(String input) {
        return split(input, "、");
    }

    /** Splits a phone number on "转": {number, extension}. */
    public static String[] splitByResourceSeparator(String input) {
        return split(input, RESOURCE_SEPARATOR);
    }

    /** "转" becomes ",", the dialer's pause before an extension. */
    public static String replaceResourceSeparator(String input) {
        return input == null ? null : input.replace(RESOURCE_SEPARATOR, ",");
    }

    /** Splits at the end of the first number: "均价12000元/平米" gives {"均价12000", "元/平米"}. */
    public static String[] splitNumberAndUnit(String input) {
        // Unlike the other splitters, input without digits still gives two parts: "negotiable"
        // becomes {"negotiable", ""}.
        if (isEmpty(input)) {
            return null;
        }
        // Group one takes any leading non-digits, the digits and at most one decimal part, so
        // "about 89.5 sq m" splits into "about 89.5" and " sq m".
        Matcher m = NUMBER_AND_UNIT.matcher(input);
        if (!m.matches()) {
            return new String[]{input, ""};
        }
        return new String[]{m.group(1), m.group(2)};
    }

    public static String[] splitPrice(String input) {
        return splitNumberAndUnit(input);
    }

    public static String[] splitArea(String input) {
        return splitNumberAndUnit(input);
    }

    /** "89平米" or "89㎡" gives {"89"}. */
    public static String[] splitBySquareMeter(String input) {
        return isEmpty(input) ? null : input.split("㎡|平方米|平米");
    }

    /**
     * Time left until the deadline ("yyyy-MM-dd HH:mm:ss", or "yyyy-MM-dd" meaning until the end
     * of that day) in days, else hours, else minutes. Null when it has passed or doesn't parse.
     */
    public static String formatCountdown(Context context, String date) {
        if (isEmpty(date)) {
            return null;
        }
        long deadline;
        try {
            // Date and time are tried first. parse ignores text after a full match, while a
            // date-only string fails here and falls through to the next format.
            deadline = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            try {
                // A date-only deadline counts until midnight, so one day is added to the start of
                // that day.
                deadline = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime()
                        + 24 * 60 * 60 * 1000L;
            } catch (ParseException e2) {
                return null;
            }
        }
        long left = deadline - new Date().getTime();
        if (left <= 0) {
            return null;
        }
        // Whole minutes, truncated: 90 minutes left fills the hours string with 1, 1439 fills it
        // with 23, and less than a minute fills the minutes string with 1.
        long minutes = left / (60 * 1000L);
        if (minutes >= 24 * 60) {
            return context.getString(R.string.countdown_days, (int) (minutes / (24 * 60)));
        }
        if (minutes >= 60) {
            return context.getString(R.string.countdown_hours, (int) (minutes / 60));
        }
        return context.getString(R.string.countdown_minutes, (int) Math.max(minutes, 1));
    }

    private static String[] split(String input, String separator) {
        // "a,,b," gives {"a", "", "b"}: inner empty parts are kept and trailing ones are dropped.
        return isEmpty(input) ? null : input.split(Pattern.quote(separator));
    }
}
