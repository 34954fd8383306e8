/*
 * Call-button handler for the dialog opened by AgentPhoneClickListener. It reads the agent and the
 * activity from that parent listener when clicked.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Closes the agent phone dialog and dials the agent's mobile, the number the dialog shows.
 */
class PhoneConfirmListener implements View.OnClickListener {
	final AgentPhoneClickListener parent;
	final AlertDialog dialog;

	PhoneConfirmListener(AgentPhoneClickListener parent, AlertDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// ACTION_DIAL opens the dialer with the number filled in but does not place the call.
		parent.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + parent.agent.mobile)));
	}
}
