/*
 * Handles RegisterActivity's code request: dismisses the loading dialog if it is showing, then
 * starts the send-code countdown only for a non-null CodeBean with result 0, leaving the button
 * clickable on any other outcome.
 */
package com.velvarex.checkhouse.ui.activity.logon;

import com.velvarex.checkhouse.bean.logon.CodeBean;
import com.velvarex.checkhouse.http.ResultCallback;

class RegisterSendCodeCallback implements ResultCallback {
    final RegisterActivity activity;

    RegisterSendCodeCallback(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public <T> void callback(T result) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        CodeBean bean = (CodeBean) result;
        if (bean != null && bean.result == 0) {
            activity.startCountdown();
        }
    }
}
