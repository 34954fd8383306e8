package com.velvarex.lib.utils;

import android.content.Context;

public class ToastUtils2 {

    /**
     * Shows a short toast.
     */
    public static void showToast(Context context, String msg) {
        ToastUtils.showToast(context, msg, false);
    }
}
