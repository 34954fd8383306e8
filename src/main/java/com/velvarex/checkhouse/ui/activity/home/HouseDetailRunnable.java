/*
 * Fills the detail page from the received bean. The activity's handler runs it after a successful
 * detail reply.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.HouseDetailBean;

class HouseDetailRunnable implements Runnable {
	final HouseDetailCallback parent;
	final HouseDetailBean bean;
	HouseDetailRunnable(HouseDetailCallback parent, HouseDetailBean bean) {
		this.parent = parent;
		this.bean = bean;
	}
	@Override
	public void run() {
		parent.activity.fillDetail(bean);
	}
}
