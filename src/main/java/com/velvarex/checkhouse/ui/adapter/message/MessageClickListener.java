/*
 * Click listener that TextViewHolder sets on a text message's content view. It keeps that holder
 * and the owning TextMessageItem.
 */
package com.velvarex.checkhouse.ui.adapter.message;

import android.view.View;
import android.view.View.OnClickListener;

class MessageClickListener implements OnClickListener {
	final TextViewHolder holder;
	final TextMessageItem item;

	MessageClickListener(TextViewHolder holder, TextMessageItem item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
	}

}
