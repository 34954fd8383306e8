/*
 * Stores the old-house detail reply on the activity and, on success, posts its display; dataLoaded
 * records whether the last non-null reply succeeded.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.HouseDetailBean;
import com.velvarex.checkhouse.http.ResultCallback;

class OldHouseDetailCallback implements ResultCallback {

	final OldHouseDetailActivity activity;
	
	OldHouseDetailCallback(OldHouseDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public <T> void callback(T response) {
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		if (response != null) {
			final HouseDetailBean bean = (HouseDetailBean) response;
			// Stored even when result is nonzero, so houseDetail holds the latest reply either
			// way.
			activity.houseDetail = bean;
			if (bean.result == 0) {
				activity.dataLoaded = true;
				activity.handler.post(new OldHouseDetailShowRunnable(this, bean));
			} else {
				activity.dataLoaded = false;
			}
		}
	}

}
