/*
 * Shows scrollView when houses is empty and hides it when rows exist; OldHouseListCallback posts
 * it after each successful page.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.view.View;

class OldHouseListEmptyRunnable implements Runnable {
	
	final OldHouseListCallback callback;
	
	OldHouseListEmptyRunnable(OldHouseListCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		if (callback.activity.houses.isEmpty()) {
			 callback.activity.scrollView.setVisibility(View.VISIBLE);
		 } else {
			 callback.activity.scrollView.setVisibility(View.GONE);
		 }
	}

}
