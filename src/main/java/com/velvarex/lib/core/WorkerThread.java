/*
 * Thread form of the same job: runs doInBackground with the owner's params, then posts the result.
 */
package com.velvarex.lib.core;

class WorkerThread extends Thread {
	final AsyncBackgroundTask owner;

	private WorkerThread(AsyncBackgroundTask task) {
		owner = task;
	}

	@Override
	public void run() {
		super.run();
		owner.postResult(owner.doInBackground(owner.params.params));
	}
}
