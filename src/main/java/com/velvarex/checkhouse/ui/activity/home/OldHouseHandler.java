/*
 * Applies filter choices on the old-house list: each message either resets a tab's look, or sets a
 * tab label and filter bounds, then shows the loading dialog and reloads from page 1.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.os.Handler;
import android.os.Message;

/**
 * 条件选择回调
 */
class OldHouseHandler extends Handler {
	
	final OldHouseActivity activity;
	
	OldHouseHandler(OldHouseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg != null) {
			switch (msg.what) {
				// 1, 2 and 44 only return the status, area or price tab to normal.
				case 1:  activity.setTabNormal(activity.statusTab, activity.statusArrow); break;
				case 2:  activity.setTabNormal(activity.areaTab, activity.areaArrow); break;
				case 44:  activity.setTabNormal(activity.priceTab, activity.priceArrow); break;
				case 11:
					// The label comes from the bundle's name entry, minPrice from arg1 and
					// maxPrice from arg2; page is reset to 1 before loadHouses(true).
					activity.setTabText(activity.statusTab, activity.statusArrow, msg.getData().getString("name"));
					activity.minPrice = msg.arg1;
					activity.maxPrice = msg.arg2;
					activity.loadingDialog.show();
					activity.page = 1;
					activity.loadHouses(true);
					break;
				case 22:
					activity.setTabText(activity.areaTab, activity.areaArrow, msg.getData().getString("name"));
					activity.minArea = msg.arg1;
					activity.loadingDialog.show();
					activity.page = 1;
					activity.loadHouses(true);
					break;
				case 444:
					// arg1 must be a valid priceOptions index or the lookup throws.
					activity.setTabText(activity.priceTab, activity.priceArrow, activity.priceOptions[msg.arg1]);
					activity.maxArea = msg.arg1;
					activity.loadingDialog.show();
					activity.page = 1;
					activity.loadHouses(true);
					break;
				default: break;
			}
		}
	}

}
