/*
 * Holds integer IDs for drawable resources: icons, backgrounds, check-box states and toast images.
 * Each value is distinct, begins with 0x7f02 and rises in name order, from 0x7f020040 to
 * 0x7f02017c.
 */
package com.velvarex.android.lib;

/** Automatically generated file. DO NOT MODIFY */
public final class R$drawable {
    public static final int back_normal = 0x7f020040;
    public static final int background_tab = 0x7f02004b;
    public static final int background_tabs = 0x7f02004c;
    public static final int btn_check_off_normal = 0x7f020056;
    public static final int btn_check_on_enable = 0x7f020057;
    public static final int btn_check_on_normal = 0x7f020058;
    public static final int check_selector = 0x7f020066;
    public static final int defaultpic = 0x7f02006c;
    public static final int empty_houses = 0x7f02006f;
    public static final int ic_arrows = 0x7f02007f;
    public static final int ic_launcher = 0x7f020080;
    public static final int listview_arrow = 0x7f020090;
    public static final int sidebar_shape_focus = 0x7f0200ea;
    public static final int sidebar_shape_normal = 0x7f0200eb;
    public static final int tabs_pattern = 0x7f0200f3;
    /**
     * toast_error, toast_ok and toast_round_bg are consecutive IDs, 0x7f020102 to 0x7f020104.
     */
    public static final int toast_error = 0x7f020102;
    public static final int toast_ok = 0x7f020103;
    public static final int toast_round_bg = 0x7f020104;
    public static final int unread_count_bg = 0x7f020177;
    public static final int wheel_val = 0x7f02017c;
}
