/*
 * Long-press handler for text messages. It asks the MessageAdapter to show the context menu for
 * the bound message and its TextMessageItem.
 */
package com.velvarex.checkhouse.ui.adapter.message;

import android.view.View;
import android.view.View.OnLongClickListener;

import com.velvarex.checkhouse.bean.message.UiMessage;

class MessageLongClickListener implements OnLongClickListener {
	final TextMessageItem item;
	final MessageAdapter adapter;
	final UiMessage message;

	MessageLongClickListener(TextMessageItem item, MessageAdapter adapter, UiMessage message) {
		this.item = item;
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public boolean onLongClick(View v) {
		adapter.showContextMenu(item, message);
		// Returning false reports the long press as not consumed, so the view may still run its
		// default long-click handling.
		return false;
	}
}
