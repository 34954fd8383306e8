/*
 * Shows scrollView only while houses is empty; posted after every non-null list reply, success or
 * not.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.view.View;

class OldHouseListHintRunnable implements Runnable {

	final OldHouseListCallback callback;
	
	OldHouseListHintRunnable(OldHouseListCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		callback.activity.scrollView.setVisibility(callback.activity.houses.isEmpty() ? View.VISIBLE : View.GONE);
	}

}
