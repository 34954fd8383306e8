/*
 * Writes the group-buy, discount and pre-open counts into the three category tabs as
 * HTML-formatted strings, then makes the tabs visible.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.text.Html;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.HouseTypeBean;

class HouseTypeUpdateRunnable implements Runnable {
	final HouseTypeCallback parent;
	final HouseTypeBean bean;

	HouseTypeUpdateRunnable(HouseTypeCallback callback, HouseTypeBean bean) {
		this.parent = callback;
		this.bean = bean;
	}

	@Override
	public void run() {
		parent.activity.groupBuyTab.setText(Html.fromHtml(parent.activity.getString(
				R.string.housetype_groupbuy, bean.grouponCount)));
		parent.activity.discountTab.setText(Html.fromHtml(parent.activity.getString(
				R.string.housetype_discount, bean.reduceCount)));
		parent.activity.clearanceTab.setText(Html.fromHtml(parent.activity.getString(
				R.string.housetype_clearance, bean.preOpenCount)));
		// The tabs are made visible only after all three texts are set.
		parent.activity.setTabsVisible(true);
	}
}
