/*
 * Notifies the old-house adapter of a data change; holding no state, one instance can be run
 * repeatedly.
 */
package com.velvarex.checkhouse.ui.activity.home;

class OldHouseRefreshRunnable implements Runnable {

	final OldHouseActivity activity;
	
	OldHouseRefreshRunnable(OldHouseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.adapter.notifyDataSetChanged();
	}

}
