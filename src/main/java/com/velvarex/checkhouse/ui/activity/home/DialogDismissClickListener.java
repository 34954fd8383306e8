/*
 * Closes the call dialog that NewHouseGoldAgentClickListener builds; it is set on that dialog's
 * phoneDial view, so tapping there only dismisses.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

class DialogDismissClickListener implements OnClickListener {
	
	final NewHouseGoldAgentClickListener parent;
	final AlertDialog dialog;
	
	DialogDismissClickListener(NewHouseGoldAgentClickListener parent, AlertDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
