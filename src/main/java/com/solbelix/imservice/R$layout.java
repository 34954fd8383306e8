/*
 * Holds integer identifiers for two layout resources, referenced by field name.
 */
package com.solbelix.imservice;

public final class R$layout {
    public static int activity_main = 2130903040;
    public static int activity_main_test = 2130903041;
}
