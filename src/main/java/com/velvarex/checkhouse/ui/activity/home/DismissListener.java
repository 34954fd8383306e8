/*
 * Closes the phone-number dialog opened by AgentPhoneClickListener when its cancel button is
 * clicked.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.AlertDialog;
import android.view.View;

class DismissListener implements View.OnClickListener {
	final AgentPhoneClickListener parent;
	final AlertDialog dialog;
	DismissListener(AgentPhoneClickListener parent, AlertDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
