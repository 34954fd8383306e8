/*
 * Opens NewHouseDetailActivity with the order's name, bid and area. The adapter's context is cast
 * to Activity, so a click throws ClassCastException unless the adapter was built with an Activity.
 */
package com.velvarex.checkhouse.ui.adapter.mine;

import android.app.Activity;
import android.view.View;

import com.velvarex.checkhouse.bean.mine.MyOrderHouseBean;
import com.velvarex.checkhouse.ui.activity.home.NewHouseDetailActivity;

class OrderHouseDetailClickListener implements View.OnClickListener {
	final MyOrderHouseAdapter adapter;
	final MyOrderHouseBean bean;

	OrderHouseDetailClickListener(MyOrderHouseAdapter adapter,
			MyOrderHouseBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		NewHouseDetailActivity.start((Activity)adapter.context, bean.name, bean.bid, bean.area);
	}

}
