/*
 * Refreshes the group house adapter after a page is added, then passes the list state to
 * ListRefreshUtils.postLibRefreshDelayed.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.HouseBean;
import com.velvarex.checkhouse.utils.ListRefreshUtils;

class TuangouHouseDataRunnable implements Runnable {
    final TuangouHouseResponseCallback owner;
    final HouseBean bean;

    TuangouHouseDataRunnable(TuangouHouseResponseCallback owner, HouseBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {
        this.owner.activity.houseAdapter.notifyDataSetChanged();
        // The last argument is true when the page holds fewer than 10 houses: 7 gives true, 10
        // gives false.
        ListRefreshUtils.postLibRefreshDelayed(this.owner.activity.lastRefreshTime, this.owner.activity.houseAdapter, this.owner.activity.houseListView, this.owner.activity.houses, this.bean.buildArray.size() < 10);
    }
}
