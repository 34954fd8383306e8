/*
 * Connects the ok/cancel callback of HouseCommonDialog to NewHouseDetailActivity.orderHouse and
 * passes the dialog's text through unchanged.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.ui.widget.HouseCommonDialog;

/**
 * On confirm, books a viewing with the phone in msg; cancel does nothing.
 */
class OrderOkCancelListener implements HouseCommonDialog.OnOkOrCancelListener {
	final NewHouseDetailActivity activity;
	OrderOkCancelListener(NewHouseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnOkOrCancel(boolean ok, String msg) {
		if(ok) {
			activity.orderHouse(msg);
		}
	}
}
