/*
 * Maps each color resource name to the int ID that Android Resources lookups, such as
 * getColor(int) or loading a ColorStateList, take, so code can name a color by field instead of by
 * a bare number. Every field is a static final int set from a literal, which makes it a
 * compile-time constant. Java copies that value into each class that reads it, so a changed value
 * reaches callers only after they are recompiled. Each ID follows the platform layout 0xPPTTEEEE:
 * the package byte is 0x7f, all 200 fields share the type byte 0x0d, and the low 16 bits pick the
 * entry. The class holds no state and needs no call order, since reading a field is its whole use.
 */
package com.velvarex.checkhouse;

/**
 * Holds only static constants and declares no constructor, so the implicit one exists but an
 * instance carries nothing, and final stops subclasses from adding to the table. Java source names
 * this class with the dollar sign in place, as R$color._0091f7.
 */
public final class R$color {
    /**
     * Worked split of 0x7f0d0000: package 0x7f, type 0x0d and entry 0x0000. As a decimal int that
     * is 127 * 16777216 + 13 * 65536 + 0 = 2131558400. Because the top byte 0x7f is below 0x80,
     * every ID in this class stays a positive int.
     */
    public static final int _0091f7 = 0x7f0d0000;
    public static final int _428d2d = 0x7f0d0001;
    public static final int _4e000000 = 0x7f0d0002;
    public static final int _4effffff = 0x7f0d0003;
    public static final int _6dc76e = 0x7f0d0004;
    public static final int _71b85d = 0x7f0d0005;
    public static final int _7ebded = 0x7f0d0006;
    public static final int _80000000 = 0x7f0d0007;
    public static final int _888786 = 0x7f0d0008;
    /**
     * Entry numbers do not follow the alphabetical order of the fields: this one is 0x00b9, while
     * the next low-run field below is 0x0009. Fifteen fields take the high run 0x00b9 to 0x00c7
     * and the other 185 take 0x0000 to 0x00b8. Code must therefore go by field name, never by
     * position or by adding an offset to a neighbour's ID.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0d00b9;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0d00ba;
    /**
     * Back in the low run here, continuing from 0x0008 on _888786; the high-run fields listed
     * between them do not use up low numbers.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0d0009;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0d00bb;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0d00bc;
    public static final int abc_primary_text_material_dark = 0x7f0d00bd;
    public static final int abc_primary_text_material_light = 0x7f0d00be;
    /**
     * Shares a prefix with the three fields after it, yet sits in the high run at 0x00bf, while
     * those three sit at 0x000a to 0x000c, so similar names give no hint of nearby IDs.
     */
    public static final int abc_search_url_text = 0x7f0d00bf;
    public static final int abc_search_url_text_normal = 0x7f0d000a;
    public static final int abc_search_url_text_pressed = 0x7f0d000b;
    public static final int abc_search_url_text_selected = 0x7f0d000c;
    public static final int abc_secondary_text_material_dark = 0x7f0d00c0;
    public static final int abc_secondary_text_material_light = 0x7f0d00c1;
    public static final int accent_material_dark = 0x7f0d000d;
    public static final int accent_material_light = 0x7f0d000e;
    public static final int area_item_focus = 0x7f0d000f;
    public static final int area_item_normal = 0x7f0d0010;
    public static final int assess_ed_bg = 0x7f0d0011;
    public static final int assess_tc = 0x7f0d0012;
    public static final int back_layout = 0x7f0d0013;
    public static final int backgound_ddd = 0x7f0d0014;
    public static final int background = 0x7f0d0015;
    public static final int background_divider = 0x7f0d0016;
    public static final int background_floating_material_dark = 0x7f0d0017;
    public static final int background_floating_material_light = 0x7f0d0018;
    public static final int background_material_dark = 0x7f0d0019;
    public static final int background_material_light = 0x7f0d001a;
    public static final int background_second = 0x7f0d001b;
    public static final int background_selected = 0x7f0d001c;
    public static final int background_tab_pressed = 0x7f0d001d;
    public static final int backgroundd = 0x7f0d001e;
    /**
     * 0x7f0d001f is 2131558400 + 31 = 2131558431 in decimal, the form a log or debugger shows when
     * such an ID is printed as a plain int.
     */
    public static final int black = 0x7f0d001f;
    public static final int black51 = 0x7f0d0020;
    public static final int blue = 0x7f0d0021;
    public static final int blue_focus = 0x7f0d0022;
    public static final int blue_normal = 0x7f0d0023;
    public static final int bright_foreground_disabled_material_dark = 0x7f0d0024;
    public static final int bright_foreground_disabled_material_light = 0x7f0d0025;
    public static final int bright_foreground_inverse_material_dark = 0x7f0d0026;
    public static final int bright_foreground_inverse_material_light = 0x7f0d0027;
    public static final int bright_foreground_material_dark = 0x7f0d0028;
    public static final int bright_foreground_material_light = 0x7f0d0029;
    public static final int button_material_dark = 0x7f0d002a;
    public static final int button_material_light = 0x7f0d002b;
    public static final int cccccc = 0x7f0d002c;
    public static final int city_name_color = 0x7f0d002d;
    public static final int color_f7f7f7 = 0x7f0d002e;
    public static final int color_gray = 0x7f0d002f;
    public static final int common_text_color_focus = 0x7f0d0030;
    public static final int deep_orange = 0x7f0d0031;
    public static final int dim_foreground_disabled_material_dark = 0x7f0d0032;
    public static final int dim_foreground_disabled_material_light = 0x7f0d0033;
    public static final int dim_foreground_material_dark = 0x7f0d0034;
    public static final int dim_foreground_material_light = 0x7f0d0035;
    public static final int district_item_focus = 0x7f0d0036;
    public static final int district_item_normal = 0x7f0d0037;
    public static final int district_item_text = 0x7f0d0038;
    public static final int e8380d = 0x7f0d0039;
    public static final int eeeeee = 0x7f0d003a;
    public static final int f5f5f5 = 0x7f0d003b;
    public static final int f7f7f7 = 0x7f0d003c;
    public static final int ff0000 = 0x7f0d003d;
    public static final int ff8a05 = 0x7f0d003e;
    public static final int ff8a55 = 0x7f0d003f;
    public static final int ffffff = 0x7f0d0040;
    /**
     * Distinct from color_gray (0x7f0d002f) and house_gray (0x7f0d0050) even though the names
     * overlap; each name is its own entry, and nothing here ties their values together.
     */
    public static final int gray = 0x7f0d0041;
    public static final int gray_background = 0x7f0d0042;
    public static final int gray_block_divider = 0x7f0d0043;
    public static final int gray_list_divider = 0x7f0d0044;
    public static final int green = 0x7f0d0045;
    public static final int green_bg = 0x7f0d0046;
    public static final int green_btn = 0x7f0d0047;
    public static final int green_btn_focus = 0x7f0d0048;
    public static final int green_gary = 0x7f0d0049;
    public static final int highlighted_text_material_dark = 0x7f0d004a;
    public static final int highlighted_text_material_light = 0x7f0d004b;
    public static final int hint_color = 0x7f0d004c;
    public static final int hint_foreground_material_dark = 0x7f0d004d;
    public static final int hint_foreground_material_light = 0x7f0d004e;
    /**
     * R$dimen also has a field named home_item_text, at 0x7f080062. The two differ only in the
     * type byte, 0x0d here and 0x08 there, and because both are plain int the compiler will not
     * flag passing one where the other kind of ID is expected.
     */
    public static final int home_item_text = 0x7f0d004f;
    public static final int house_gray = 0x7f0d0050;
    public static final int letter_color = 0x7f0d0051;
    public static final int link_text_material_dark = 0x7f0d0052;
    public static final int link_text_material_light = 0x7f0d0053;
    public static final int list_divider = 0x7f0d0054;
    public static final int list_divider_filter_popup = 0x7f0d0055;
    public static final int loan_bg = 0x7f0d0056;
    public static final int loan_ed_hi = 0x7f0d0057;
    public static final int loan_hint_color = 0x7f0d0058;
    public static final int loan_lin_bg = 0x7f0d0059;
    public static final int loan_oncliak = 0x7f0d005a;
    public static final int loan_principal = 0x7f0d005b;
    public static final int loan_proportion = 0x7f0d005c;
    public static final int loan_textcolor = 0x7f0d005d;
    public static final int loan_total_prices = 0x7f0d005e;
    public static final int loan_tv_bg = 0x7f0d005f;
    public static final int loan_view_bg = 0x7f0d0060;
    public static final int main_bg_color = 0x7f0d0061;
    public static final int material_blue_grey_800 = 0x7f0d0062;
    public static final int material_blue_grey_900 = 0x7f0d0063;
    public static final int material_blue_grey_950 = 0x7f0d0064;
    public static final int material_deep_teal_200 = 0x7f0d0065;
    public static final int material_deep_teal_500 = 0x7f0d0066;
    public static final int mine_about_tips_text_black = 0x7f0d0067;
    public static final int mine_about_tips_text_gray = 0x7f0d0068;
    public static final int mine_bottom_number = 0x7f0d0069;
    public static final int mine_phone_color = 0x7f0d006a;
    public static final int mine_username = 0x7f0d006b;
    public static final int msg_respond_gray = 0x7f0d006c;
    public static final int orange = 0x7f0d006d;
    public static final int orange_bg = 0x7f0d006e;
    public static final int orange_red_bg = 0x7f0d006f;
    public static final int picture_map_bg = 0x7f0d0070;
    public static final int plate_item_text = 0x7f0d0071;
    public static final int popup_house_focus = 0x7f0d0072;
    public static final int primary_dark_material_dark = 0x7f0d0073;
    public static final int primary_dark_material_light = 0x7f0d0074;
    public static final int primary_material_dark = 0x7f0d0075;
    public static final int primary_material_light = 0x7f0d0076;
    public static final int primary_text_default_material_dark = 0x7f0d0077;
    public static final int primary_text_default_material_light = 0x7f0d0078;
    public static final int primary_text_disabled_material_dark = 0x7f0d0079;
    public static final int primary_text_disabled_material_light = 0x7f0d007a;
    public static final int record_count_bg = 0x7f0d007b;
    public static final int red = 0x7f0d007c;
    public static final int register_background = 0x7f0d007d;
    public static final int ripple_material_dark = 0x7f0d007e;
    public static final int ripple_material_light = 0x7f0d007f;
    public static final int secondary_text_default_material_dark = 0x7f0d0080;
    public static final int secondary_text_default_material_light = 0x7f0d0081;
    public static final int secondary_text_disabled_material_dark = 0x7f0d0082;
    public static final int secondary_text_disabled_material_light = 0x7f0d0083;
    public static final int select_city_hot_background = 0x7f0d0084;
    /**
     * A high-run entry at 0x00c2, like selector_text_blacktogreen after it at 0x00c3. Their
     * low-run neighbours select_city_hot_background and side_bar_text are consecutive at 0x0084
     * and 0x0085, which shows the low run skipping over high-run fields.
     */
    public static final int selector_ffffff_text = 0x7f0d00c2;
    public static final int selector_text_blacktogreen = 0x7f0d00c3;
    public static final int side_bar_text = 0x7f0d0085;
    public static final int slidint_tab_color_normal = 0x7f0d0086;
    public static final int slidint_tab_color_select = 0x7f0d0087;
    public static final int slidint_tab_underline = 0x7f0d0088;
    public static final int stroke_gray = 0x7f0d0089;
    public static final int switch_thumb_disabled_material_dark = 0x7f0d008a;
    public static final int switch_thumb_disabled_material_light = 0x7f0d008b;
    /**
     * switch_thumb_material_dark and _light take 0x00c4 and 0x00c5 in the high run, while the
     * disabled and normal variants around them take the low-run pairs 0x008a–0x008b and
     * 0x008c–0x008d.
     */
    public static final int switch_thumb_material_dark = 0x7f0d00c4;
    public static final int switch_thumb_material_light = 0x7f0d00c5;
    public static final int switch_thumb_normal_material_dark = 0x7f0d008c;
    public static final int switch_thumb_normal_material_light = 0x7f0d008d;
    public static final int tab_bg_normal = 0x7f0d008e;
    public static final int tab_text_selector = 0x7f0d00c6;
    public static final int text_black = 0x7f0d008f;
    public static final int text_color_gray_light = 0x7f0d0090;
    public static final int text_color_gray_middle = 0x7f0d0091;
    public static final int text_gray = 0x7f0d0092;
    public static final int text_gray_1_4 = 0x7f0d0093;
    public static final int text_green = 0x7f0d0094;
    public static final int text_hint = 0x7f0d0095;
    public static final int text_red = 0x7f0d0096;
    public static final int text_white = 0x7f0d0097;
    public static final int title_background = 0x7f0d0098;
    public static final int title_bg = 0x7f0d0099;
    public static final int title_bg_click = 0x7f0d009a;
    public static final int title_black = 0x7f0d009b;
    public static final int title_color = 0x7f0d009c;
    /**
     * 0x00c7 is the largest entry in this class and closes the high run. Together the two runs
     * cover every entry from 0x0000 to 0x00c7 exactly once: 200 values for 200 fields.
     */
    public static final int title_right_selector = 0x7f0d00c7;
    public static final int title_right_text = 0x7f0d009d;
    public static final int trans_bg = 0x7f0d009e;
    public static final int transparent = 0x7f0d009f;
    /**
     * The 21 umeng_ prefixed fields hold the consecutive entries 0x00a0 to 0x00b4, and are
     * referenced by that exact spelling.
     */
    public static final int umeng_fb_audo_dialog_bg = 0x7f0d00a0;
    public static final int umeng_fb_background = 0x7f0d00a1;
    public static final int umeng_fb_gray = 0x7f0d00a2;
    public static final int umeng_fb_lightblue = 0x7f0d00a3;
    public static final int umeng_fb_line = 0x7f0d00a4;
    public static final int umeng_fb_secondary_text_light = 0x7f0d00a5;
    public static final int umeng_fb_tab_bg_pressed = 0x7f0d00a6;
    public static final int umeng_fb_white = 0x7f0d00a7;
    public static final int umeng_socialize_color_group = 0x7f0d00a8;
    public static final int umeng_socialize_comments_bg = 0x7f0d00a9;
    public static final int umeng_socialize_divider = 0x7f0d00aa;
    public static final int umeng_socialize_edit_bg = 0x7f0d00ab;
    public static final int umeng_socialize_grid_divider_line = 0x7f0d00ac;
    public static final int umeng_socialize_list_item_bgcolor = 0x7f0d00ad;
    public static final int umeng_socialize_list_item_textcolor = 0x7f0d00ae;
    public static final int umeng_socialize_text_friends_list = 0x7f0d00af;
    public static final int umeng_socialize_text_share_content = 0x7f0d00b0;
    public static final int umeng_socialize_text_time = 0x7f0d00b1;
    public static final int umeng_socialize_text_title = 0x7f0d00b2;
    public static final int umeng_socialize_text_ucenter = 0x7f0d00b3;
    public static final int umeng_socialize_ucenter_bg = 0x7f0d00b4;
    public static final int whell_item_bg_select = 0x7f0d00b5;
    public static final int white = 0x7f0d00b6;
    public static final int white_shape_stoke = 0x7f0d00b7;
    /**
     * 0x00b8 ends the low run. A new field needs an entry not already in 0x0000 to 0x00c7, because
     * two names sharing one ID would make both lookups return the same resource, and nothing in
     * Java would report it.
     */
    public static final int yellow = 0x7f0d00b8;
}
