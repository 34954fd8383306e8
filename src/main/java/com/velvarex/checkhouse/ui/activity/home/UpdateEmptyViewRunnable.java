/*
 * Sets the empty layout of InterestedHouseActivity to visible when houses is empty and to gone
 * otherwise, so it hides again once houses arrive.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.view.View;

class UpdateEmptyViewRunnable implements Runnable {
    final InterestedHouseCallback owner;

    UpdateEmptyViewRunnable(InterestedHouseCallback interestedHouseCallback) {
        this.owner = interestedHouseCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.activity.emptyLayout.setVisibility(this.owner.activity.houses.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
