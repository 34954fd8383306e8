/*
 * Displays a text message that can be resent. It inflates cell_chat_msg_text2 into a TextHolder,
 * and bindTimeHeader fills text2 after the shared header binding. bindView attaches a long-press
 * listener that opens the context menu, and that menu gains RESEND only when the message state is
 * "-1".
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

public class ResendableTextItem extends BaseMessageManager {

	@Override
	public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
		return inflater.inflate(R.layout.cell_chat_msg_text2, parent, false);
	}

	@Override
	public BaseViewHolder createHolder(View view, ViewHolderType viewType) {
		return new TextHolder(this, view, viewType);
	}

	@Override
	public void bindView(MessageAdapter adapter, BaseViewHolder holder, UiMessage message) {
		TextHolder contentHolder = (TextHolder) holder;
		// A new listener is set on each bind so that a recycled row points at the message it now
		// shows.
		contentHolder.text2.setOnLongClickListener(new ResendableLongClickListener(this, adapter, message));
	}

	@Override
	public void bindTimeHeader(BaseViewHolder holder, MessageAdapter adapter, int position, DroidMsg msg) {
		super.bindTimeHeader(holder, adapter, position, msg);
		TextHolder contentHolder = (TextHolder) holder;
		contentHolder.text2.setText(msg.getContent());
	}

	@Override
	public ChattingMenu[] getMenuItems(UiMessage message) {
		final ChattingMenu[] menus;
		// 状态 "-1" 表示发送失败, 可重发
		if ("-1".equalsIgnoreCase(message.getMessage().getMsgstate())) {
			// For example, a state of "-1" in any case yields COPY, DELETE, RESEND, while "0" or
			// null yields only COPY, DELETE.
			menus = new ChattingMenu[] { ChattingMenu.COPY, ChattingMenu.DELETE, ChattingMenu.RESEND };
		} else {
			menus = new ChattingMenu[] { ChattingMenu.COPY, ChattingMenu.DELETE };
		}
		return menus;
	}

}
