/*
 * Notifies the city adapter that the activity's city list changed; the response callback posts it
 * to the activity handler.
 */
package com.velvarex.checkhouse.ui.activity.home;

class CityListRefreshRunnable implements Runnable {
    final CityListResponseCallback owner;

    CityListRefreshRunnable(CityListResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.cityAdapter.notifyDataSetChanged();
    }
}
