/*
 * Concrete TaskParams that also keeps a reference to its owning task.
 */
package com.velvarex.lib.core;

class TaskParamsHolder extends TaskParams {
	final AsyncBackgroundTask owner;

	TaskParamsHolder(AsyncBackgroundTask task) {
		this.owner = task;
	}
}
