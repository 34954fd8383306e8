/*
 * Base for per-type row renderers: subclasses create the view and its holder, supply the
 * context-menu items and bind the content. bindTimeHeader here decides whether a row shows a
 * timestamp. The header shows on the first row, and on any row whose createCST is at least three
 * minutes (180000 ms) from the previous row's, in either direction.
 */
package com.velvarex.checkhouse.ui.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvarex.checkhouse.bean.message.DroidMsg;
import com.velvarex.checkhouse.bean.message.UiMessage;
import com.velvarex.checkhouse.ui.adapter.message.ChattingContextMenu.ChattingMenu;
import com.velvarex.lib.utils.StringUtils;

/**
 * 用于处理消息条目显示
 */
public abstract class MessageViewManager {
	/** 1. 新建 view 2. 新建holder 3. 绑定View **/
	public abstract View createView(Context context, LayoutInflater inflater,
			ViewGroup parent);

	public abstract BaseViewHolder createHolder(View v, ViewHolderType type);

	public abstract void bindView(MessageAdapter adapter, BaseViewHolder holder,
			UiMessage message);

	public abstract ChattingMenu[] getMenuItems(UiMessage message);

	// 绑定可用于显示时间的文本控件
	// 如果上一条距本条时间 >= 3min，需要显示
	public void bindTimeHeader(BaseViewHolder holder, MessageAdapter adapter,
			int position, DroidMsg msg) {

		boolean showText = true;

		if (position == 0) {
			showText = true;
		} else {
			// createCST must parse as a long, since Long.parseLong throws NumberFormatException
			// otherwise. For example, times 100000 and 280000 differ by exactly 180000, so the
			// header shows, while 279999 would hide it.
			UiMessage lastUiMessage = (UiMessage) adapter.getItem(position - 1);
			long lastSendTime = Long
					.parseLong(lastUiMessage.getMessage().getCreateCST());
			long thisSendTime = Long.parseLong(msg.getCreateCST());

			// Both directions are checked, so out-of-order times that are far apart still show the
			// header.
			if (thisSendTime - lastSendTime >= (3 * 60 * 1000))
				showText = true;
			else if (lastSendTime - thisSendTime >= (3 * 60 * 1000))
				showText = true;
			else
				showText = false;
		}
		if (showText) {
			holder.textView.setVisibility(View.VISIBLE);
			holder.textView.setText(StringUtils.formatChatTime(
					adapter.getContext(), Long.parseLong(msg.getCreateCST())));
		} else {
			holder.textView.setVisibility(View.GONE);
		}
	}
}
