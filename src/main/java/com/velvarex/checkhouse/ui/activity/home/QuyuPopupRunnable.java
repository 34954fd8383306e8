/*
 * Selects the new-house tab and shows the area popup, built from the successful area reply, below
 * emptyView. The activity's handler is passed to the popup.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.QuyuBean;
import com.velvarex.checkhouse.ui.widget.QuyuPopupWindow;

class QuyuPopupRunnable implements Runnable {
	final QuyuCallback parent;
	final QuyuBean bean;
	QuyuPopupRunnable(QuyuCallback parent, QuyuBean bean) {
		this.parent = parent;
		this.bean = bean;
	}
	@Override
	public void run() {
		parent.activity.setTabSelected(parent.activity.newHouseTab,
				parent.activity.newHouseTabArrow);
		new QuyuPopupWindow(parent.activity, bean, parent.activity.handler)
				.showAsDropDown(parent.activity.emptyView);
	}
}
