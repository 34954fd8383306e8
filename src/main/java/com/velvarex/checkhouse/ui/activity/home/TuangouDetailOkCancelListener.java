/*
 * On OK from the common dialog, shows the loading dialog and sends the group action request with
 * the dialog's text; cancel does nothing.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.ui.widget.HouseCommonDialog;

class TuangouDetailOkCancelListener implements HouseCommonDialog.OnOkOrCancelListener {
    final TuangouDetailActiviy activity;

    TuangouDetailOkCancelListener(TuangouDetailActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void OnOkOrCancel(boolean isOk, String text) {
        if (isOk) {
            this.activity.loadingDialog.show();
            this.activity.requestGroupAction(text);
        }
    }
}
