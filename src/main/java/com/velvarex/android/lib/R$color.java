/*
 * Lists integer IDs for color resources, one field per color name, with values from 0x7f0d0015 to
 * 0x7f0d00c7. Code passes these IDs to resource lookups, so the colors themselves are not stored
 * in this class.
 */
package com.velvarex.android.lib;

/** Automatically generated file. DO NOT MODIFY */
public final class R$color {
    public static final int background = 0x7f0d0015;
    public static final int background_divider = 0x7f0d0016;
    public static final int background_selected = 0x7f0d001c;
    public static final int background_tab_pressed = 0x7f0d001d;
    public static final int black = 0x7f0d001f;
    public static final int blue = 0x7f0d0021;
    public static final int color_f7f7f7 = 0x7f0d002e;
    public static final int gray = 0x7f0d0041;
    public static final int main_bg_color = 0x7f0d0061;
    public static final int popup_house_focus = 0x7f0d0072;
    public static final int red = 0x7f0d007c;
    public static final int side_bar_text = 0x7f0d0085;
    public static final int slidint_tab_color_normal = 0x7f0d0086;
    public static final int slidint_tab_color_select = 0x7f0d0087;
    public static final int slidint_tab_underline = 0x7f0d0088;
    public static final int text_color_gray_light = 0x7f0d0090;
    public static final int title_bg = 0x7f0d0099;
    public static final int title_bg_click = 0x7f0d009a;
    /**
     * title_right_selector, 0x7f0d00c7, is the only value that breaks the ascending order. It sits
     * between 0x7f0d009a and 0x7f0d009d, and it is the largest ID in the class.
     */
    public static final int title_right_selector = 0x7f0d00c7;
    public static final int title_right_text = 0x7f0d009d;
    public static final int trans_bg = 0x7f0d009e;
    public static final int whell_item_bg_select = 0x7f0d00b5;
    public static final int white = 0x7f0d00b6;
    public static final int yellow = 0x7f0d00b8;
}
