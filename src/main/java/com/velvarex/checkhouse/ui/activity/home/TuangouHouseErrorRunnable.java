/*
 * After a failed page request, stops the list's load-more and refresh states and updates its pull
 * state.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.utils.ListRefreshUtils;

class TuangouHouseErrorRunnable implements Runnable {
    final TuangouHouseResponseCallback owner;

    TuangouHouseErrorRunnable(TuangouHouseResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.houseListView.stopLoadMore();
        this.owner.activity.houseListView.stopRefresh();
        ListRefreshUtils.updateLibPullLoadState(this.owner.activity.houseListView, this.owner.activity.houses);
        // Steps pageNumber back by one but never below 1: 3 becomes 2, and 1 stays 1.
        if (this.owner.activity.pageNumber > 1) {
            this.owner.activity.pageNumber--;
        }
    }
}
