/*
 * Handles the house-list reply of InterestedHouseActivity: it closes the loading dialog and keeps
 * the reply in tempHouse. On result 0 it appends buildArray to houses and runs
 * InterestedHouseRefreshRunnable directly rather than through the handler.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.HouseBean;
import com.velvarex.checkhouse.http.ResultCallback;

class InterestedHouseCallback implements ResultCallback {
    final InterestedHouseActivity activity;

    InterestedHouseCallback(InterestedHouseActivity interestedHouseActivity) {
        this.activity = interestedHouseActivity;
    }

    @Override // com.velvarex.checkhouse.http.ResultCallback
    public <T> void callback(T response) {
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        if (response != null) {
            HouseBean houseBean = (HouseBean) response;
            this.activity.tempHouse = houseBean;
            if (houseBean.result == 0) {
                // The adapter is told at once, so no layout or scroll meets a list it was not told of.
                this.activity.houses.addAll(houseBean.buildArray);
                new InterestedHouseRefreshRunnable(this).run();
            }
            // Posted for every non-null reply, failed ones included, so the empty layout still
            // shows when the list stays empty.
            this.activity.handler.post(new UpdateEmptyViewRunnable(this));
        }
    }
}
