/*
 * Holder for a received text row. It adds the content text view to ChatViewHolder's views and sets
 * its click listener once, when the holder is built.
 */
package com.velvarex.checkhouse.ui.adapter.message;

import android.view.View;
import android.widget.TextView;

import com.velvarex.checkhouse.R;

final class TextViewHolder extends ChatViewHolder {
	final TextMessageItem item;
	public TextView contentText;

	public TextViewHolder(TextMessageItem messageItem, View view, ViewHolderType viewType) {
		super(view, viewType);
		this.item = messageItem;
		contentText = (TextView) view.findViewById(R.id.cell_msg_text);
		contentText.setOnClickListener(new MessageClickListener(this, messageItem));
	}
}
