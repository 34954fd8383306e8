package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.ui.widget.HouseCommonDialog;

/**
 * On confirm, calls the sales number carried in msg; cancel does nothing.
 */
class ShareOkCancelListener implements HouseCommonDialog.OnOkOrCancelListener {
	final NewHouseDetailActivity activity;
	ShareOkCancelListener(NewHouseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnOkOrCancel(boolean ok, String msg) {
		if(ok) {
			// 拨打电话
			activity.callSalePhone(msg);
		}
	}
}
