/*
 * Holds integer identifiers for the two theme style resources.
 */
package com.solbelix.imservice;

public final class R$style {
    public static int AppBaseTheme = 2131165184;
    public static int AppTheme = 2131165185;
}
