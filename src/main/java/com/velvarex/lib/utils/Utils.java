package com.velvarex.lib.utils;

public class Utils {

    /**
     * Same test as StringUtils2.isEmpty: null or equal to "".
     */
    public static boolean isEmpty(Object input) {
        return StringUtils2.isEmpty(input);
    }
}
