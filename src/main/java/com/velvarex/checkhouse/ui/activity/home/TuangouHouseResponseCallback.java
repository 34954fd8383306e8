package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.HouseBean;
import com.velvarex.checkhouse.http.ResultCallback;

/**
 * Adds a page of houses, or clears the list first when refresh is set.
 */
class TuangouHouseResponseCallback implements ResultCallback {
    final boolean refresh;
    final TuangouHouseActivity activity;

    TuangouHouseResponseCallback(TuangouHouseActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public <T> void callback(T result) {
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        if (result != null) {
            HouseBean bean = (HouseBean) result;
            if (bean.result == 0) {
                if (this.refresh) {
                    this.activity.houses.clear();
                    // The list is cleared before the new page is added, so a refresh keeps no
                    // earlier page.
                    this.activity.handler.post(this.activity.refreshTask);
                }
                this.activity.houses.addAll(bean.buildArray);
                // The adapter is told at once, so no layout or scroll meets a list it was not told of.
                this.activity.refreshTask.run();
                this.activity.handler.post(new TuangouHouseDataRunnable(this, bean));
            } else {
                this.activity.handler.post(new TuangouHouseErrorRunnable(this));
            }
            // Posted last so the empty view reflects the list after both success and failure.
            this.activity.handler.post(new TuangouHouseEmptyRunnable(this));
        } else {
            this.activity.handler.post(new TuangouHouseErrorRunnable(this));
        }
    }
}
