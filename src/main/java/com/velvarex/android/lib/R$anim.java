/*
 * Holds the Android resource IDs of animation resources, one public static final int per animation
 * name, so code can pass an ID to a resource lookup instead of naming a file. The values climb by
 * one from 0x7f05000b to 0x7f05001c in name order, giving 18 distinct IDs.
 */
package com.velvarex.android.lib;

/** Automatically generated file. DO NOT MODIFY */
public final class R$anim {
    /**
     * The field name must be kept exactly as spelled, because every Java reference to it has to
     * match it character for character.
     */
    public static final int commom_no_anim = 0x7f05000b;
    public static final int common_alpha_hide_to_show = 0x7f05000c;
    public static final int common_alpha_show_to_hide = 0x7f05000d;
    public static final int common_scale_large_to_small = 0x7f05000e;
    public static final int common_scale_retain = 0x7f05000f;
    public static final int common_scale_small_to_large = 0x7f050010;
    public static final int common_translate_x_left_hide_to_show = 0x7f050011;
    public static final int common_translate_x_left_show_to_hide = 0x7f050012;
    public static final int common_translate_x_right_hide_to_show = 0x7f050013;
    public static final int common_translate_x_right_show_to_hide = 0x7f050014;
    public static final int common_translate_y_down_show_to_hide = 0x7f050015;
    public static final int common_translate_y_hide_down_to_up = 0x7f050016;
    public static final int common_translate_y_show_up_to_down = 0x7f050017;
    public static final int common_translate_y_up_hide_to_show = 0x7f050018;
    public static final int dialog_enter = 0x7f050019;
    public static final int dialog_exit = 0x7f05001a;
    public static final int search_finish = 0x7f05001b;
    public static final int search_start = 0x7f05001c;
}
