/*
 * Handles messages for the new-house detail page. Every message first removes the activity's
 * handler from the application, and a message whose what is 11 closes the page.
 */
package com.velvarex.checkhouse.ui.activity.home;

import android.os.Handler;
import android.os.Message;

import com.velvarex.checkhouse.CheckHouseApplication;

/**
 * 新房详情页面的handler类
 */
class NewHouseDetailHandler extends Handler {
	final NewHouseDetailActivity activity;

	NewHouseDetailHandler(NewHouseDetailActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		CheckHouseApplication.getInstance()
				.removeHandler(activity.handler);;

		if (msg != null) {
			switch (msg.what) {
			case 11:
				activity.finish();
				break;
			}
		}
	}
}
