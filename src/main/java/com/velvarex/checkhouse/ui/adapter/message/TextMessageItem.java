/*
 * Displays a received text message with the sender's avatar and name. It inflates
 * cell_chat_msg_text into a TextViewHolder and fills the content after AvatarMessageItem's header
 * and avatar binding. bindView sets a long-press listener that opens the context menu, whose
 * entries are COPY and DELETE.
 */
package com.velvarex.checkhouse.ui.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.message.DroidMsg;
import com.velvarex.checkhouse.bean.message.UiMessage;
import com.velvarex.checkhouse.ui.adapter.message.ChattingContextMenu.ChattingMenu;

/**
 * 收到的普通的文本消息.
 */
public class TextMessageItem extends AvatarMessageItem {

	@Override
	public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
		return inflater.inflate(R.layout.cell_chat_msg_text, parent, false);
	}

	@Override
	public BaseViewHolder createHolder(View view, ViewHolderType viewType) {
		return new TextViewHolder(this, view, viewType);
	}

	@Override
	public void bindView(MessageAdapter adapter, BaseViewHolder holder, UiMessage message) {
		TextViewHolder contentHolder = (TextViewHolder) holder;
		// Replaced on every bind so that a recycled row opens the menu for the message it now
		// shows.
		contentHolder.contentText.setOnLongClickListener(new MessageLongClickListener(this, adapter, message));
	}

	@Override
	public void bindTimeHeader(BaseViewHolder holder, MessageAdapter adapter, int position, DroidMsg msg) {
		super.bindTimeHeader(holder, adapter, position, msg);
		TextViewHolder contentHolder = (TextViewHolder) holder;
		contentHolder.contentText.setText(msg.getContent());
	}

	@Override
	public ChattingMenu[] getMenuItems(UiMessage message) {
		return new ChattingMenu[] { ChattingMenu.COPY, ChattingMenu.DELETE };
	}
}
