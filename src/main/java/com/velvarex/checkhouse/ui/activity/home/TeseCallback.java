/*
 * Handles the search-recommendation reply. It sets canLoadRecommend back to true whatever the
 * outcome. It posts the popup only for a non-null reply with result 0.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.TeseBean;
import com.velvarex.checkhouse.http.ResultCallback;

/**
 * 返回房源搜索推荐结果
 */

class TeseCallback implements ResultCallback {
	final NewHouseActivity activity;

	TeseCallback(NewHouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public <T> void callback(T object) {
		activity.canLoadRecommend = true;
		if (object != null) {
			TeseBean bean = (TeseBean) object;
			if (bean.result == 0) {
				// 查询成功，弹出popup
				activity.handler.post(new TesePopupRunnable(this, bean));
			}
		}
	}
}
