/*
 * Hides, shows, toggles or briefly flashes the soft keyboard through the InputMethodManager
 * service. Hiding needs a window token, taken either from the given view or from the activity's
 * focused view. Showing and flashing target one specific view.
 */
package com.velvarex.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * 隐藏键盘
     */
    public static View hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Returns the same view so the call can be chained.
        return view;
    }

    public static void hideSoftInputFromActivity(Context ctx) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The context must be an Activity, because it is cast to one to find the focused view.
        // With no focused view, nothing is hidden.
        View view = ((Activity) ctx).getCurrentFocus();
        if (view != null) {
            IBinder binder = view.getWindowToken();
            if (imm != null && binder != null) {
                imm.hideSoftInputFromWindow(binder, 0);
            }
        }
    }

    /**
     * 显示键盘,输入法未激活时先切换一次
     */
    public static void showSoftInput(Context ctx, View ed) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // When the manager reports no active input target, a toggle is sent before
            // showSoftInput.
            if (!imm.isActive()) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            imm.showSoftInput(ed, 0);
        }
    }

    /**
     * 切换软键盘显示
     *
     * @param ctx Context
     */
    public static void toggleSoftInput(Context ctx) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 闪现软键盘
     *
     * @param textView - 当前唤醒的textview
     */
    public static void flashSoftInput(View textView) {
        InputMethodManager inputMethodManager = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forcing the keyboard open and then hiding it at once through the same view's window
        // makes it appear only for a moment.
        inputMethodManager.showSoftInput(textView, InputMethodManager.SHOW_FORCED);
        inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }
}
