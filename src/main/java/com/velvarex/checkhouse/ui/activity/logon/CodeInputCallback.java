/*
 * Handles the result of CodeInputActivity's code request: hides the loading dialog if it is
 * showing, and starts the resend countdown only for a non-null CodeBean with result 0; any other
 * outcome leaves the view clickable.
 */
package com.velvarex.checkhouse.ui.activity.logon;

import com.velvarex.checkhouse.bean.logon.CodeBean;
import com.velvarex.checkhouse.http.ResultCallback;

class CodeInputCallback implements ResultCallback {
    final CodeInputActivity activity;

    CodeInputCallback(CodeInputActivity codeInputActivity) {
        activity = codeInputActivity;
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
