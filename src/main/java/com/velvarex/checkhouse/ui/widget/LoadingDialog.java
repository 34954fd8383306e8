package com.velvarex.checkhouse.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.velvarex.checkhouse.R;

/** A spinner with the loading text; cancelable says whether back (or a tap outside) closes it. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }
}
