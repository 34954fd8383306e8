/*
 * Holds the integer IDs of six layout resources, one field per layout name. Each value begins with
 * 0x7f04.
 */
package com.velvarex.android.lib;

/** Automatically generated file. DO NOT MODIFY */
public final class R$layout {
    public static final int listview_footer = 0x7f04007a;
    public static final int listview_header = 0x7f040081;
    public static final int photo_folder_gallery_item = 0x7f040091;
    public static final int photo_grid_item = 0x7f040092;
    public static final int title = 0x7f0400a0;
    public static final int toast = 0x7f0400a2;
}
