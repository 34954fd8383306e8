/*
 * Shows the empty layout when the house list has no items and hides it otherwise; the callback
 * posts it after each non-null response.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.view.View;

class TuangouHouseEmptyRunnable implements Runnable {
    final TuangouHouseResponseCallback owner;

    TuangouHouseEmptyRunnable(TuangouHouseResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.emptyLayout.setVisibility(this.owner.activity.houses.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
