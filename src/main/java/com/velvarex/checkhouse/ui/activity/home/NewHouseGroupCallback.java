/*
 * Handles the reply to a group-status request from the new-house detail page: it closes the
 * loading dialog, then toasts a message chosen by the reply's state.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.GroupBean;
import com.velvarex.checkhouse.http.ResultCallback;
import com.velvarex.checkhouse.utils.ToastUtils;

class NewHouseGroupCallback implements ResultCallback {

	final NewHouseDetailActivity activity;
	
	NewHouseGroupCallback(NewHouseDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public <T> void callback(T response) {
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		// A null response shows no toast; only the dialog is closed.
		if (response != null) {
			GroupBean bean = (GroupBean) response;
			if (bean.result == 0) {
				String msg = "";
				// Only states -1 through 2 select a string, e.g. state 1 shows
				// groupState_reserved; other states keep msg as initialized.
				switch (bean.state) {
					case -1: msg = activity.getString(R.string.groupState_wrong);break;
					case 0: msg = activity.getString(R.string.groupState_open);break;
					case 1: msg = activity.getString(R.string.groupState_reserved);break;
					case 2: msg = activity.getString(R.string.groupState_closed);break;
					default: break;
				}
				ToastUtils.showToast(activity, msg, false);
			} else {
				// 试团失败
				ToastUtils.showToast(activity, activity.getString(R.string.error_loadFailed), false);
			}
		}
	}

}
