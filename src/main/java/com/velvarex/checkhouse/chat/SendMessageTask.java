/*
 * Sends one chat message off the main thread through ChatManager, first working out whether the
 * content is a local media file to upload and whether the type counts as normal.
 */
package com.velvarex.checkhouse.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.velvarex.checkhouse.im.ChatManager;
import com.velvarex.lib.core.AsyncBackgroundTask;

import java.io.File;

public class SendMessageTask extends AsyncBackgroundTask<Void, Void, Void> {
	private static final String TAG = "Im";

	private Context appContext;
	private String fromJid;
	private String toJid;
	private String content;
	private String msgType;
	private String extra;
	private MessageListener listener;

	public SendMessageTask(Context context, String from, String to, String content, String type,
			String extra) {
		this(context, from, to, content, type, extra, null);
	}

	/**
	 * Keeps only the application context; the listener may be null, as the six-argument
	 * constructor passes.
	 */
	public SendMessageTask(Context context, String from, String to, String content, String type,
			String extra, MessageListener l) {
		this.appContext = context.getApplicationContext();
		this.fromJid = from;
		this.toJid = to;
		this.content = content;
		this.msgType = type;
		this.extra = extra;
		this.listener = l;
	}

	public static boolean isLocalFile(String content) {
		return content != null && new File(content).isFile();
	}

	/**
	 * True only for types "2", "3" or "4" whose content names an existing file; plain text, an
	 * empty string or a missing file gives false.
	 */
	private boolean needsUpload(String msgType, String content) {
		return !TextUtils.isEmpty(content) && ("3".equals(msgType)
				|| "2".equals(msgType) || "4"
				.equals(msgType)) && isLocalFile(content);
	}

	/**
	 * Every type except "9" is normal.
	 */
	private boolean isNormalType(String msgType) {
		return !"9".equals(msgType);
	}

	/**
	 * Any exception from sending is logged under the Im tag and swallowed, so the task always
	 * finishes with null.
	 */
	@Override
	protected Void doInBackground(Void... params) {
		try {
			ChatManager.getInstance().sendMessage(fromJid, toJid, content, msgType, extra,
					isNormalType(msgType), needsUpload(msgType, content), listener);
		} catch (Exception e) {
			Log.w(TAG, "", e);
		}
		return null;
	}
}
