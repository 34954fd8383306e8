/*
 * Notifies the hot city adapter of a change; the callback posts it once, after the hot city list
 * is sorted.
 */
package com.velvarex.checkhouse.ui.activity.home;

class CityRefreshRunnable implements Runnable {
    final CityListResponseCallback owner;

    CityRefreshRunnable(CityListResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.hotCityAdapter.notifyDataSetChanged();
    }
}
