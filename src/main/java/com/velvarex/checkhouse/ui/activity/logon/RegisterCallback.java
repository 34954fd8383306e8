/*
 * Handles the registration response for RegisterActivity: first dismisses the loading dialog if it
 * is showing, then finishes the activity only when the RegisterBean is non-null with result 0;
 * otherwise the screen stays open.
 */
package com.velvarex.checkhouse.ui.activity.logon;

import com.velvarex.checkhouse.bean.logon.RegisterBean;
import com.velvarex.checkhouse.http.ResultCallback;

class RegisterCallback implements ResultCallback {
    final RegisterActivity activity;

    RegisterCallback(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public <T> void callback(T result) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        RegisterBean bean = (RegisterBean) result;
        if (bean != null && bean.result == 0) {
            activity.finish();
        }
    }
}
