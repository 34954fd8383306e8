/*
 * Pool job that runs the owner's doInBackground on the stored params and posts its result.
 */
package com.velvarex.lib.core;

class TaskRunnable implements Runnable {
	final AsyncBackgroundTask owner;

	TaskRunnable(AsyncBackgroundTask task) {
		this.owner = task;
	}

	public void run() {
		owner.postResult(owner.doInBackground(owner.params.params));
	}
}
