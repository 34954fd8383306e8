/*
 * Holds integer identifiers for two dimension resources, looked up by field name.
 */
package com.solbelix.imservice;

public final class R$dimen {
    public static int activity_horizontal_margin = 2131034112;
    public static int activity_vertical_margin = 2131034113;
}
