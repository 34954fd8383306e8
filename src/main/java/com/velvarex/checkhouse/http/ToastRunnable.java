/*
 * Holds one message and shows it through ToastUtils when the application's Handler runs it;
 * HttpExecutor.showToast creates and posts these.
 */
package com.velvarex.checkhouse.http;

import com.velvarex.checkhouse.CheckHouseApplication;
import com.velvarex.checkhouse.utils.ToastUtils;

class ToastRunnable implements Runnable {

	final HttpExecutor executor;
	final String message;

	ToastRunnable(HttpExecutor executor, String message) {
		this.executor = executor;
		this.message = message;
	}

	@Override
	public void run() {
		ToastUtils.showToast(CheckHouseApplication.getInstance(), message,
				false);
	}
}
