/*
 * Connects the ok/cancel callback of HouseCommonDialog to NewHouseDetailActivity.joinGroupon and
 * passes the dialog's text through unchanged.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.ui.widget.HouseCommonDialog;

/**
 * On confirm, applies for the group buy with the phone in msg; cancel does nothing.
 */
class GrouponOkCancelListener implements HouseCommonDialog.OnOkOrCancelListener {
	final NewHouseDetailActivity activity;
	GrouponOkCancelListener(NewHouseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnOkOrCancel(boolean ok, String msg) {
		if (ok) {
			activity.joinGroupon(msg);
		}
	}
}
