/*
 * Shows a successful room page: fills the header with the reply's total layout count and refreshes
 * the list.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.text.Html;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.OldHouseBean;
import com.velvarex.checkhouse.utils.ListRefreshUtils;

class NewHouseRoomShowRunnable implements Runnable {

	final NewHouseRoomCallback callback;
	final OldHouseBean bean;
	
	NewHouseRoomShowRunnable(NewHouseRoomCallback callback, OldHouseBean bean) {
		this.callback = callback;
		this.bean = bean;
	}
	
	@Override
	public void run() {
		// The string is parsed as HTML, so markup in the resource is rendered.
		callback.activity.headerText.setText(Html.fromHtml(callback.activity.getString(R.string.newhouse_details_huxing_count_sub, bean.count)));
		// The last argument below is true for a reply with under 10 rows, e.g. 7.
		callback.activity.adapter.notifyDataSetChanged();
		// 刷新数据
		ListRefreshUtils.postLibRefreshDelayed(callback.activity.lastRefreshTime, callback.activity.adapter, callback.activity.listView, callback.activity.houses, bean.houseArray.size() < 10);
	}

}
