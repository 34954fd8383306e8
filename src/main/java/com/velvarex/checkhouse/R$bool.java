/*
 * Maps each boolean resource name to its int ID under the 0x7f0a prefix. The true or false value
 * itself is read with Resources.getBoolean.
 */
package com.velvarex.checkhouse;

public final class R$bool {
        public static final int abc_action_bar_embed_tabs=0x7f0a0002;
        /**
         * IDs are not in name order: this field is 0x7f0a0000, below abc_action_bar_embed_tabs at
         * 0x7f0a0002.
         */
        public static final int abc_action_bar_embed_tabs_pre_jb=0x7f0a0000;
        public static final int abc_action_bar_expanded_action_views_exclusive=0x7f0a0003;
        public static final int abc_config_actionMenuItemAllCaps=0x7f0a0004;
        public static final int abc_config_allowActionMenuItemTextWithIcon=0x7f0a0001;
        public static final int abc_config_closeDialogWhenTouchOutside=0x7f0a0005;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=0x7f0a0006;
    }
