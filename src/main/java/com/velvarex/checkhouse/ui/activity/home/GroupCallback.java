/*
 * Handles the server reply to a group-buy join request. The loading dialog is closed first if it
 * is showing. A non-null reply with result 0 toasts a message chosen by its state, and any other
 * result toasts the apply-failed text.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.GroupBean;
import com.velvarex.checkhouse.http.ResultCallback;
import com.velvarex.checkhouse.utils.ToastUtils;

/**
 * 参加团购的回调
 */
class GroupCallback implements ResultCallback {
	final NewHouseDetailActivity activity;

	GroupCallback(NewHouseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public <T> void callback(T object) {
		// 关闭进度条
		if (null != activity.loadingDialog
				&& activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		if (object != null) {
			GroupBean bean = (GroupBean) object;
			if (bean.result == 0) {
				String msg = "";
				// States -1, 0, 1 and 2 map to over, not begun, in progress and success. Any other
				// state keeps the empty default message.
				switch (bean.state) {
				case -1:
					msg = activity.getString(R.string.group_over);
					break;
				case 0:
					msg = activity.getString(R.string.group_not_begin);
					break;
				case 1:
					msg = activity.getString(R.string.group_progress);
					break;
				case 2:
					msg = activity.getString(R.string.group_success);
					break;
				}
				ToastUtils.showToast(activity, msg, false);
			} else {
				ToastUtils.showToast(activity, activity.getString(R.string.apply_fail), false);
			}
		}
	}
}
