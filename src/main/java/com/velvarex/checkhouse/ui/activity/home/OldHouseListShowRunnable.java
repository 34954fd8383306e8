/*
 * Displays a successful old-house page: refreshes the adapter, shows the header and a
 * remaining-count label, then schedules the list's refresh finish.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.OldHouseBean;
import com.velvarex.checkhouse.utils.ListRefreshUtils;

class OldHouseListShowRunnable implements Runnable {

	final OldHouseListCallback callback;
	final OldHouseBean bean;
	
	OldHouseListShowRunnable(OldHouseListCallback callback, OldHouseBean bean) {
		this.callback = callback;
		this.bean = bean;
	}
	
	@Override
	public void run() {
		callback.activity.adapter.notifyDataSetChanged();
		callback.activity.setHeaderVisible(true);
		// 显示剩余户型数量
		callback.activity.listView.setRemainVisiable(true);
		// Remaining is the total minus rows held, as text: count 250 with 20 held shows 99+, count
		// 30 with 20 held shows 10.
		callback.activity.listView.setRemainText(bean.count - callback.activity.houses.size() > 99 ? "99+" : "" + (bean.count - callback.activity.houses.size()));
		// 刷新数据
		ListRefreshUtils.postLibRefreshDelayed(callback.activity.lastRefreshTime, callback.activity.adapter, callback.activity.listView, callback.activity.houses, bean.houseArray.size() < 10);
	}

}
