/*
 * Ends a subscribe request by dismissing the loading dialog if it shows. On result 0 it toasts one
 * message and closes; on any other code it toasts another. A null result only dismisses the
 * dialog.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.GroupBean;
import com.velvarex.checkhouse.http.ResultCallback;
import com.velvarex.checkhouse.utils.ToastUtils;

class SubscribeResponseCallback implements ResultCallback {
    final SubscribeActivity activity;

    SubscribeResponseCallback(SubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void callback(T result) {
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        if (result != null) {
            // Only result 0 closes the screen; any other non-null result keeps it open for
            // another try.
            if (((GroupBean) result).result == 0) {
                ToastUtils.showToast(this.activity, this.activity.getString(2131165884), false);
                this.activity.finish();
                return;
            }
            ToastUtils.showToast(this.activity, this.activity.getString(2131165883), false);
        }
    }
}
