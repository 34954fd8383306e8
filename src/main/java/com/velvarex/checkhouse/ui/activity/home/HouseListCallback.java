/*
 * Merges a page of new-house results into the activity's list. On success, a refresh clears the
 * list first; new items are then appended, the list is refreshed at once, and header and footer
 * updates are posted. A failed result or a null reply posts StopLoadingRunnable instead. The
 * empty-list check is posted for any non-null reply.
 */
package com.velvarex.checkhouse.ui.activity.home;

import com.velvarex.checkhouse.bean.home.HouseBean;
import com.velvarex.checkhouse.http.ResultCallback;

/**
 * 新房列表返回值处理类
 */
class HouseListCallback implements ResultCallback {
	final NewHouseActivity activity;
	final boolean refresh;

	HouseListCallback(NewHouseActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public <T> void callback(T object) {
		if (null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		if (object != null) {
			HouseBean bean = (HouseBean) object;
			if (bean.result == 0) {
				if (refresh) {
					activity.houses.clear();
					activity.handler.post(activity.refreshTask);
				}
				activity.houses.addAll(bean.buildArray);
				// 加载完数据后统一刷新
				// At once, so no layout or scroll meets a list the adapter was not told of.
				activity.refreshTask.run();

				activity.handler.post(new HouseListUpdateRunnable(this, bean));
			} else {
				activity.handler.post(new StopLoadingRunnable(this));
			}
			activity.handler.post(new EmptyViewRunnable(this));
		} else {
			activity.handler.post(new StopLoadingRunnable(this));
		}
	}
}
