/*
 * Ends both pull indicators after a failed room load and updates the list's pull-load state from
 * houses.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.utils.ListRefreshUtils;

class NewHouseRoomFailRunnable implements Runnable {

	final NewHouseRoomCallback callback;
	
	NewHouseRoomFailRunnable(NewHouseRoomCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		callback.activity.listView.stopRefresh();
		callback.activity.listView.stopLoadMore();
		ListRefreshUtils.updateLibPullLoadState(callback.activity.listView, callback.activity.houses);
		// Steps page back by one, e.g. 3 becomes 2; page 1 is left as is, so it never drops below
		// 1.
		if (callback.activity.page > 1) {
			callback.activity.page--;
		}
	}

}
