/*
 * Maps each animation resource name to the int ID under which Android's resource system stores it,
 * so code can name an animation by a checked constant rather than a string. Every field shares the
 * 0x7f05 prefix: 0x7f is the application package byte, 0x05 is the type byte for this resource
 * kind, and the low 16 bits are the entry index.
 */
package com.velvarex.checkhouse;

public final class R$anim {
        /**
         * IDs rise by one in the order listed, from abc_fade_in at 0x7f050000 (entry 0) to the
         * last field at 0x7f050025 (entry 37), so this block has 38 entries and no gaps.
         */
        public static final int abc_fade_in=0x7f050000;
        public static final int abc_fade_out=0x7f050001;
        public static final int abc_grow_fade_in_from_bottom=0x7f050002;
        public static final int abc_popup_enter=0x7f050003;
        public static final int abc_popup_exit=0x7f050004;
        public static final int abc_shrink_fade_out_from_bottom=0x7f050005;
        public static final int abc_slide_in_bottom=0x7f050006;
        public static final int abc_slide_in_top=0x7f050007;
        public static final int abc_slide_out_bottom=0x7f050008;
        public static final int abc_slide_out_top=0x7f050009;
        public static final int anim_calcu_alpha=0x7f05000a;
        public static final int commom_no_anim=0x7f05000b;
        public static final int common_alpha_hide_to_show=0x7f05000c;
        public static final int common_alpha_show_to_hide=0x7f05000d;
        public static final int common_scale_large_to_small=0x7f05000e;
        public static final int common_scale_retain=0x7f05000f;
        public static final int common_scale_small_to_large=0x7f050010;
        public static final int common_translate_x_left_hide_to_show=0x7f050011;
        public static final int common_translate_x_left_show_to_hide=0x7f050012;
        public static final int common_translate_x_right_hide_to_show=0x7f050013;
        public static final int common_translate_x_right_show_to_hide=0x7f050014;
        public static final int common_translate_y_down_show_to_hide=0x7f050015;
        public static final int common_translate_y_hide_down_to_up=0x7f050016;
        public static final int common_translate_y_show_up_to_down=0x7f050017;
        public static final int common_translate_y_up_hide_to_show=0x7f050018;
        public static final int dialog_enter=0x7f050019;
        public static final int dialog_exit=0x7f05001a;
        public static final int search_finish=0x7f05001b;
        public static final int search_start=0x7f05001c;
        /**
         * Android APIs such as AnimationUtils.loadAnimation or Activity.overridePendingTransition
         * take these IDs. Because each field is a static final int with a constant initializer,
         * Java copies its value into every class that reads it at that class's compile time. A
         * renumbered ID therefore reaches those classes only when they are rebuilt.
         */
        public static final int umeng_fb_audio_play_anim=0x7f05001d;
        public static final int umeng_fb_dialog_enter_anim=0x7f05001e;
        public static final int umeng_fb_dialog_exit_anim=0x7f05001f;
        public static final int umeng_socialize_fade_in=0x7f050020;
        public static final int umeng_socialize_fade_out=0x7f050021;
        public static final int umeng_socialize_shareboard_animation_in=0x7f050022;
        public static final int umeng_socialize_shareboard_animation_out=0x7f050023;
        public static final int umeng_socialize_slide_in_from_bottom=0x7f050024;
        public static final int umeng_socialize_slide_out_from_bottom=0x7f050025;
    }
