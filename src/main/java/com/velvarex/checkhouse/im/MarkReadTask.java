/*
 * Marks a conversation's unread messages as read in a background task. It collects the packet ids
 * of messages in the unread state, writes the read state for all of them in one batch, then sets
 * the unread count for the given JID to zero.
 */
package com.velvarex.checkhouse.im;

import com.velvarex.checkhouse.bean.message.DroidMsg;
import com.velvarex.checkhouse.bean.message.UiMessage;
import com.velvarex.checkhouse.database.MessageTable;
import com.velvarex.lib.core.AsyncBackgroundTask;

import java.util.ArrayList;
import java.util.List;

class MarkReadTask extends AsyncBackgroundTask<Void, Void, Void> {
	final ChatManager owner;
	final List messages;
	final String to;

	MarkReadTask(ChatManager chatmanager, List list, String s) {
		super();
		owner = chatmanager;
		messages = list;
		to = s;
	}

	@Override
	protected Void doInBackground(Void... params) {
		List<String> pkids = new ArrayList<String>();
		for (UiMessage uimsg : (List<UiMessage>) messages) {
			DroidMsg message = uimsg.getMessage();
			if (DroidMsg.MSG_STATE_UNREAD.equals(message.getMsgstate())) {
				pkids.add(message.getPacketId());
			}
		}
		// With no unread messages nothing is written; e.g. three already-read messages leave both
		// stores untouched.
		if (!pkids.isEmpty()) {
			MessageTable conversation = new MessageTable(JidParserHolder
					.getJidParser().getUsername(to));
			conversation.updateStateBatch(pkids, DroidMsg.MSG_STATE_READ);
			owner.getMessageStore().setUnreadCount(to, 0);
		}
		return null;
	}
}
