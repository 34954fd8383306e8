/*
 * Applies the group detail response after dismissing the loading dialog. It stores any non-null
 * result as groupDetail. On code 0 it enables clicks and posts the data fill; otherwise it
 * disables clicks and posts the empty-image step.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.GroupDetailBean;
import com.velvarex.checkhouse.http.ResultCallback;

class TuangouDetailResponseCallback implements ResultCallback {
    final TuangouDetailActiviy activity;

    TuangouDetailResponseCallback(TuangouDetailActiviy activity) {
        this.activity = activity;
    }

    @Override
    public <T> void callback(T result) {
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        if (result != null) {
            GroupDetailBean bean = (GroupDetailBean) result;
            // The bean is stored even on a non-zero code, so groupDetail holds the latest non-null
            // response either way.
            this.activity.groupDetail = bean;
            if (bean.result == 0) {
                this.activity.clickEnabled = true;
                this.activity.handler.post(new TuangouDetailUpdateRunnable(this, bean));
                return;
            }
            this.activity.clickEnabled = false;
            this.activity.handler.post(new TuangouDetailFailRunnable(this));
        }
    }
}
