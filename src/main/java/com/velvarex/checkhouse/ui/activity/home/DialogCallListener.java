/*
 * Call-button handler for the TuangouDetailActiviy phone dialog. It reads salePhone from the
 * activity's groupDetail at click time, not when the listener is built.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Closes the phone dialog and dials the sales phone of the group buy, the number the dialog shows.
 */
class DialogCallListener implements View.OnClickListener {
	final TuangouDetailActiviy activity;
	final AlertDialog dialog;

	DialogCallListener(TuangouDetailActiviy activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
		// the call.
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.groupDetail.salePhone)));
	}
}
