/*
 * Shows emptyLayout when houses is empty and hides it otherwise; the callback posts it after every
 * non-null reply.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.view.View;

class NewHouseRoomEmptyRunnable implements Runnable {
	
	final NewHouseRoomCallback callback;
	
	NewHouseRoomEmptyRunnable(NewHouseRoomCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		callback.activity.emptyLayout.setVisibility(callback.activity.houses.isEmpty() ? View.VISIBLE : View.GONE);
	}

}
