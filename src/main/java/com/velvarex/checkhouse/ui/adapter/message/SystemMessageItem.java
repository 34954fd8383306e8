/*
 * Displays a system message as plain text with no avatar and no context menu. The row is inflated
 * from cell_chat_msg_system and held in a SystemTextViewHolder. bindTimeHeader fills its content
 * text after the shared time-header binding, and bindView attaches nothing.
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
 * 系统消息, 只显示文本内容, 没有上下文菜单.
 */
public class SystemMessageItem extends MessageViewManager {

	@Override
	public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
		return inflater.inflate(R.layout.cell_chat_msg_system, parent, false);
	}

	@Override
	public BaseViewHolder createHolder(View view, ViewHolderType viewType) {
		return new SystemTextViewHolder(this, view, viewType);
	}

	@Override
	public void bindView(MessageAdapter adapter, BaseViewHolder holder, UiMessage message) {
	}

	@Override
	public void bindTimeHeader(BaseViewHolder holder, MessageAdapter adapter, int position, DroidMsg msg) {
		super.bindTimeHeader(holder, adapter, position, msg);
		SystemTextViewHolder contentHolder = (SystemTextViewHolder) holder;
		contentHolder.contentText.setText(msg.getContent());
	}

	@Override
	public ChattingMenu[] getMenuItems(UiMessage message) {
		final ChattingMenu[] menus;
		// Null rather than an empty array, so callers must check for null before building a menu.
		menus = null;
		return menus;
	}
}
