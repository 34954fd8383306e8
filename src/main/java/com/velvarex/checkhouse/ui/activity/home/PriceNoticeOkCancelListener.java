/*
 * Connects the ok/cancel callback of HouseCommonDialog to
 * NewHouseDetailActivity.subscribePriceNotice and passes the dialog's text through unchanged.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.ui.widget.HouseCommonDialog;

/**
 * On confirm, subscribes the phone in msg to the building's price notice; cancel does nothing.
 */
class PriceNoticeOkCancelListener implements HouseCommonDialog.OnOkOrCancelListener {
	final NewHouseDetailActivity activity;
	PriceNoticeOkCancelListener(NewHouseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnOkOrCancel(boolean ok, String msg) {
		if(ok) {
			activity.subscribePriceNotice(msg);
		}
	}
}
