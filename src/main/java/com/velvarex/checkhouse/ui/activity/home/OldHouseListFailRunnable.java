/*
 * Ends both pull indicators after a failed old-house load and updates the list's pull-load state
 * from houses.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.utils.ListRefreshUtils;

class OldHouseListFailRunnable implements Runnable {
	
	final OldHouseListCallback callback;
	
	OldHouseListFailRunnable(OldHouseListCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		callback.activity.listView.stopLoadMore();
		callback.activity.listView.stopRefresh();
		ListRefreshUtils.updateLibPullLoadState(callback.activity.listView, callback.activity.houses);
		// Steps page back by one, e.g. 4 becomes 3; page 1 is left as is.
		if (callback.activity.page > 1) {
			callback.activity.page--;
		}
	}

}
