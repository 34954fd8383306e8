/*
 * Tells the room adapter its data changed; posted after a reload clears the houses list.
 */
package com.velvarex.checkhouse.ui.activity.home;

class NewHouseRoomRefreshRunnable implements Runnable {

	final NewHouseRoomCallback callback;
	
	NewHouseRoomRefreshRunnable(NewHouseRoomCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		callback.activity.adapter.notifyDataSetChanged();
	}

}
