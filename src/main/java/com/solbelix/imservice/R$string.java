/*
 * Holds integer identifiers for three string resources, matched by field name.
 */
package com.solbelix.imservice;

public final class R$string {
    public static int action_settings = 2131099649;
    public static int app_name = 2131099648;
    public static int hello_world = 2131099650;
}
