/*
 * Handles the details reply of HouseDetailsActivity: it closes the loading dialog, stores the
 * reply in houseDetails and sets dataLoaded from the result code. On result 0 it posts
 * ShowDetailsRunnable, which calls bindDetails. On any other code it posts AddEmptyItemRunnable,
 * which adds one empty image entry.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.DetailsHouseBean;
import com.velvarex.checkhouse.http.ResultCallback;

class HouseDetailsCallback implements ResultCallback {
    final HouseDetailsActivity activity;

    HouseDetailsCallback(HouseDetailsActivity houseDetailsActivity) {
        this.activity = houseDetailsActivity;
    }

    @Override // com.velvarex.checkhouse.http.ResultCallback
    public <T> void callback(T response) {
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        if (response != null) {
            DetailsHouseBean detailsHouseBean = (DetailsHouseBean) response;
            // The reply is kept even when its result is non-zero, so houseDetails can hold a
            // failed response.
            this.activity.houseDetails = detailsHouseBean;
            if (detailsHouseBean.result == 0) {
                this.activity.dataLoaded = true;
                this.activity.handler.post(new ShowDetailsRunnable(this, detailsHouseBean));
            } else {
                this.activity.dataLoaded = false;
                this.activity.handler.post(new AddEmptyItemRunnable(this));
            }
        }
    }
}
