/*
 * Chat list adapter in which each UiMessage maps to a ViewHolderType, whose shared
 * MessageViewManager inflates, holds and binds the row. A recycled view is reused only when its
 * cached holder has the same type, so a row built for one type is never rebound as another. The
 * context menu and the resend prompt both end in resendMessage, which starts a ResendMessageTask.
 */
package com.velvarex.checkhouse.ui.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velvarex.checkhouse.R;
import com.velvarex.checkhouse.bean.message.DroidMsg;
import com.velvarex.checkhouse.bean.message.UiMessage;
import com.velvarex.checkhouse.ui.adapter.message.ChattingContextMenu.ChattingMenu;
import com.velvarex.checkhouse.ui.widget.CommonPromptDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {
	final String tag = MessageAdapter.class.getSimpleName();
	Context context;
	private List<UiMessage> messages;
	public ImageLoader imageLoader;

	public MessageAdapter(Context context) {
		this.context = context;
		imageLoader = ImageLoader.getInstance();
	}

	/**
	 * Sent messages become TEXT_TO whatever their type; otherwise type "1" is TEXT_FROM and any
	 * other type is SYSTEM. For example, a message that was not sent, with type "2", renders as a
	 * system row.
	 */
	private ViewHolderType resolveType(DroidMsg msg) {
		if (isSend(msg))
			return ViewHolderType.TEXT_TO;
		else if ("1".equalsIgnoreCase(msg.getMsgType()))
			return ViewHolderType.TEXT_FROM;
		else
			return ViewHolderType.SYSTEM;
	}

	void resendMessage(UiMessage message) {
		new ResendMessageTask(MessageAdapter.this, message).execute();
	}

	public Context getContext() {
		return context;
	}

	// 显示重新发送对话框
	public void showResendDialog(UiMessage message) {
		new CommonPromptDialog(context, R.string.chatting_resend_prompt_text,
				R.string.chatting_resend_prompt, new ResendConfirmListener(
						MessageAdapter.this, message)).show();
	}

	public void showContextMenu(MessageViewManager manager, UiMessage message) {
		// The manager for the row's type decides which actions the menu offers.
		ChattingMenu[] items = manager.getMenuItems(message);
		ChattingContextMenu menu = new ChattingContextMenu(context, items,
				message.getAgentBean().agentName, ViewGroup.LayoutParams.WRAP_CONTENT);
		menu.setListener(new ContextMenuItemListener(MessageAdapter.this,
				message));
		menu.show();
	}

	public void setMessages(List<UiMessage> list) {
		// A null list is replaced by an empty one, so getCount then reports 0.
		this.messages = list != null ? list : new ArrayList<UiMessage>();
		notifyDataSetChanged();
	}

	public boolean isSend(DroidMsg msg) {
		// Only an exact, case-sensitive "send" counts as sent, and a null message counts as not
		// sent.
		return msg == null ? false : "send"
				.equals(msg.getMsgProto());
	}

	@Override
	public int getCount() {
		return messages == null ? 0 : messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages == null ? null : messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions serve as ids, so an id follows the slot, not the message, when the data
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		UiMessage uiMessage = messages.get(position);
		ViewHolderType type = resolveType(uiMessage.getMessage());
		BaseViewHolder holder;
		// view reusable 可复用
		if (convertView == null
				|| type != ((BaseViewHolder) convertView.getTag()).viewType) {
			// A new view is built when none is offered or the offered one holds another type's
			// holder. The holder is stored as the tag so this type check works on reuse.
			convertView = type.manager.createView(context,
					LayoutInflater.from(context), parent);
			holder = type.manager.createHolder(convertView, type);
			convertView.setTag(holder);
		} else {
			holder = (BaseViewHolder) convertView.getTag();
		}
		// The time header is bound before bindView, so the manager's own binding runs last.
		type.manager.bindTimeHeader(holder, this, position,
				uiMessage.getMessage()); // 时间
		type.manager.bindView(MessageAdapter.this, holder, uiMessage); // 其余项

		return convertView;
	}
}
