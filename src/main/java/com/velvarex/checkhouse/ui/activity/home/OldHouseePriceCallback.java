/*
 * Receives price-filter data for the old-house list and, on a zero result, posts a runnable that
 * opens the price popup.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.JiageBean;
import com.velvarex.checkhouse.http.ResultCallback;

class OldHouseePriceCallback implements ResultCallback {
	
	final OldHouseActivity activity;
	
	OldHouseePriceCallback(OldHouseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public <T> void callback(T response) {
		// Reset first, so it returns to true even for a null or failed reply.
		activity.canLoadArea = true;
		if (response != null) {
			 JiageBean bean = (JiageBean) response;
			 if (bean.result == 0) {
				activity.handler.post(new OldHousePriceShowRunnable(this, bean));
			 }
		 }
	}

}
