/*
 * Closes the call dialog built by OldHouseCallClickListener; it is set on that dialog's phoneDial
 * view, so tapping there only dismisses.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

class OldHouseCallDismissListener implements OnClickListener { 

	final OldHouseCallClickListener parent;
	final AlertDialog dialog;
	
	OldHouseCallDismissListener(OldHouseCallClickListener parent, AlertDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
