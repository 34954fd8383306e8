package com.velvarex.android.lib;

/** Automatically generated file. DO NOT MODIFY */
public final class R$style {
    /**
     * Style IDs use type byte 0x09. AppTheme (entry 0x78) is not next to AppBaseTheme (entry
     * 0x03).
     */
    public static final int AppBaseTheme = 0x7f090003;
    public static final int AppTheme = 0x7f090078;
}
