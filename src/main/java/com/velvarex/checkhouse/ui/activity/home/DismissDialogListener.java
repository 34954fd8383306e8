/*
 * Click handler that only dismisses the AlertDialog passed in, leaving the HouseDetailsActivity
 * and its state as they are.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final HouseDetailsActivity activity;
    final AlertDialog dialog;

    DismissDialogListener(HouseDetailsActivity houseDetailsActivity, AlertDialog alertDialog) {
        this.activity = houseDetailsActivity;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
