/*
 * Maps each array resource name to its int ID under the 0x7f0c prefix, where 0x0c is the type byte
 * shared by every field here.
 */
package com.velvarex.checkhouse;

public final class R$array {
        /**
         * Only the ID is stored here. The items are read through Resources methods such as
         * getStringArray or obtainTypedArray. IDs run from 0x7f0c0000 to 0x7f0c000a in the order
         * listed.
         */
        public static final int credit_first_pay=0x7f0c0000;
        public static final int credit_rate=0x7f0c0001;
        public static final int credit_year=0x7f0c0002;
        public static final int detail_houses_status=0x7f0c0003;
        public static final int houses_status=0x7f0c0004;
        public static final int huxing=0x7f0c0005;
        public static final int jiage=0x7f0c0006;
        public static final int picture_map_tab=0x7f0c0007;
        public static final int umeng_fb_contact_key_array=0x7f0c0008;
        public static final int umeng_fb_contact_type_array=0x7f0c0009;
        public static final int umeng_fb_tabs_title=0x7f0c000a;
    }
