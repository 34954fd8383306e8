/*
 * Click handler that dismisses the AlertDialog it was given; the call-advisor dialog's cancel
 * button uses it.
 */
package com.velvarex.checkhouse.ui.adapter.mine;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
	final OrderHouseCallClickListener parent;
	final AlertDialog dialog;

	DialogDismissClickListener(OrderHouseCallClickListener parent,
			AlertDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
