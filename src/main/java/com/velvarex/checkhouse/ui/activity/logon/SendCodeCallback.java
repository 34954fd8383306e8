/*
 * Handles LoginActivity's code request: after dismissing a showing loading dialog, a non-null
 * CodeBean with result 0 starts the send-code countdown and logs the clickSendCode analytics
 * event; any other outcome does neither.
 */
package com.velvarex.checkhouse.ui.activity.logon;

import com.velvarex.checkhouse.bean.logon.CodeBean;
import com.velvarex.checkhouse.http.ResultCallback;
import com.umeng.analytics.MobclickAgent;

class SendCodeCallback implements ResultCallback {
    final LoginActivity activity;

    SendCodeCallback(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public <T> void callback(T result) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        CodeBean bean = (CodeBean) result;
        if (bean != null && bean.result == 0) {
            activity.startCountdown();
            MobclickAgent.onEvent(activity, "clickSendCode");
        }
    }
}
