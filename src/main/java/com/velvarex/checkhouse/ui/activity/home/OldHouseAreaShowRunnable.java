/*
 * Marks the status tab selected and drops a QuyuPopupWindow below popupAnchor; the popup gets the
 * activity's handler so its picks can be sent back through it.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.QuyuBean;
import com.velvarex.checkhouse.ui.widget.QuyuPopupWindow;

class OldHouseAreaShowRunnable implements Runnable {

	final OldHouseAreaCallback callback;
	final QuyuBean bean;
	
	OldHouseAreaShowRunnable(OldHouseAreaCallback callback, QuyuBean bean) {
		this.callback = callback;
		this.bean = bean;
	}
	
	@Override
	public void run() {
		callback.activity.setTabSelected(callback.activity.statusTab, callback.activity.statusArrow);
		QuyuPopupWindow popupWindow = new QuyuPopupWindow(callback.activity, bean, callback.activity.handler);
		popupWindow.showAsDropDown(callback.activity.popupAnchor);
	}

}
