/*
 * Notifies the activity's house adapter that the house list changed, whether it is run directly or
 * posted.
 */
package com.velvarex.checkhouse.ui.activity.home;

class YouhuiRefreshRunnable implements Runnable {
    final YouhuiHouseActivity activity;

    YouhuiRefreshRunnable(YouhuiHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.houseAdapter.notifyDataSetChanged();
    }
}
