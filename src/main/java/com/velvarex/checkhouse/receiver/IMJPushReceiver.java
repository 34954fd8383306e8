/*
 * Handles JPush broadcasts according to their action, first logging every extra through
 * bundleToString. Registration ids, custom messages, received notifications and rich-push
 * callbacks are only logged. An opened notification is reported back to JPush and then opens
 * MainActivity.
 */
package com.velvarex.checkhouse.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.velvarex.checkhouse.ui.MainActivity;
import com.velvarex.lib.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class IMJPushReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d(TAG, "[IMJPushReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			Log.d(TAG, "[IMJPushReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[IMJPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[IMJPushReceiver] 接收到推送下来的通知");
			int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.d(TAG, "[IMJPushReceiver] 接收到推送下来的通知的ID: " + notificationId);

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d(TAG, "[IMJPushReceiver] 用户点击打开了通知");

			String msgId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
			// The open is reported to JPush with the message id before the activity is started.
			JPushInterface.reportNotificationOpened(context, msgId);
			Log.d(TAG, "[IMJPushReceiver] EXTRA_MESSAGE:" + bundle.getString(JPushInterface.EXTRA_EXTRA));
			//打开自定义的Activity
			Intent openIntent = new Intent(context, MainActivity.class);
			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
			// offType defaults to 0 and stays 0 when the extra is empty, is not valid JSON, or
			// lacks an offType key, because optInt returns 0 for a missing key; for example,
			// extras {"offType":2} gives 2.
			int offType = 0;
			if (!StringUtils.isEmpty(extras)) {
				JSONObject json;
				try {
					json = new JSONObject(extras);
					offType = json.optInt("offType");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// MainActivity receives offType under "extra", together with a fixed tab index of 1.
			openIntent.putExtra("extra", offType);
			openIntent.putExtra("tab", 1);
			// NEW_TASK is needed because a receiver's context is not an activity. CLEAR_TOP closes
			// activities above an existing MainActivity instead of stacking a new one.
			openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(openIntent);
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d(TAG, "[IMJPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else {
			Log.d(TAG, "[IMJPushReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String bundleToString(Bundle bundle) {
		// The notification id is stored as an int, so it is read with getInt; every other key is
		// read as a String, one key and value per line.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
}
