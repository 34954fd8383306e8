/*
 * Receives the counts per house category. On result 0 it posts the tab-text update to the
 * activity's handler. A null or failed reply is ignored, and no loading dialog is touched.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.HouseTypeBean;
import com.velvarex.checkhouse.http.ResultCallback;

/**
 * 获取受检查的房子类型
 */
class HouseTypeCallback implements ResultCallback {
	final NewHouseActivity activity;

	HouseTypeCallback(NewHouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public <T> void callback(T object) {
		if (object != null) {
			HouseTypeBean bean = (HouseTypeBean) object;
			if (bean.result == 0) {
				activity.handler.post(new HouseTypeUpdateRunnable(this, bean));
			}
		}
	}
}
