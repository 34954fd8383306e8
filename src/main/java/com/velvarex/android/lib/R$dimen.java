/*
 * Gives integer IDs for dimension resources such as margins, popup sizes, radii and text sizes.
 * The fields are named in alphabetical order, and their values rise from 0x7f08004b to 0x7f0800d0,
 * so code can refer to each size by ID.
 */
package com.velvarex.android.lib;

/** Automatically generated file. DO NOT MODIFY */
public final class R$dimen {
    public static final int activity_horizontal_margin = 0x7f08004b;
    public static final int activity_vertical_margin = 0x7f08004c;
    public static final int indicator_height = 0x7f080063;
    public static final int item_padding_14dp = 0x7f080065;
    public static final int photo_auto_add_container_size = 0x7f080079;
    public static final int photo_auto_add_size = 0x7f08007a;
    public static final int photo_grid_padding = 0x7f08007b;
    public static final int popu_round_radius = 0x7f08007d;
    public static final int popup_height = 0x7f08007e;
    public static final int popup_width = 0x7f080080;
    /**
     * popup_xoffs and popup_xoffs_costom are separate IDs, 0x7f080081 and 0x7f080082, so each one
     * can hold its own offset value.
     */
    public static final int popup_xoffs = 0x7f080081;
    public static final int popup_xoffs_costom = 0x7f080082;
    public static final int round_radius = 0x7f0800b0;
    public static final int round_rectangle_stroke_width = 0x7f0800b1;
    public static final int title_bar_height = 0x7f0800c2;
    public static final int title_right_text_size = 0x7f0800c4;
    public static final int title_text_size = 0x7f0800c5;
    public static final int ymd_text_size = 0x7f0800d0;
}
