/*
 * Maps view ID names to integers, so a layout can tag a view and code can find it by the same
 * number. The fields are listed by name, so the values, which run from 0x7f0e0004 to 0x7f0e03e3,
 * are not in numeric order.
 */
package com.velvarex.android.lib;

/** Automatically generated file. DO NOT MODIFY */
public final class R$id {
    /**
     * center, left and right form a consecutive run, 0x7f0e0022 to 0x7f0e0024. fill and stroke are
     * 0x7f0e0015 and 0x7f0e0016, far below most of the view IDs, which start at 0x7f0e0370.
     */
    public static final int center = 0x7f0e0022;
    public static final int ctv_check = 0x7f0e03c7;
    public static final int expandable = 0x7f0e0004;
    public static final int expandable_toggle_button = 0x7f0e0005;
    public static final int fill = 0x7f0e0015;
    /**
     * Each right-side title control has a _two counterpart with its own ID, for example
     * fl_right_button 0x7f0e03d5 and fl_right_button_two 0x7f0e03d8, so the two can be found
     * separately.
     */
    public static final int fl_right_button = 0x7f0e03d5;
    public static final int fl_right_button_two = 0x7f0e03d8;
    public static final int fl_spot_title = 0x7f0e03de;
    public static final int iv_forgound = 0x7f0e03c6;
    public static final int iv_header_arrow = 0x7f0e03a3;
    public static final int iv_icon = 0x7f0e03c1;
    public static final int iv_pic = 0x7f0e03c5;
    public static final int iv_title_left = 0x7f0e03df;
    public static final int iv_title_left_button = 0x7f0e03dd;
    public static final int iv_title_left_empty = 0x7f0e03db;
    public static final int iv_title_right_button = 0x7f0e03d7;
    public static final int iv_title_right_button_two = 0x7f0e03da;
    public static final int iv_toast = 0x7f0e03e2;
    public static final int left = 0x7f0e0023;
    /**
     * The three footer IDs are consecutive, 0x7f0e0370 to 0x7f0e0372: ll_footer_content,
     * pb_footer_progressbar and tv_footer_hint_textview.
     */
    public static final int ll_footer_content = 0x7f0e0370;
    public static final int lv_header_text = 0x7f0e03a0;
    public static final int main_frame_layout = 0x7f0e03c4;
    public static final int pb_footer_progressbar = 0x7f0e0371;
    public static final int pb_header_progressbar = 0x7f0e03a4;
    public static final int pb_single_bar = 0x7f0e03a5;
    /**
     * The header IDs run consecutively from rl_header_content 0x7f0e039f up to
     * pb_header_progressbar 0x7f0e03a4.
     */
    public static final int rl_header_content = 0x7f0e039f;
    public static final int rl_title_left = 0x7f0e03dc;
    public static final int right = 0x7f0e0024;
    public static final int stroke = 0x7f0e0016;
    public static final int title_bar = 0x7f0e03d4;
    public static final int tv_file_name = 0x7f0e03c2;
    public static final int tv_footer_hint_textview = 0x7f0e0372;
    public static final int tv_header_hint_textview = 0x7f0e03a1;
    public static final int tv_header_time = 0x7f0e03a2;
    public static final int tv_message = 0x7f0e03e3;
    public static final int tv_pic_nums = 0x7f0e03c3;
    public static final int tv_title = 0x7f0e02a5;
    public static final int tv_title_left = 0x7f0e03e0;
    public static final int tv_title_right_button = 0x7f0e03d6;
    public static final int tv_title_right_button_two = 0x7f0e03d9;
}
