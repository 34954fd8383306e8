/*
 * Notifies the list activity's adapter that its data changed, as a Runnable that can be posted to
 * a handler.
 */
package com.velvarex.checkhouse.ui.activity.home;

class NotifyAdapterRunnable implements Runnable {
	final NewHouseActivity activity;

	NotifyAdapterRunnable(NewHouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.adapter.notifyDataSetChanged();
	}
}
