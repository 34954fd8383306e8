/*
 * Reaches the adapter through the callback's activity when it runs, so the adapter's data must
 * already hold the appended houses by then.
 */
package com.velvarex.checkhouse.ui.activity.home;

/**
 * Notifies the house adapter after houses were appended.
 */
class InterestedHouseRefreshRunnable implements Runnable {
    final InterestedHouseCallback owner;

    InterestedHouseRefreshRunnable(InterestedHouseCallback interestedHouseCallback) {
        this.owner = interestedHouseCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.activity.houseAdapter.notifyDataSetChanged();
    }
}
