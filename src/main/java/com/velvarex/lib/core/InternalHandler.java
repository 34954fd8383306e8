/*
 * Dispatches task messages by their what code: a result message hands data[0] to the task's
 * finishTask, a progress message passes the whole data array to onProgressUpdate, and other codes
 * are ignored.
 */
package com.velvarex.lib.core;

import android.os.Handler;
import android.os.Message;

@SuppressWarnings({ "rawtypes", "unchecked" })
class InternalHandler extends Handler {
	public void handleMessage(Message msg) {
		AsyncTaskResult result = (AsyncTaskResult) msg.obj;
		switch (msg.what) {
		case AsyncBackgroundTask.MESSAGE_POST_RESULT:
			result.task.finishTask(result.data[0]);
			break;
		case AsyncBackgroundTask.MESSAGE_POST_PROGRESS:
			result.task.onProgressUpdate(result.data);
			break;
		default:
			break;
		}
	}
}
