/*
 * Shows the list activity's bottom bar while the house list is empty and hides it otherwise. It
 * runs after each non-null list reply.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.view.View;

class EmptyViewRunnable implements Runnable {
	final HouseListCallback parent;
	EmptyViewRunnable(HouseListCallback parent) {
		this.parent = parent;
	}
	@Override
	public void run() {
		parent.activity.bottomBar.setVisibility(parent.activity.houses.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
