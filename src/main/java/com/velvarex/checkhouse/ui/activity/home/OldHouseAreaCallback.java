/*
 * Receives status-filter data for the old-house list and, on a zero result, posts a runnable that
 * opens the QuyuPopupWindow.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.QuyuBean;
import com.velvarex.checkhouse.http.ResultCallback;

class OldHouseAreaCallback implements ResultCallback {
	
	final OldHouseActivity activity;
	
	OldHouseAreaCallback(OldHouseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public <T> void callback(T response) {
		// Set first, so the flag returns to true even when the reply is null or failed.
		activity.canLoadStatus = true;
		if (response != null) {
			 QuyuBean bean = (QuyuBean) response;
			 if (bean.result == 0) {
				 activity.handler.post(new OldHouseAreaShowRunnable(this, bean)); 
			 }
		 }
	}

}
