/*
 * Receives filter choices for the new-house list as messages. Codes 1, 2 and 3 reset the
 * new-house, all-house and search tab to normal. Codes 11, 22 and 33 set that tab's label from the
 * bundle's name and store the chosen bound from the message args. They then show the loading
 * dialog and reload the list from page 1.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * 新房页面的handler类
 */
class NewHouseHandler extends Handler {
	final NewHouseActivity activity;

	NewHouseHandler(NewHouseActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		if (msg != null) {
			switch (msg.what) {
			case 1:
				activity.setTabNormal(activity.newHouseTab,
						activity.newHouseTabArrow);
				break;
			case 11:
				Bundle data = msg.getData();
				activity.setTabText(activity.newHouseTab,
						activity.newHouseTabArrow, data.getString("name"));
				// Both args carry the price range. For example, arg1 100 and arg2 300 set minPrice
				// to 100 and maxPrice to 300.
				activity.minPrice = msg.arg1;
				activity.maxPrice = msg.arg2;

				activity.loadingDialog.show();

				// Resetting to page 1 before loadHouses(true) makes the reload replace the list
				// instead of appending to it.
				activity.page = 1;
				activity.loadHouses(true);
				break;
			case 2:
				activity.setTabNormal(activity.allHouseTab,
						activity.allHouseTabArrow);
				break;
			case 22:
				Bundle alldata = msg.getData();
				activity.setTabText(activity.allHouseTab,
						activity.allHouseTabArrow, alldata.getString("name"));
				activity.minArea = msg.arg1;

				activity.loadingDialog.show();

				activity.page = 1;
				activity.loadHouses(true);
				break;
			case 3:
				activity.setTabNormal(activity.searchTab,
						activity.searchTabArrow);
				break;
			case 33:
				Bundle search = msg.getData();
				activity.setTabText(activity.searchTab,
						activity.searchTabArrow, search.getString("name"));
				// The search tab's choice sets maxArea, while the all-house tab's choice sets
				// minArea.
				activity.maxArea = msg.arg1;

				activity.loadingDialog.show();

				activity.page = 1;
				activity.loadHouses(true);
				break;
			}
		}
	}
}
