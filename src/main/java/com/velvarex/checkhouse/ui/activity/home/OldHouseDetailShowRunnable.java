/*
 * Hands a successful detail reply to showHouseDetail on the handler's thread, after
 * OldHouseDetailCallback has stored it and set dataLoaded.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.HouseDetailBean;

class OldHouseDetailShowRunnable implements Runnable {
	
	final OldHouseDetailCallback callback;
	final HouseDetailBean bean;
	
	OldHouseDetailShowRunnable(OldHouseDetailCallback callback, HouseDetailBean bean) {
		this.callback = callback;
		this.bean = bean;
	}
	
	@Override
	public void run() {
		callback.activity.showHouseDetail(bean);
	}

}
