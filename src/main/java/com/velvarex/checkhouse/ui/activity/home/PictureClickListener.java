/*
 * Opens the picture viewer at the clicked position over the detail page's building images. It does
 * nothing until that image array is set.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.view.View;

class PictureClickListener implements View.OnClickListener {
	final NewHouseDetailActivity activity;
	final int position;
	PictureClickListener(NewHouseDetailActivity activity,
			int position) {
		this.activity = activity;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		// 还在等待请求图片列表，什么也不做
		if (null != activity.buildImgs) {
			PictureMapActivity.startAtPosition(activity, position,
					activity.buildImgs.length, activity.buildImgs);
		}
	}
}
