/*
 * Dialog with a title, body text and a phone field; onClick tells OK from any other registered
 * view by id, checks the trimmed phone on OK, and on both paths dismisses before calling the
 * listener.
 */
package com.velvarex.checkhouse.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.utils.ToastUtils;

/**
 * A notice with a phone field: OK hands the typed phone to the listener (an empty field keeps the
 * dialog open with a prompt); Cancel reports false.
 */
public class HouseCommonDialog extends Dialog implements View.OnClickListener {

    public interface OnOkOrCancelListener {
        void OnOkOrCancel(boolean ok, String msg);
    }

    /**
     * May be null; both branches check before calling.
     */
    private final OnOkOrCancelListener listener;
    private final EditText phoneEdit;

    public HouseCommonDialog(Context context, String title, String content, OnOkOrCancelListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_house_common);
        ((TextView) findViewById(R.id.tv_dialog_house_common_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_house_common_content)).setText(content);
        phoneEdit = (EditText) findViewById(R.id.et_dialog_house_common_phone);
        findViewById(R.id.tv_dialog_house_common_ok).setOnClickListener(this);
        findViewById(R.id.tv_dialog_house_common_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_house_common_ok) {
            // Trimming first makes a field of only spaces count as empty, and the trimmed value is
            // what the listener receives.
            String phone = phoneEdit.getText().toString().trim();
            if (phone.length() == 0) {
                ToastUtils.showToast(getContext(), R.string.dialog_house_common_nullphone, false);
                // Returning before dismiss keeps the dialog and the typed text in place so the
                // user can retry; the listener hears nothing.
                return;
            }
            dismiss();
            if (listener != null) {
                listener.OnOkOrCancel(true, phone);
            }
        } else {
            dismiss();
            if (listener != null) {
                // Cancel passes null as the message, so listeners must not read msg when ok is
                // false.
                listener.OnOkOrCancel(false, null);
            }
        }
    }
}
