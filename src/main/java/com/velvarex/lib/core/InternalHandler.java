package com.velvarex.lib.core;

import android.os.Handler;
import android.os.Message;

@SuppressWarnings({ "rawtypes", "unchecked" })
class InternalHandler extends Handler {
	public void handleMessage(Message msg) {
		AsyncTaskResult result = (AsyncTaskResult) msg.obj;
		// Case numbers must equal MESSAGE_POST_RESULT and MESSAGE_POST_PROGRESS in
		// AsyncBackgroundTask.
		switch (msg.what) {
		case 1:// MESSAGE_POST_RESULT:
			result.task.finishTask(result.data[0]);
			break;
		case 2:// MESSAGE_POST_PROGRESS:
			result.task.onProgressUpdate(result.data);
			break;
		default:
			break;
		}
	}
}
