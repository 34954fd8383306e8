/*
 * Reads and writes plain text on the system clipboard through the older
 * android.text.ClipboardManager. The class suppresses that class's deprecation warnings.
 */
package com.velvarex.lib.utils;

import android.content.Context;

@SuppressWarnings("deprecation")
public class ClipboardUtils {

    public static CharSequence getClipboardText(Context ctx) {
        return ((android.text.ClipboardManager) ctx
                .getSystemService(Context.CLIPBOARD_SERVICE)).getText();
    }

    public static void setClipboardText(Context ctx, CharSequence text) {
        ((android.text.ClipboardManager) ctx
                .getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
    }

}
