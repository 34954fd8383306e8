/*
 * Posted by HouseDetailsCallback when the details reply has result 0. On the activity's handler it
 * hands the DetailsHouseBean to the activity's bindDetails.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.DetailsHouseBean;

class ShowDetailsRunnable implements Runnable {
    final DetailsHouseBean details;
    final HouseDetailsCallback owner;

    ShowDetailsRunnable(HouseDetailsCallback houseDetailsCallback, DetailsHouseBean detailsHouseBean) {
        this.owner = houseDetailsCallback;
        this.details = detailsHouseBean;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.activity.bindDetails(this.details);
    }
}
