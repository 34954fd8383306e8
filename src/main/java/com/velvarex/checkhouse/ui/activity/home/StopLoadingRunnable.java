/*
 * Stops the list's load-more and refresh states after a failed or null list reply and updates its
 * pull state.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.utils.ListRefreshUtils;

class StopLoadingRunnable implements Runnable {
	final HouseListCallback parent;

	StopLoadingRunnable(HouseListCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.activity.listView.stopLoadMore();
		parent.activity.listView.stopRefresh();
		ListRefreshUtils.updateLibPullLoadState(parent.activity.listView, parent.activity.houses);
		// Steps back from the page that was requested but not loaded; for example, page 3 becomes
		// 2. Page 1 stays as it is.
		if (parent.activity.page > 1) {
			parent.activity.page--;
		}
	}
}
