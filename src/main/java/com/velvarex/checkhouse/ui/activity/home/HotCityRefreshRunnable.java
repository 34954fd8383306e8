/*
 * Notifies the hot city adapter of a change; the callback posts it once for each hot city as it is
 * added.
 */
package com.velvarex.checkhouse.ui.activity.home;

class HotCityRefreshRunnable implements Runnable {
    final CityListResponseCallback owner;

    HotCityRefreshRunnable(CityListResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.hotCityAdapter.notifyDataSetChanged();
    }
}
