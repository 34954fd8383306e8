/*
 * Provides integer IDs for string resources such as list header and footer hints and photo labels.
 * Each value begins with 0x7f07 and rises in name order, and the text itself is fetched through
 * these IDs rather than stored here.
 */
package com.velvarex.android.lib;

/** Automatically generated file. DO NOT MODIFY */
public final class R$string {
    public static final int app_name = 0x7f070032;
    public static final int listview_footer_hint_nodata = 0x7f0701a3;
    public static final int listview_footer_hint_normal = 0x7f0701a4;
    public static final int listview_footer_hint_ready = 0x7f0701a5;
    public static final int listview_header_hint_loading = 0x7f0701a7;
    public static final int listview_header_hint_normal = 0x7f0701a8;
    public static final int listview_header_hint_ready = 0x7f0701a9;
    public static final int listview_header_last_time = 0x7f0701aa;
    public static final int photo_folder = 0x7f07026d;
    public static final int photo_num = 0x7f07026e;
    public static final int photo_ok = 0x7f07026f;
    public static final int photo_select = 0x7f070270;
}
