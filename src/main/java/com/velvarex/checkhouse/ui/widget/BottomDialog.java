/*
 * Dialog that docks a caller-supplied view to the bottom edge at full width.
 */
package com.velvarex.checkhouse.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Shows the caller's view along the bottom of the screen, full width. cancelOnTouchOutside says
 * whether a tap above it closes it.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context, View content, boolean cancelOnTouchOutside) {
        super(context);
        // Must precede setContentView, which fixes the window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // MATCH_PARENT spans the screen width; WRAP_CONTENT lets the content view decide the
        // panel's height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
