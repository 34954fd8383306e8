/*
 * Closes the call dialog built by OldHouseGoldAgentClickListener; it is set on that dialog's
 * phoneDial view, so tapping there only dismisses.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

class OldHouseDialogDismissListener implements OnClickListener {

	final OldHouseGoldAgentClickListener parent;
	final AlertDialog dialog;
	
	OldHouseDialogDismissListener(OldHouseGoldAgentClickListener parent, AlertDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
