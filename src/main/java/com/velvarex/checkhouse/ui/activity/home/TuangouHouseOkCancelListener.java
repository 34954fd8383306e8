/*
 * On OK from the common dialog, shows the loading dialog and requests houses with the code entered
 * in it; cancel does nothing.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.ui.widget.HouseCommonDialog;

class TuangouHouseOkCancelListener implements HouseCommonDialog.OnOkOrCancelListener {
    final TuangouHouseActivity activity;

    TuangouHouseOkCancelListener(TuangouHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnOkOrCancel(boolean isOk, String code) {
        if (isOk) {
            this.activity.loadingDialog.show();
            this.activity.requestHousesByKeyword(code);
        }
    }
}
