package com.velvarex.checkhouse.ui.activity.home;

/**
 * Shows the empty layout exactly when no houses are held, and hides it otherwise.
 */
class UpdateEmptyViewRunnable implements Runnable {
    final InterestedHouseCallback owner;

    UpdateEmptyViewRunnable(InterestedHouseCallback interestedHouseCallback) {
        this.owner = interestedHouseCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.activity.emptyLayout.setVisibility(this.owner.activity.houses.isEmpty() ? 0 : 8);
    }
}
