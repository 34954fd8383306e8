/*
 * Handles the area query reply. It sets canLoadNewHouse back to true whatever the outcome. It
 * posts the area popup only for a non-null reply with result 0.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.QuyuBean;
import com.velvarex.checkhouse.http.ResultCallback;

/**
 * 查询区域的回调方法
 */

class QuyuCallback implements ResultCallback {
	final NewHouseActivity activity;

	QuyuCallback(NewHouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public <T> void callback(T object) {
		activity.canLoadNewHouse = true;
		if (object != null) {
			QuyuBean bean = (QuyuBean) object;
			if (bean.result == 0) {
				// 查询成功，弹出popup
				activity.handler.post(new QuyuPopupRunnable(this, bean));
			}
		}
	}
}
