/*
 * Closes the given dialog when the view it is attached to is clicked.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.app.AlertDialog;
import android.view.View;

// 点击关闭对话框
class DismissClickListener implements View.OnClickListener {
	final NewHouseDetailActivity activity;
	final AlertDialog dialog;

	DismissClickListener(NewHouseDetailActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
