/*
 * Reports a group house state query as a toast after dismissing the loading dialog. On result code
 * 0 it picks a message string by state; on any other code it shows a single fallback message. A
 * null result shows nothing.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.GroupBean;
import com.velvarex.checkhouse.http.ResultCallback;
import com.velvarex.checkhouse.utils.ToastUtils;

class TuangouHouseStateResponseCallback implements ResultCallback {
    final TuangouHouseActivity activity;

    TuangouHouseStateResponseCallback(TuangouHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void callback(T result) {
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        if (result != null) {
            GroupBean bean = (GroupBean) result;
            if (bean.result == 0) {
                String message = "";
                // States -1, 0, 1 and 2 each map to their own string; any other state keeps the
                // empty default message.
                switch (bean.state) {
                    case -1:
                        // State -1 uses a different string here from the detail screen's state
                        // callback, while states 0 to 2 share strings with it.
                        message = this.activity.getString(2131165888);
                        break;
                    case 0:
                        message = this.activity.getString(2131165884);
                        break;
                    case 1:
                        message = this.activity.getString(2131165885);
                        break;
                    case 2:
                        message = this.activity.getString(2131165886);
                        break;
                }
                ToastUtils.showToast(this.activity, message, false);
                return;
            }
            ToastUtils.showToast(this.activity, this.activity.getString(2131165883), false);
        }
    }
}
