/*
 * Click listener bound to one AlertDialog: a click on whatever view it is set on dismisses that
 * dialog, with no check of which view fired.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.AlertDialog;
import android.view.View;

/**
 * Closes the given dialog when the view is clicked.
 */
class TuangouDialogDismissClickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final TuangouDetailActiviy activity;

    TuangouDialogDismissClickListener(TuangouDetailActiviy activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
