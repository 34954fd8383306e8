/*
 * Carries a task and its posted values; a single result becomes a one-element array.
 */
package com.velvarex.lib.core;

class AsyncTaskResult<Data> {
	final AsyncBackgroundTask task;
	final Data[] data;

	AsyncTaskResult(AsyncBackgroundTask task, Data... data) {
		this.task = task;
		this.data = data;
	}
}
