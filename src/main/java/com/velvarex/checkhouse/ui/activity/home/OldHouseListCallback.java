/*
 * Applies one page of old-house listings: on success it replaces or extends houses, updates the
 * adapter, and posts the show and empty steps; every non-null reply then posts the hint step.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.OldHouseBean;
import com.velvarex.checkhouse.http.ResultCallback;

class OldHouseListCallback implements ResultCallback {
	
	final OldHouseActivity activity;
	/**
	 * True to replace the list with this page, false to append.
	 */
	final boolean refresh;
	
	OldHouseListCallback(OldHouseActivity activity, boolean refresh) {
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
					 // refreshTask is posted here and also run directly below, so the adapter is
					 // notified at once and again on the handler.
					 activity.handler.post(activity.refreshTask);
				 }
				 activity.houses.addAll(bean.houseArray);
				 // The adapter is told at once, so no layout or scroll meets a list it was not
				 // told of.
				 activity.refreshTask.run();
				 
				 activity.handler.post(new OldHouseListShowRunnable(this, bean));
				 activity.handler.post(new OldHouseListEmptyRunnable(this));
			 } else {
				 activity.handler.post(new OldHouseListFailRunnable(this));
			 }
			 // 若没有结果，显示空页面
			 activity.handler.post(new OldHouseListHintRunnable(this));
		 } else {
			 activity.handler.post(new OldHouseListFailRunnable(this));
		 }
	}

}
