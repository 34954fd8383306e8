/*
 * Adds a string-resource overload of showToast: the context resolves the resource, and the
 * inherited String form shows it.
 */
package com.velvarex.checkhouse.utils;

import android.content.Context;

/**
 * The lib's ToastUtils (showToast(Context, String, boolean) and the rest), plus the form that
 * takes a string resource.
 */
public class ToastUtils extends com.velvarex.lib.utils.ToastUtils {

    public static void showToast(Context context, int resId, boolean bLongTime) {
        showToast(context, context.getString(resId), bLongTime);
    }
}
