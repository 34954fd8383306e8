/*
 * Deletes one message from the conversation's MessageTable in the background. It then recomputes
 * the conversation's latest preview text from whichever message is now newest, using the processor
 * registered for that message's type.
 */
package com.velvarex.checkhouse.ui.adapter.message;

import com.velvarex.checkhouse.bean.message.DroidMsg;
import com.velvarex.checkhouse.chat.processor.handler.ProcessorRegistry;
import com.velvarex.checkhouse.database.MessageTable;
import com.velvarex.checkhouse.im.ChatManager;
import com.velvarex.lib.core.AsyncBackgroundTask;

class DeleteMessageTask extends AsyncBackgroundTask<String, Void, Void> {
	final ContextMenuItemListener listener;
	DeleteMessageTask(ContextMenuItemListener listener) {
		this.listener = listener;
	}

	@Override
	protected Void doInBackground(String... params) {
		MessageTable table = new MessageTable(params[0]);
		table.deleteById(params[1]);
		DroidMsg msg = table.findLatest();
		// Stays empty when the conversation has no messages left, so the stored preview is
		// cleared.
		String text = "";
		if (msg != null) {
			text = ProcessorRegistry.forType(msg.getMsgType()).getPreviewText(msg);
		}
		ChatManager.getInstance().getMessageStore().updateLatestText(params[0], text);
		return null;
	}
}
