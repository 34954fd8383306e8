/*
 * Updates the list screen after a successful page: the header total, the remaining-items badge and
 * the pull-refresh state.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.text.Html;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.home.HouseBean;
import com.velvarex.checkhouse.utils.ListRefreshUtils;

class HouseListUpdateRunnable implements Runnable {
	final HouseListCallback parent;
	final HouseBean bean;

	HouseListUpdateRunnable(HouseListCallback parent, HouseBean bean) {
		this.parent = parent;
		this.bean = bean;
	}

	@Override
	public void run() {
		parent.activity.adapter.notifyDataSetChanged();
		parent.activity.headerText
				.setText(Html.fromHtml(parent.activity.getString(
						R.string.newhouse_header, bean.count)));
		parent.activity.setHeaderVisible(true);
		parent.activity.listView.setRemainVisiable(true);
		String count;
		// Remaining is the server total minus the items loaded so far. For example, a count of 150
		// with 20 loaded gives 130, which shows as 99+, while 45 loaded of 60 shows 15.
		int remain = bean.count - parent.activity.houses.size();
		if (remain > 99) {
			count = "99+";
		} else {
			count = remain + "";
		}
		parent.activity.listView.setRemainText(count);
		// A page with fewer than 10 items passes true as the final argument.
		ListRefreshUtils.postLibRefreshDelayed(parent.activity.lastRefreshTime,
				parent.activity.adapter, parent.activity.listView, parent.activity.houses,
				bean.buildArray.size() < 10);
	}
}
