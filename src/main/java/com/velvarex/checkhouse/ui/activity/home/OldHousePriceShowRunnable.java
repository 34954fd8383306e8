/*
 * Marks the area tab selected and drops a JiagePopunWindow below popupAnchor, built from the price
 * reply and given the activity's handler for sending picks back.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.JiageBean;
import com.velvarex.checkhouse.ui.widget.JiagePopunWindow;

class OldHousePriceShowRunnable implements Runnable {
	
	final OldHouseePriceCallback callback;
	final JiageBean bean;
	
	OldHousePriceShowRunnable(OldHouseePriceCallback callback, JiageBean bean) {
		this.callback = callback;
		this.bean = bean;
	}
	
	@Override
	public void run() {
		callback.activity.setTabSelected(callback.activity.areaTab, callback.activity.areaArrow);
		JiagePopunWindow popupWindow = new JiagePopunWindow(callback.activity, bean, callback.activity.handler);
		popupWindow.showAsDropDown(callback.activity.popupAnchor);
	}

}
