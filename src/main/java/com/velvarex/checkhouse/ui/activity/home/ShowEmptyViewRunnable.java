/*
 * Shows the empty layout of YouhuiHouseActivity in place of the list by making houseListView
 * invisible, but only when houses is empty. A non-empty list leaves both views unchanged.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.view.View;

class ShowEmptyViewRunnable implements Runnable {
    final YouhuiHouseResponseCallback owner;

    ShowEmptyViewRunnable(YouhuiHouseResponseCallback youhuiHouseResponseCallback) {
        this.owner = youhuiHouseResponseCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.owner.activity.houses.isEmpty()) {
            this.owner.activity.houseListView.setVisibility(View.INVISIBLE);
            this.owner.activity.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
