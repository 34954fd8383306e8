package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.ui.widget.HouseCommonDialog;

/**
 * On confirm, follows the house identified by msg; cancel does nothing.
 */
class FavoriteOkCancelListener implements HouseCommonDialog.OnOkOrCancelListener {
	final NewHouseDetailActivity activity;
	FavoriteOkCancelListener(NewHouseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnOkOrCancel(boolean ok, String msg) {
		if (ok) {
			activity.followHouse(msg);
		}
	}
}
