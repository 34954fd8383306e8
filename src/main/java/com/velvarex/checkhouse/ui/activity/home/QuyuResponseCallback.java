/*
 * Receives the district list response and dismisses the loading dialog if it shows. For a non-null
 * result with code 0, it posts QuyuAreaCopyRunnable so cityList is filled through the activity
 * handler; other results change nothing.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.QuyuBean;
import com.velvarex.checkhouse.http.ResultCallback;

class QuyuResponseCallback implements ResultCallback {
    final QuyuActivity activity;

    QuyuResponseCallback(QuyuActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void callback(T result) {
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        if (result != null) {
            QuyuBean quyu = (QuyuBean) result;
            if (quyu.result == 0) {
                this.activity.handler.post(new QuyuAreaCopyRunnable(this, quyu));
            }
        }
    }
}
