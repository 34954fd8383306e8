/*
 * Receives the house detail reply and closes the loading dialog. The reply is stored on the
 * activity even when its result is nonzero.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.HouseDetailBean;
import com.velvarex.checkhouse.http.ResultCallback;

/**
 * 房源具体信息的返回
 */
class HouseDetailCallback implements ResultCallback {
	final NewHouseDetailActivity activity;

	HouseDetailCallback(NewHouseDetailActivity activity) {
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
			final HouseDetailBean bean = (HouseDetailBean) object;
			activity.houseDetail = bean;
			// clickEnabled follows the result code. On success, filling the page is posted through
			// the activity's handler.
			if (bean.result == 0) {
				activity.clickEnabled = true;
				activity.handler.post(new HouseDetailRunnable(this, bean));
			} else {
				activity.clickEnabled = false;
			}
		}
	}
}
