/*
 * Handles the price-list reply of JiageActivity: it closes the loading dialog. Only when the reply
 * is non-null with result 0 does it post AddPricesRunnable to the handler, so the prices are added
 * and shown.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.JiageBean;
import com.velvarex.checkhouse.http.ResultCallback;

class PriceListCallback implements ResultCallback {
    final JiageActivity activity;

    PriceListCallback(JiageActivity jiageActivity) {
        this.activity = jiageActivity;
    }

    @Override // com.velvarex.checkhouse.http.ResultCallback
    public <T> void callback(T response) {
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        if (response != null) {
            JiageBean jiageBean = (JiageBean) response;
            if (jiageBean.result == 0) {
                this.activity.handler.post(new AddPricesRunnable(this, jiageBean));
            }
        }
    }
}
