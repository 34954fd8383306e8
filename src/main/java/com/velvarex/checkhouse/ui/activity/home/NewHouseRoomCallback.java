/*
 * Receives a page of room layouts and applies it to the activity's shared houses list and adapter,
 * posting the visible updates to the activity's handler.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.OldHouseBean;
import com.velvarex.checkhouse.http.ResultCallback;

class NewHouseRoomCallback implements ResultCallback {

	final NewHouseRoomActivity activity;
	/**
	 * True when the reply should replace the current list rather than append to it.
	 */
	final boolean refresh;
	
	NewHouseRoomCallback(NewHouseRoomActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}
	
	@Override
	public <T> void callback(T response) {
		 if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			 activity.loadingDialog.dismiss();
		 }
		 if (response != null) {
			 OldHouseBean bean = (OldHouseBean) response;
			 if (bean.result == 0) {
				 // 请求到户型列表
				 if (refresh) {
					 activity.houses.clear();
					 activity.handler.post(new NewHouseRoomRefreshRunnable(this));
				 }
				 // The adapter is told at once, so no layout or scroll meets a list it was not
				 // told of.
				 activity.houses.addAll(bean.houseArray);
				 activity.adapter.notifyDataSetChanged();
				 // Posted after the refresh step, so the handler runs refresh, show, then the
				 // empty check in that order.
				 activity.handler.post(new NewHouseRoomShowRunnable(this, bean)); 
			 } else {
				 // A nonzero result posts the fail step, then the empty-state check below; a null
				 // reply posts only the fail step.
				 activity.handler.post(new NewHouseRoomFailRunnable(this));
			 }
			 // 若没有结果，显示空页面
			 activity.handler.post(new NewHouseRoomEmptyRunnable(this));
		 } else {
			 activity.handler.post(new NewHouseRoomFailRunnable(this));
		 }
	}

}
