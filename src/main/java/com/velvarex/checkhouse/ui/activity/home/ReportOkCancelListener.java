package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.ui.widget.HouseCommonDialog;

/**
 * On confirm, dials the agent number in msg; cancel does nothing.
 */
class ReportOkCancelListener implements HouseCommonDialog.OnOkOrCancelListener {
	final NewHouseDetailActivity activity;
	ReportOkCancelListener(NewHouseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnOkOrCancel(boolean ok, String msg) {
		if(ok) {
			activity.callAgentPhone(msg);
		}
	}
}
