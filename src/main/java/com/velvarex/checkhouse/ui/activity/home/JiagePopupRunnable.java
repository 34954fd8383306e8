/*
 * Marks the all-house tab as selected and drops the price popup below the activity's emptyView,
 * passing the activity's handler to the popup. It runs after JiageCallback gets a successful
 * reply.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.JiageBean;
import com.velvarex.checkhouse.ui.widget.JiagePopunWindow;

class JiagePopupRunnable implements Runnable {
	final JiageCallback parent;
	final JiageBean bean;
	JiagePopupRunnable(JiageCallback parent, JiageBean bean) {
		this.parent = parent;
		this.bean = bean;
	}
	@Override
	public void run() {
		parent.activity.setTabSelected(parent.activity.allHouseTab,
                parent.activity.allHouseTabArrow);
        new JiagePopunWindow(parent.activity, bean, parent.activity.handler)
                .showAsDropDown(parent.activity.emptyView);
	}
}
