/*
 * Merges one page of house results into the activity's list. For a non-null result with code 0, it
 * clears the list first when refresh is set, appends the page and posts the list update. Other
 * non-null results post the finish-load step, and every non-null result then posts the empty-view
 * check.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.HouseBean;
import com.velvarex.checkhouse.http.ResultCallback;

class YouhuiHouseResponseCallback implements ResultCallback {
    /**
     * True when this response should replace the house list; false appends to it.
     */
    final boolean refresh;
    final YouhuiHouseActivity activity;

    YouhuiHouseResponseCallback(YouhuiHouseActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public <T> void callback(T result) {
        if (result != null) {
            // The dialog is dismissed only for a non-null result; a null result leaves it showing.
            if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
                this.activity.loadingDialog.dismiss();
            }
            HouseBean bean = (HouseBean) result;
            if (bean.result == 0) {
                if (this.refresh) {
                    this.activity.houses.clear();
                    this.activity.handler.post(this.activity.refreshTask);
                }
                this.activity.houses.addAll(bean.buildArray);
                // refreshTask runs again once the new houses are added, at once, so no layout or
                // scroll meets a list the adapter was not told of.
                this.activity.refreshTask.run();
                this.activity.handler.post(new UpdateHouseListRunnable(this, bean));
            } else {
                this.activity.handler.post(new FinishLoadRunnable(this));
            }
            this.activity.handler.post(new ShowEmptyViewRunnable(this));
        } else {
            // A null result only ends the loading, without the empty-view check.
            this.activity.handler.post(new FinishLoadRunnable(this));
        }
    }
}
