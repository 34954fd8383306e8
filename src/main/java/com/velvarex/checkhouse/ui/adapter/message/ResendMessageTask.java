/*
 * Background task that resends one UiMessage: doInBackground reads the agent's jid and the stored
 * message and passes both to the ChatManager singleton, returning null as its Void result.
 */
package com.velvarex.checkhouse.ui.adapter.message;

import com.velvarex.checkhouse.bean.message.UiMessage;
import com.velvarex.checkhouse.im.ChatManager;
import com.velvarex.lib.core.AsyncBackgroundTask;

/**
 * Hands the resend off to ChatManager off the UI thread; params are unused.
 */
class ResendMessageTask extends AsyncBackgroundTask<String, Void, Void> {
	final MessageAdapter adapter;
	final UiMessage message;
	ResendMessageTask(MessageAdapter adapter, UiMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	protected Void doInBackground(String... params) {
		ChatManager.getInstance().resendMessageAsync(message.getAgentBean().getJid(), message.getMessage());
		return null;
	}
}
