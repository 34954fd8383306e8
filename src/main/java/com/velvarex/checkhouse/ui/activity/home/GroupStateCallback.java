/*
 * Handles the reply to a query for the user's own group-buy status, closing the loading dialog
 * first. A non-null reply with result 0 toasts a message chosen by state, and any other result
 * toasts the check-failed text.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.GroupBean;
import com.velvarex.checkhouse.http.ResultCallback;
import com.velvarex.checkhouse.utils.ToastUtils;

/**
 * 查看自己的团购状态信息
 */

class GroupStateCallback implements ResultCallback {
	final NewHouseDetailActivity activity;

	GroupStateCallback(NewHouseDetailActivity activity) {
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
				// Unlike the join reply, state -1 here maps to the group-failed text. An unlisted
				// state toasts the empty default.
				switch (bean.state) {
				case -1:
					msg = activity.getString(R.string.group_fail);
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
				ToastUtils.showToast(activity, activity.getString(R.string.check_fail), false);
			}
		}
	}
}
