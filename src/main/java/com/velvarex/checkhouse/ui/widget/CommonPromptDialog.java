/*
 * Two-button prompt: both buttons route through onClick, while back or an outside tap cancel the
 * dialog and reach the same report path through the OnCancelListener, so each button press or
 * cancel gives the listener one call.
 */
package com.velvarex.checkhouse.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.velvarex.checkhouse.R;

/**
 * A message with Cancel and a confirm button whose text is confirmRes. Confirm reports
 * (true, false); Cancel, back or a tap outside report (false, true).
 */
public class CommonPromptDialog extends Dialog implements View.OnClickListener {

    public interface OnDialogButtonClickListener {
        void dialogBtnClick(boolean positive, boolean cancel);
    }

    /**
     * May be null; report then does nothing.
     */
    private final OnDialogButtonClickListener listener;

    public CommonPromptDialog(Context context, int messageRes, int confirmRes, OnDialogButtonClickListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common_prompt);
        ((TextView) findViewById(R.id.tv_common_dialog_text)).setText(messageRes);
        TextView confirm = (TextView) findViewById(R.id.tv_confirm);
        confirm.setText(confirmRes);
        confirm.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                report(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // dismiss, unlike cancel, does not fire the OnCancelListener, so a Cancel press is
        // reported once here and not again by onCancel.
        dismiss();
        // Any view other than tv_confirm counts as negative, so tv_cancel reports (false, true).
        report(v.getId() == R.id.tv_confirm);
    }

    private void report(boolean positive) {
        if (listener != null) {
            listener.dialogBtnClick(positive, !positive);
        }
    }
}
