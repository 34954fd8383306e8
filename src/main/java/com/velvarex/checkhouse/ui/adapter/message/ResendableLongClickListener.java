/*
 * Long-press handler for resendable text messages. It asks the MessageAdapter to show the context
 * menu for the bound message with its ResendableTextItem.
 */
package com.velvarex.checkhouse.ui.adapter.message;

import android.view.View;
import android.view.View.OnLongClickListener;

import com.velvarex.checkhouse.bean.message.UiMessage;

class ResendableLongClickListener implements OnLongClickListener {

	final ResendableTextItem item;

	final MessageAdapter adapter;

	final UiMessage message;

	ResendableLongClickListener(ResendableTextItem item, MessageAdapter adapter, UiMessage message) {
		this.item = item;
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public boolean onLongClick(View v) {
		adapter.showContextMenu(item, message);
		// Leaving the event unconsumed lets the default long-click handling continue.
		return false;
	}

}
