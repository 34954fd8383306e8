/*
 * Selects the search tab and opens the recommendation popup anchored at emptyView, passing the
 * activity's handler. Unlike the area and price popups, it uses showPopupWindow rather than
 * showAsDropDown.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.TeseBean;
import com.velvarex.checkhouse.ui.widget.TesePopupWindow;

class TesePopupRunnable implements Runnable {
	final TeseCallback parent;
	final TeseBean bean;
	TesePopupRunnable(TeseCallback parent, TeseBean bean) {
		this.parent = parent;
		this.bean = bean;
	}
	@Override
	public void run() {
		parent.activity.setTabSelected(parent.activity.searchTab,
				parent.activity.searchTabArrow);
		// 弹出菜单
        new TesePopupWindow(parent.activity, bean, parent.activity.handler)
                .showPopupWindow(parent.activity.emptyView);
	}
}
