/*
 * Maps each dimension resource name to the int ID that Android Resources calls such as
 * getDimension(int) or getDimensionPixelSize(int) accept, so code can size views by field name.
 * The fields hold IDs, and the sizes themselves come from the resource lookup. All 209 fields are
 * static final int literals, so they are compile-time constants copied into every reading class,
 * and a changed value reaches callers only after they are recompiled. IDs follow the 0xPPTTEEEE
 * layout with package 0x7f and type byte 0x08 throughout, and the entries run from 0x0000 to
 * 0x00d0 with each used once. No state is shared and no call order matters.
 */
package com.velvarex.checkhouse;

/**
 * Holds only constants, so instances carry nothing and final keeps the set of fields closed; code
 * reads it as R$dimen.name.
 */
public final class R$dimen {
    /**
     * Capitalised names come first because uppercase letters sort before lowercase in character
     * order. BasicPaddingSize through SmallestPadding hold 0x0010 to 0x001a, eleven consecutive
     * entries that follow sixteen entries, 0x0000 to 0x000f, scattered among the abc_ fields.
     */
    public static final int BasicPaddingSize = 0x7f080010;
    public static final int ChattingContentMinHeight = 0x7f080011;
    public static final int ChattingFootMaxHeight = 0x7f080012;
    public static final int ChattingFootSendHeight = 0x7f080013;
    public static final int ChattingFootSendMinWidth = 0x7f080014;
    public static final int LargePadding = 0x7f080015;
    public static final int LargerPadding = 0x7f080016;
    public static final int Layout_to_side = 0x7f080017;
    public static final int SmallAvatarSize = 0x7f080018;
    public static final int SmallPadding = 0x7f080019;
    public static final int SmallestPadding = 0x7f08001a;
    /**
     * One of sixteen fields that hold the entries 0x0000 to 0x000f out of alphabetical order. This
     * one is 0x000c, yet the field just below it has 0x0001, so no ID can be worked out from its
     * place in the list.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f08000c;
    public static final int abc_action_bar_default_height_material = 0x7f080001;
    public static final int abc_action_bar_default_padding_material = 0x7f080002;
    /**
     * Alphabetical numbering resumes here at 0x001b, directly after SmallestPadding (0x001a), and
     * skips any field that already owns an entry under 0x0010.
     */
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f08001b;
    public static final int abc_action_bar_navigation_padding_start_material = 0x7f08000d;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f08000e;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f08001c;
    public static final int abc_action_bar_progress_bar_size = 0x7f080003;
    public static final int abc_action_bar_stacked_max_height = 0x7f08001d;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f08001e;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f08001f;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f080020;
    public static final int abc_action_button_min_height_material = 0x7f080021;
    public static final int abc_action_button_min_width_material = 0x7f080022;
    public static final int abc_action_button_min_width_overflow_material = 0x7f080023;
    /**
     * Holds entry 0x0000, the smallest in the class. Worked value: 0x7f080000 = 127 * 16777216 + 8
     * * 65536 = 2130706432 + 524288 = 2131230720.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f080000;
    public static final int abc_button_inset_horizontal_material = 0x7f080024;
    public static final int abc_button_inset_vertical_material = 0x7f080025;
    public static final int abc_button_padding_horizontal_material = 0x7f080026;
    public static final int abc_button_padding_vertical_material = 0x7f080027;
    /**
     * 0x0006 sits between 0x0005 and 0x0007 in the early run, even though its neighbours by
     * number, abc_text_size_title_material_toolbar and abc_search_view_text_min_width, appear far
     * from it in the list.
     */
    public static final int abc_config_prefDialogWidth = 0x7f080006;
    public static final int abc_control_corner_material = 0x7f080028;
    public static final int abc_control_inset_material = 0x7f080029;
    public static final int abc_control_padding_material = 0x7f08002a;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f08002b;
    public static final int abc_dialog_min_width_major = 0x7f08002c;
    public static final int abc_dialog_min_width_minor = 0x7f08002d;
    public static final int abc_dialog_padding_material = 0x7f08002e;
    public static final int abc_dialog_padding_top_material = 0x7f08002f;
    public static final int abc_disabled_alpha_material_dark = 0x7f080030;
    public static final int abc_disabled_alpha_material_light = 0x7f080031;
    public static final int abc_dropdownitem_icon_width = 0x7f080032;
    public static final int abc_dropdownitem_text_padding_left = 0x7f080033;
    public static final int abc_dropdownitem_text_padding_right = 0x7f080034;
    public static final int abc_edit_text_inset_bottom_material = 0x7f080035;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f080036;
    public static final int abc_edit_text_inset_top_material = 0x7f080037;
    public static final int abc_floating_window_z = 0x7f080038;
    public static final int abc_list_item_padding_horizontal_material = 0x7f080039;
    public static final int abc_panel_menu_list_width = 0x7f08003a;
    public static final int abc_search_view_preferred_width = 0x7f08003b;
    public static final int abc_search_view_text_min_width = 0x7f080007;
    /**
     * 0x000f closes the early run of sixteen, so the next entry handed out in name order is
     * 0x0010, on BasicPaddingSize.
     */
    public static final int abc_switch_padding = 0x7f08000f;
    public static final int abc_text_size_body_1_material = 0x7f08003c;
    public static final int abc_text_size_body_2_material = 0x7f08003d;
    public static final int abc_text_size_button_material = 0x7f08003e;
    public static final int abc_text_size_caption_material = 0x7f08003f;
    public static final int abc_text_size_display_1_material = 0x7f080040;
    public static final int abc_text_size_display_2_material = 0x7f080041;
    public static final int abc_text_size_display_3_material = 0x7f080042;
    public static final int abc_text_size_display_4_material = 0x7f080043;
    public static final int abc_text_size_headline_material = 0x7f080044;
    public static final int abc_text_size_large_material = 0x7f080045;
    public static final int abc_text_size_medium_material = 0x7f080046;
    public static final int abc_text_size_menu_material = 0x7f080047;
    public static final int abc_text_size_small_material = 0x7f080048;
    public static final int abc_text_size_subhead_material = 0x7f080049;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f080004;
    public static final int abc_text_size_title_material = 0x7f08004a;
    public static final int abc_text_size_title_material_toolbar = 0x7f080005;
    public static final int activity_horizontal_margin = 0x7f08004b;
    public static final int activity_vertical_margin = 0x7f08004c;
    public static final int alphabet_size = 0x7f08004d;
    public static final int chatting_padding_right_small = 0x7f08004e;
    public static final int chatting_popup_item_height = 0x7f08004f;
    public static final int chatting_popup_item_width = 0x7f080050;
    public static final int chatting_popup_offset_x = 0x7f080051;
    public static final int chatting_popup_offset_y = 0x7f080052;
    public static final int chatting_popup_width = 0x7f080053;
    public static final int chatting_text_size = 0x7f080054;
    public static final int city_head_size = 0x7f080055;
    /**
     * The four dialog_fixed_ fields take 0x0008 to 0x000b, so they are consecutive here and in the
     * early run alike.
     */
    public static final int dialog_fixed_height_major = 0x7f080008;
    public static final int dialog_fixed_height_minor = 0x7f080009;
    public static final int dialog_fixed_width_major = 0x7f08000a;
    public static final int dialog_fixed_width_minor = 0x7f08000b;
    /**
     * dimen_dp_45, dimen_dp_6 and dimen_dp_75 run 0x0056 to 0x0058 in character order, which is
     * why _6 falls between _45 and _75.
     */
    public static final int dimen_dp_45 = 0x7f080056;
    public static final int dimen_dp_6 = 0x7f080057;
    public static final int dimen_dp_75 = 0x7f080058;
    public static final int disabled_alpha_material_dark = 0x7f080059;
    public static final int disabled_alpha_material_light = 0x7f08005a;
    /**
     * dp10, dp12 and dp28 take 0x005b to 0x005d; the ints are lookup keys, not the sizes
     * themselves.
     */
    public static final int dp10 = 0x7f08005b;
    public static final int dp12 = 0x7f08005c;
    public static final int dp28 = 0x7f08005d;
    public static final int edit_view_h = 0x7f08005e;
    public static final int edittext_height = 0x7f08005f;
    public static final int guide_indicator_padding = 0x7f080060;
    public static final int guide_indicator_size = 0x7f080061;
    /**
     * A field of the same name sits in R$color at 0x7f0d004f, while this one is 0x7f080062. Only
     * the type byte, 0x08 against 0x0d, tells them apart. Because both are int, the compiler
     * accepts either where a color or a dimension ID is expected, so the R$dimen qualifier must be
     * kept.
     */
    public static final int home_item_text = 0x7f080062;
    public static final int indicator_height = 0x7f080063;
    public static final int item_bill_height = 0x7f080064;
    public static final int item_padding_14dp = 0x7f080065;
    public static final int layout_item_padding_top = 0x7f080066;
    public static final int layout_item_spaceing = 0x7f080067;
    public static final int layout_line_spaceing = 0x7f080068;
    public static final int layout_top_line_spaceing = 0x7f080069;
    public static final int listview_padding = 0x7f08006a;
    public static final int listview_padding_top = 0x7f08006b;
    public static final int listview_spaceing = 0x7f08006c;
    public static final int main_fragment_oneKey = 0x7f08006d;
    public static final int main_show_commission_popup_x_offset = 0x7f08006e;
    public static final int main_show_house_popup_x_offset = 0x7f08006f;
    public static final int main_show_more_popup_x_offset = 0x7f080070;
    public static final int mine_item_height = 0x7f080071;
    public static final int notification_large_icon_height = 0x7f080072;
    public static final int notification_large_icon_width = 0x7f080073;
    public static final int notification_subtext_size = 0x7f080074;
    public static final int padding_frame = 0x7f080075;
    public static final int padding_large = 0x7f080076;
    public static final int padding_medium = 0x7f080077;
    public static final int padding_small = 0x7f080078;
    public static final int photo_auto_add_container_size = 0x7f080079;
    public static final int photo_auto_add_size = 0x7f08007a;
    public static final int photo_grid_padding = 0x7f08007b;
    public static final int picture_tab_bg_height = 0x7f08007c;
    public static final int popu_round_radius = 0x7f08007d;
    public static final int popup_height = 0x7f08007e;
    public static final int popup_view_offset = 0x7f08007f;
    public static final int popup_width = 0x7f080080;
    public static final int popup_xoffs = 0x7f080081;
    public static final int popup_xoffs_costom = 0x7f080082;
    /**
     * The px fields are ordered by character, not by their digits read as numbers. Comparing
     * px105_to_dp with px10_to_dp, the first difference is '5' against '_', and '5' (0x35) sorts
     * before '_' (0x5f). So px105 (0x0083) and px108 (0x0084) come before px10 (0x0085).
     */
    public static final int px105_to_dp = 0x7f080083;
    public static final int px108_to_dp = 0x7f080084;
    public static final int px10_to_dp = 0x7f080085;
    public static final int px110_to_dp = 0x7f080086;
    public static final int px113_to_dp = 0x7f080087;
    public static final int px132_to_dp = 0x7f080088;
    public static final int px146_to_dp = 0x7f080089;
    public static final int px150_to_dp = 0x7f08008a;
    public static final int px15_to_dp = 0x7f08008b;
    public static final int px168_to_dp = 0x7f08008c;
    public static final int px180_to_dp = 0x7f08008d;
    public static final int px18_to_dp = 0x7f08008e;
    public static final int px200_to_dp = 0x7f08008f;
    public static final int px20_to_dp = 0x7f080090;
    /**
     * px20_to_dp (0x0090) precedes px20_to_sp (0x0091) because 'd' sorts before 's'; the two are
     * separate entries with separate IDs.
     */
    public static final int px20_to_sp = 0x7f080091;
    public static final int px22_to_dp = 0x7f080092;
    public static final int px24_to_dp = 0x7f080093;
    public static final int px25_to_dp = 0x7f080094;
    public static final int px260_to_dp = 0x7f080095;
    public static final int px26_to_dp = 0x7f080096;
    public static final int px28_to_dp = 0x7f080097;
    public static final int px30_to_dp = 0x7f080098;
    public static final int px33_to_dp = 0x7f080099;
    public static final int px34_to_dp = 0x7f08009a;
    public static final int px35_to_dp = 0x7f08009b;
    /**
     * px3_to_dp lands at 0x009c, after px35_to_dp (0x009b), for the same reason: '5' sorts before
     * '_'.
     */
    public static final int px3_to_dp = 0x7f08009c;
    public static final int px40_to_dp = 0x7f08009d;
    public static final int px44_to_dp = 0x7f08009e;
    public static final int px450_to_dp = 0x7f08009f;
    public static final int px45_to_dp = 0x7f0800a0;
    public static final int px50_to_dp = 0x7f0800a1;
    public static final int px52_to_dp = 0x7f0800a2;
    public static final int px55_to_dp = 0x7f0800a3;
    public static final int px5_to_dp = 0x7f0800a4;
    public static final int px60_to_dp = 0x7f0800a5;
    public static final int px64_to_dp = 0x7f0800a6;
    public static final int px65_to_dp = 0x7f0800a7;
    public static final int px66_to_dp = 0x7f0800a8;
    public static final int px6_to_dp = 0x7f0800a9;
    public static final int px70_to_dp = 0x7f0800aa;
    public static final int px75_to_dp = 0x7f0800ab;
    public static final int px86_to_dp = 0x7f0800ac;
    public static final int px8_to_dp = 0x7f0800ad;
    public static final int px90_to_dp = 0x7f0800ae;
    public static final int px98_to_dp = 0x7f0800af;
    public static final int round_radius = 0x7f0800b0;
    public static final int round_rectangle_stroke_width = 0x7f0800b1;
    public static final int show_more_margin_top = 0x7f0800b2;
    public static final int slid_tab_height = 0x7f0800b3;
    public static final int tab_height = 0x7f0800b4;
    /**
     * text_size_25 (0x00b5) comes before text_size_big_29 because '2' sorts before 'b'.
     */
    public static final int text_size_25 = 0x7f0800b5;
    public static final int text_size_big_29 = 0x7f0800b6;
    public static final int text_size_big_large = 0x7f0800b7;
    public static final int text_size_large = 0x7f0800b8;
    public static final int text_size_large_23 = 0x7f0800b9;
    public static final int text_size_normal = 0x7f0800ba;
    public static final int text_size_small = 0x7f0800bb;
    public static final int text_size_small_11 = 0x7f0800bc;
    public static final int text_size_small_12 = 0x7f0800bd;
    public static final int text_size_small_13 = 0x7f0800be;
    public static final int text_size_small_14 = 0x7f0800bf;
    public static final int text_size_small_15 = 0x7f0800c0;
    public static final int text_size_small_17 = 0x7f0800c1;
    public static final int title_bar_height = 0x7f0800c2;
    public static final int title_bar_right_width = 0x7f0800c3;
    public static final int title_right_text_size = 0x7f0800c4;
    public static final int title_text_size = 0x7f0800c5;
    public static final int toast_offset_y = 0x7f0800c6;
    /**
     * The seven umeng_fb_ fields take 0x00c7 to 0x00cd and the two umeng_socialize_ fields take
     * 0x00ce and 0x00cf; they are referenced by these exact names.
     */
    public static final int umeng_fb_item_content_size = 0x7f0800c7;
    public static final int umeng_fb_item_height = 0x7f0800c8;
    public static final int umeng_fb_item_line_height = 0x7f0800c9;
    public static final int umeng_fb_item_time_size = 0x7f0800ca;
    public static final int umeng_fb_normal_size = 0x7f0800cb;
    public static final int umeng_fb_record_btn_text_size = 0x7f0800cc;
    public static final int umeng_fb_spinner_padding_left = 0x7f0800cd;
    public static final int umeng_socialize_pad_window_height = 0x7f0800ce;
    public static final int umeng_socialize_pad_window_width = 0x7f0800cf;
    /**
     * 0x00d0 is the last entry, so 0x7f0800d0 = 2131230720 + 208 = 2131230928. The 209 fields fill
     * 0x0000 to 0x00d0 without gaps, so a new field needs an entry outside that range, because a
     * shared ID would make two names load the same dimension.
     */
    public static final int ymd_text_size = 0x7f0800d0;
}
