package com.velvarex.checkhouse.ui.activity.home;

/**
 * Notifies the house adapter after houses were appended.
 */
class NotifyAdapterRunnable2 implements Runnable {
    final InterestedHouseCallback owner;

    NotifyAdapterRunnable2(InterestedHouseCallback interestedHouseCallback) {
        this.owner = interestedHouseCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.activity.houseAdapter.notifyDataSetChanged();
    }
}
