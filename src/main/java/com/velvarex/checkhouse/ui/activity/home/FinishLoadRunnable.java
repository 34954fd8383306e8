/*
 * Ends a load on the house list of YouhuiHouseActivity: it stops both the load-more and refresh
 * indicators and has ListRefreshUtils update the pull-to-load state from the current houses.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.utils.ListRefreshUtils;

class FinishLoadRunnable implements Runnable {
    final YouhuiHouseResponseCallback owner;

    FinishLoadRunnable(YouhuiHouseResponseCallback youhuiHouseResponseCallback) {
        this.owner = youhuiHouseResponseCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.activity.houseListView.stopLoadMore();
        this.owner.activity.houseListView.stopRefresh();
        ListRefreshUtils.updateLibPullLoadState(this.owner.activity.houseListView, this.owner.activity.houses);
        // Steps pageNumber back by one with a floor of 1, e.g. 3 becomes 2 while 1 stays 1.
        if (this.owner.activity.pageNumber > 1) {
            this.owner.activity.pageNumber--;
        }
    }
}
