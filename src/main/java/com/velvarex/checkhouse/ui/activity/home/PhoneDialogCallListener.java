/*
 * Call-button handler for the HouseDetailsActivity phone dialog. It reads the house details when
 * clicked, not when the listener is built.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Closes the phone dialog and dials the first gold agent's mobile, the number the dialog shows.
 */
class PhoneDialogCallListener implements View.OnClickListener {
    final HouseDetailsActivity activity;
    final AlertDialog dialog;

    PhoneDialogCallListener(HouseDetailsActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // get(0) requires goldAgent to hold at least one agent when the button is clicked.
        activity.startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + activity.houseDetails.goldAgent.get(0).mobile)));
    }
}
