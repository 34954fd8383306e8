/*
 * Handles the price query reply. It sets canLoadPromotion back to true whatever the outcome. It
 * posts the price popup only for a non-null reply with result 0.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.JiageBean;
import com.velvarex.checkhouse.http.ResultCallback;

/**
 * 查询价格的回调方法
 */

class JiageCallback implements ResultCallback {
	final NewHouseActivity activity;

	JiageCallback(NewHouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public <T> void callback(T object) {
		activity.canLoadPromotion = true;
		if (null != object) {
			JiageBean bean = (JiageBean) object;
			if (0 == bean.result) {
				// 查询成功，弹出popup
				activity.handler.post(new JiagePopupRunnable(this, bean));
			}
		}
	}
}
