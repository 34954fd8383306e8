/*
 * Dial action for the advisor dialog; it reaches the context and the advisor's bean through the
 * fields of the enclosing OrderHouseCallClickListener.
 */
package com.velvarex.checkhouse.ui.adapter.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Closes the advisor dialog and dials the advisor's phone, the number the dialog shows.
 */
class CallAdvisorClickListener implements View.OnClickListener {
	final OrderHouseCallClickListener parent;
	final AlertDialog dialog;

	CallAdvisorClickListener(OrderHouseCallClickListener parent, AlertDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// ACTION_DIAL only opens the dialer with the tel: number filled in and needs no call
		// permission; the user still places the call.
		parent.adapter.context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + parent.bean.phone)));
	}
}
