/*
 * Carries out the chosen context-menu action for one message. COPY puts its content on the
 * clipboard, DELETE starts a background DeleteMessageTask, and RESEND hands the message to the
 * adapter. Each branch logs under the adapter's tag.
 */
package com.velvarex.checkhouse.ui.adapter.message;

import com.velvarex.checkhouse.bean.message.UiMessage;
import com.velvarex.checkhouse.im.JidParserHolder;
import com.velvarex.checkhouse.ui.adapter.message.ChattingContextMenu.ChattingMenu;
import com.velvarex.checkhouse.ui.adapter.message.ChattingContextMenu.OnDialogItemClickListener;
import com.velvarex.lib.utils.ClipboardUtils;
import com.velvarex.lib.utils.LogUtils;

class ContextMenuItemListener implements OnDialogItemClickListener {
	final MessageAdapter adapter;
	final UiMessage message;

	ContextMenuItemListener(MessageAdapter adapter, UiMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onMenuSelected(ChattingMenu menu) {
		switch (menu) {
		case COPY:
			ClipboardUtils.setClipboardText(adapter.context, message
					.getMessage().getContent());
			LogUtils.logInfoFormat(adapter.tag, "copy message...");
			break;
		case DELETE:
			// Params are the conversation's username followed by the message id; DeleteMessageTask
			// reads them in that order.
			new DeleteMessageTask(ContextMenuItemListener.this).execute(JidParserHolder
					.getJidParser().getUsername(message.getAgentBean().getJid()),
					message.getMessage().getId());
			LogUtils.logInfoFormat(adapter.tag, "delete message...");
			break;
		case RESEND:
			// Resend starts here directly, with no confirmation prompt, unlike the path from the
			// status icon.
			adapter.resendMessage(message);
			LogUtils.logInfoFormat(adapter.tag, "resend message...");
			break;
		}
	}
}
