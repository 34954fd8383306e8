/*
 * Notifies the group house adapter of a change in the activity's house list, whether it is run
 * directly or posted.
 */
package com.velvarex.checkhouse.ui.activity.home;

class TuangouHouseRefreshRunnable implements Runnable {
    final TuangouHouseActivity activity;

    TuangouHouseRefreshRunnable(TuangouHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.houseAdapter.notifyDataSetChanged();
    }
}
